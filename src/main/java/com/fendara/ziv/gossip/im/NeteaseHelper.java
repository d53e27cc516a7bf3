/*
 * Wraps the NIM SDK for the app. init sets up the SDK in every process; in the main process only,
 * it also registers a message filter, the custom attachment parser, an online-status observer,
 * UIKit session hooks and view holders, the chat-room receive dispatcher and the broadcast
 * observer. Login state moves from the status observer into mLogin and the IIm.Login listener.
 * onLogin is also where userService is obtained, so user lookups need a prior LOGINED event.
 * Entering a room installs a per-room observer in the shared dispatcher, which then gets incoming
 * messages, successfully sent messages and history pages.
 */
package com.fendara.ziv.gossip.im;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.dao.file.FileUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.fendara.ziv.gossip.im.model.NimUserModel;
import com.fendara.ziv.gossip.im.observable.NeteaseLoginObservable;
import com.fendara.ziv.gossip.im.observable.NeteaseUserInfoObservable;
import com.fendara.ziv.gossip.im.observer.BroadcastObserver;
import com.fendara.ziv.gossip.im.observer.ChatRoomMsgObserver;
import com.fendara.ziv.gossip.im.observer.ChatRoomMsgObserverDispatcher;
import com.fendara.ziv.gossip.im.observer.SquareChatRoomMsgObserver;
import com.fendara.ziv.gossip.im.observer.VoiceChatRoomMsgObserver;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.FollowMessageAttachment;
import com.netease.nim.uikit.business.session.extension.GiftAttachment;
import com.netease.nim.uikit.business.session.extension.HiMessageAttachment;
import com.netease.nim.uikit.business.session.extension.PKAcceptAttachment;
import com.netease.nim.uikit.business.session.extension.PKDetailAttachment;
import com.netease.nim.uikit.business.session.extension.PKRefusedAttachment;
import com.netease.nim.uikit.business.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.business.session.extension.tip.OrderTipMessageAttachment;
import com.netease.nim.uikit.business.session.extension.tip.WordTipAttachment;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFollow;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderGift;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderHi;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderOrderTip;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPKAccept;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPKInvite;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPKRefused;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderRedOpenedPacket;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderRedPacket;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderRevokeTip;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderWordTip;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 网易云信入口
 */
@PerApp
public class NeteaseHelper implements IIm {
    /**
     * Assigned only in onLogin and null before the first LOGINED status, so getUserInfo,
     * getNetUserInfo and getUser rely on login having happened.
     */
    private UserService userService;
    /**
     * Assigned in initObserver, which runs only in the main process, so it stays null in other
     * processes.
     */
    private MsgService msgService;
    /**
     * Guards onLogin so that repeated LOGINED events notify the listener only once; kickOut and
     * logOut reset it so the next LOGINED notifies again.
     */
    private boolean mLogin;
    /**
     * Holds a single listener; each setLoginListener call replaces the previous one, and every
     * notification checks it for null.
     */
    private IIm.Login loginListener;
    private Gson gson;
    /**
     * Created in the constructor so it already exists when initObserver registers it as the
     * chat-room receive observer; it maps room ids to their ChatRoomMsgObserver.
     */
    public ChatRoomMsgObserverDispatcher chatRoomMsgObserverDispatcher;
    /**
     * Optional; the enter and exit callbacks check it for null before use.
     */
    private IMEventListener imEventListener;

    /**
     * Only stores gson and builds the dispatcher; no SDK call is made until init runs.
     */
    @Inject
    public NeteaseHelper(Gson gson) {
        this.gson = gson;
        mLogin = false;
        chatRoomMsgObserverDispatcher = new ChatRoomMsgObserverDispatcher();
    }

    /**
     * Must run before any method that uses NIMClient services.
     */
    public void init(final Context context) {

        // 初始化
        NIMClient.init(context, null, options(context));

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(context)) {
            // The observers are registered before NimUIKit.init, so the filter and parser are in
            // place when the kit starts.
            initObserver();
            PinYin.init(context);
            PinYin.validate();

            NimUIKit.init(context);
        }

    }

    /**
     * Builds the SDK options: a storage root under the app cache directory, thumbnail preloading
     * for attachments, and the status-bar notification settings.
     */
    private SDKOptions options(Context context) {
        SDKOptions options = new SDKOptions();

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = FileUtils.provideCacheFile() + "/" + context.getPackageName() + "/nim";
        // The path is the cache path, then the package name, then "nim"; for example, a cache path
        // "/c" and a package "a.b" give "/c/a.b/nim".
        options.sdkStorageRootPath = sdkPath;
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 通知栏小Icon图标
        int iconResId = com.fendara.ziv.gossip.R.mipmap.app_logo;

        // 配置通知栏相关属性
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = iconResId;
        config.ledARGB = Color.GREEN;
        // Each LED blink cycle is 1000 ms on followed by 1500 ms off.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;

        return options;
    }

    /**
     * ************************************ 统一的通知处理 ****************************************
     */

    private void initObserver() {
        // Cached here because registerCustomAttachmentParser further down goes through this field.
        msgService = NIMClient.getService(MsgService.class);

        // Returning true makes the SDK drop the message. A message with no remote extension, no
        // msg_code, or a code not listed below falls through to the p2pIsNeedFilter rule.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                if (remoteExtension != null) {
                    // The msg_code value from the remote extension decides which branch handles
                    // the message.
                    Object len = remoteExtension.get("msg_code");
                    if (len == null) {
                        return p2pIsNeedFilter(message);
                    }
                    // Unboxing with this cast expects msg_code to be stored as an Integer.
                    int code = (int) len;
                    // Codes 40031 to 40042 inclusive skip the can_send check: outgoing copies are
                    // dropped and incoming ones are kept. For example, an incoming 40035 returns
                    // false and is shown.
                    if(code>=40031 && code<=40042){
                        return message.getDirect() == MsgDirectionEnum.Out;
                    }
                    // Code 40051 is always dropped. An incoming one is first turned back into JSON
                    // from the extension map, parsed by CustomAttachParser, and posted on RxBus so
                    // that subscribers handle it instead of the message list.
                    if(code == 40051){
                        if (message.getDirect() == MsgDirectionEnum.In) {
                            String jsonStr = gson.toJson(remoteExtension);
                            CustomAttachParser customAttachParser = new CustomAttachParser();
                            MsgAttachment attachment = customAttachParser.parse(jsonStr);
                            RxBus.getInstance().post(attachment);
                        }
                       return true;
                    }
                    // Code 40200 follows the same direction rule as the 40031 to 40042 range.
                    if(code == 40200){
                        return message.getDirect() == MsgDirectionEnum.Out;
                    }
                    // Code 40108 is dropped in both directions, but its existing attachment is
                    // posted on RxBus first.
                    if(code == 40108){
                        MsgAttachment attachment = message.getAttachment();
                        RxBus.getInstance().post(attachment);
                        return true;
                    }
                    // Any other code is kept or dropped by the P2P can_send rule alone.
                    return p2pIsNeedFilter(message);
                } else {
                    return p2pIsNeedFilter(message);
                }
            }
        });

        // 注册自定义消息附件解析器
        msgService.registerCustomAttachmentParser(new CustomAttachParser());
        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            // FORBIDDEN is checked first, so it always reaches onForbidden. Other statuses where
            // wontAutoLogin is true go to onKickOut. LOGINED calls onLogin only while mLogin is
            // false, and all other statuses are ignored.
            @Override
            public void onEvent(StatusCode code) {
                if (code == StatusCode.FORBIDDEN) {
                    onForbidden();
                } else if (code.wontAutoLogin()) {
                    onKickOut();
                } else {
                    if (code == StatusCode.LOGINED) {
                        if (!mLogin) {
                            onLogin();
                        }
                    }
                }
            }
        }, true);

        // These registrations are done once, from init in the main process only.
        initP2PListener();
        registerChatRoomMsgDispatchObserver();
        registerBroadcastMessage();
    }


    /**
     * The flag and userService are set before the listener is called, so onIMLogin can already use
     * getUserInfo.
     */
    private void onLogin() {
        mLogin = true;
        userService = NIMClient.getService(UserService.class);
        if (loginListener != null) {
            loginListener.onIMLogin();
        }
    }

    /**
     * mLogin is not cleared here; only kickOut and logOut reset it.
     */
    private void onKickOut() {
        if (loginListener != null) {
            loginListener.onIMKickOut();
        }
    }

    private void onForbidden() {
        if (loginListener != null) {
            loginListener.onForbidden();
        }
    }

    /**
     * Reads the SDK's local user cache synchronously and converts the entry with gson. getUser
     * treats a null result as a cache miss.
     */
    public UserModel getUserInfo(String account) {
        NimUserInfo nimUserInfo = userService.getUserInfo(account);
        return NimUserModel.nimUserInfo_UserModel(nimUserInfo, gson);
    }

    /**
     * Fetches from the network through NeteaseUserInfoObservable, converting each NimUserInfo with
     * the same converter as the cached path.
     */
    public Observable<UserModel> getNetUserInfo(String account) {
        return new NeteaseUserInfoObservable(account, userService)
                .map(new Function<NimUserInfo, UserModel>() {
                    @Override
                    public UserModel apply(NimUserInfo nimUserInfo) throws Exception {
                        return NimUserModel.nimUserInfo_UserModel(nimUserInfo, gson);
                    }
                });
    }

    @Override
    public void setLoginListener(IIm.Login loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * 登出
     */
    @Override
    public void logOut() {
        // Logs out of the SDK, then the kit, then resets mLogin through kickOut so that a later
        // LOGINED triggers onLogin again.
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        kickOut();
    }

    @Override
    public void kickOut() {
        // Only resets the flag; no SDK call is made.
        mLogin = false;
    }

    @Override
    public Observable<LoginModel> logIn(LoginModel account) {
        // Login goes through NeteaseLoginObservable; this class learns the result only through the
        // online-status observer and onLogin.
        return new NeteaseLoginObservable(account);
    }

    /**
     * True only when the contact's from account is the literal "21", the same id the avatar
     * handler excludes from opening a person page.
     */
    public static boolean isIMHelper(RecentContact recentContact) {
        return "21".equals(recentContact.getFromAccount());
    }

    private void initP2PListener() {

        // 点击事件监听
        NimUIKit.setSessionListener(new SessionEventListener() {
            // Opens PersonPageActivity for the sender, except when the sender id is empty or equal
            // to "21".
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                String fromAccountID = message.getFromAccount();
                if (!TextUtils.isEmpty(fromAccountID) && !fromAccountID.equals("21"))
                    PersonPageActivity.start(context, fromAccountID);
            }

            // Long presses are deliberately given no action.
            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }
        });

        // 不过滤任何撤回消息
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            // Returning false for every message means no revoked message is hidden.
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });

        // Revoke tips are drawn by MsgViewHolderRevokeTip.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderRevokeTip.class);
        // The app's custom messages are drawn by the kit's holders of their attachments.
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(HiMessageAttachment.class, MsgViewHolderHi.class);
        NimUIKit.registerMsgItemViewHolder(FollowMessageAttachment.class, MsgViewHolderFollow.class);
        NimUIKit.registerMsgItemViewHolder(OrderTipMessageAttachment.class, MsgViewHolderOrderTip.class);
        NimUIKit.registerMsgItemViewHolder(WordTipAttachment.class, MsgViewHolderWordTip.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketOpenedAttachment.class, MsgViewHolderRedOpenedPacket.class);
        NimUIKit.registerMsgItemViewHolder(PKAcceptAttachment.class, MsgViewHolderPKAccept.class);
        NimUIKit.registerMsgItemViewHolder(PKDetailAttachment.class, MsgViewHolderPKInvite.class);
        NimUIKit.registerMsgItemViewHolder(PKRefusedAttachment.class, MsgViewHolderPKRefused.class);
    }

    /**
     * The room observer is installed only in onSuccess, so messages arriving before entry
     * completes find no observer for this room.
     */
    public void enterChatRoom(String chatRoomID) {
        EnterChatRoomData data = new EnterChatRoomData(chatRoomID);

        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        ChatRoomMsgObserver chatRoomMsgObserver;
                        // Room id 4103931577 gets a SquareChatRoomMsgObserver and no listener
                        // callback. Any other id gets a VoiceChatRoomMsgObserver and fires
                        // onEnterRoomSuccess.
                        if (chatRoomID.equals("4103931577")) {
                            //IM广场
                            chatRoomMsgObserver = new SquareChatRoomMsgObserver(chatRoomID);
                        } else {
                            chatRoomMsgObserver = new VoiceChatRoomMsgObserver(chatRoomID);
                            if (imEventListener != null) {
                                imEventListener.onEnterRoomSuccess();
                            }
                        }

                        // The room's earlier observer is removed by id before the new one is
                        // added, so entering again replaces the observer instead of stacking a
                        // second one.
                        chatRoomMsgObserverDispatcher.removeChatRoomMsgObserver(chatRoomID);
                        chatRoomMsgObserverDispatcher.addChatRoomMsgObserver(chatRoomMsgObserver);
                    }

                    @Override
                    public void onFailed(int i) {
                        // Every room logs and toasts the failure code. Only rooms other than
                        // 4103931577 that have a listener set also get onEnterRoomFailure and the
                        // BuglyHelper report.
                        Logger.e("进入IM聊天室失败: " + i);
                        ToastHelper.showMsg("进入IM聊天室失败:" + i);
                        if (!chatRoomID.equals("4103931577"))
                            if (imEventListener != null) {
                                imEventListener.onEnterRoomFailure(i);
                                BuglyHelper.upException(new RuntimeException("进入IM聊天室失败：" + i));
                            }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Exceptions are logged and reported for every room. Listeners of other
                        // rooms get -1 as the code, because the SDK gave no code here.
                        Logger.e("进入IM聊天室异常: " + throwable.getMessage());
                        BuglyHelper.upException(new RuntimeException("进入IM聊天室异常：" + throwable));

                        if (!chatRoomID.equals("4103931577"))
                            if (imEventListener != null) {
                                imEventListener.onEnterRoomFailure(-1);
                            }
                    }
                });

    }

    /**
     * The observer is removed whether or not the SDK exit succeeds. onExitRoom fires only for room
     * 4103931577.
     */
    public void exitChatRoom(String chatRoomID) {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomID);
        chatRoomMsgObserverDispatcher.removeChatRoomMsgObserver(chatRoomID);
        if (chatRoomID.equals("4103931577") && imEventListener != null) {
            imEventListener.onExitRoom();
        }
    }

    /**
     * Wraps the attachment in a chat-room custom message for sessionId and sends it through
     * sendChatRoomMsg, which shares its callbacks.
     */
    public void sendCustomRoomMessage(String sessionId, CustomAttachment customAttachment) {
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(sessionId, customAttachment);
        sendChatRoomMsg(chatRoomMessage);
    }

    public void sendChatRoomMsg(ChatRoomMessage message) {
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message, true)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // On success the sent message is passed to the observer registered for its
                        // session id, so the room must have been entered through enterChatRoom
                        // first.
                        chatRoomMsgObserverDispatcher
                                .getChatRoomMsgObserver(message.getSessionId())
                                .onMessage(message);
                    }

                    @Override
                    public void onFailed(int i) {
                        // Failures show the SDK code in a toast and report it; exceptions are only
                        // reported.
                        ToastHelper.showMsg("发送失败：" + i);
                        BuglyHelper.upException(new Throwable("发送聊天室消息失败：" + i));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        BuglyHelper.upException(throwable);
                    }
                });

    }

    /**
     * Loads a page of history and, on success, feeds it to the dispatcher as if it had been
     * received. Failures are silently ignored.
     */
    public void getChatRoomHistoryMsg(String roomId, long time, int limit, QueryDirectionEnum directionEnum, MsgTypeEnum[] typeEnums) {
        NIMClient.getService(ChatRoomService.class)
                .pullMessageHistoryExType(roomId, time, limit, directionEnum, typeEnums)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                    @Override
                    public void onResult(int i, List<ChatRoomMessage> list, Throwable throwable) {
                        if (i == ResponseCode.RES_SUCCESS) {
                            // Reverses the page in place before dispatch; for example, [m3, m2,
                            // m1] is delivered as [m1, m2, m3].
                            Collections.reverse(list);
                            chatRoomMsgObserverDispatcher.onEvent(list);
                        }
                    }
                });
    }

    /**
     * Runs the same query as getChatRoomHistoryMsg, but hands the reversed page to the caller's
     * callback instead of the dispatcher. A null callback is allowed.
     */
    public void getChatRoomHistoryMsgCallback(String roomId, long time, int limit, QueryDirectionEnum directionEnum, MsgTypeEnum[] typeEnums, RequestCallback<List<ChatRoomMessage>> callback) {
        NIMClient.getService(ChatRoomService.class)
                .pullMessageHistoryExType(roomId, time, limit, directionEnum, typeEnums)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                    @Override
                    public void onResult(int i, List<ChatRoomMessage> list, Throwable throwable) {
                        if (i == ResponseCode.RES_SUCCESS) {
                            // On failure the callback gets onException when an exception was
                            // thrown, and onFailed otherwise.
                            Collections.reverse(list);
                            // A successful page is still reversed even when no callback was given.
                            if (callback != null)
                                callback.onSuccess(list);
                        } else if (callback != null) {
                            if (throwable != null)
                                callback.onException(throwable);
                            else
                                callback.onFailed(i);
                        }
                    }
                });
    }


    public void setImEventListener(IMEventListener imEventListener) {
        this.imEventListener = imEventListener;
    }

    /**
     * The id comes from the app's view model, not from the IM session, so it is available even
     * before IM login.
     */
    public String getUserId() {
        return AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id();
    }

    private void registerChatRoomMsgDispatchObserver() {
        // The shared dispatcher receives every incoming chat-room message and routes it to the
        // observer of that room.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMsgObserverDispatcher, true);
    }

    private void registerBroadcastMessage() {
        // Broadcast messages go to the single BroadcastObserver instance.
        NIMClient.getService(MsgServiceObserve.class)
                .observeBroadcastMessage(BroadcastObserver.getInstance(), true);
    }

    // 点对点消息缺少 can_send 扩展字段时过滤
    public static boolean p2pIsNeedFilter(IMMessage message) {
        // Messages that are not P2P, such as team or chat-room messages, are never filtered by
        // this rule.
        if (message.getSessionType() != SessionTypeEnum.P2P) {
            return false;
        }

        // A P2P message is dropped if it has no extension or no can_send key. Any value keeps it,
        // so an extension of {"can_send": 0} is shown.
        if (message.getRemoteExtension() == null) {
            return true;
        } else {
            return message.getRemoteExtension().get("can_send") == null;
        }
    }

    /**
     * Looks up the cache first and falls back to the network only when the cache returns null.
     * flatMap defers both lookups until subscription, so they run on the subscribing scheduler.
     */
    public Observable<UserModel> getUser(String userId) {
        return Observable.just(userId)
                .flatMap(uid -> {
                    UserModel user = getUserInfo(userId);
                    if (user != null)
                        return Observable.just(user);
                    else
                        return getNetUserInfo(uid);
                });
    }

}
