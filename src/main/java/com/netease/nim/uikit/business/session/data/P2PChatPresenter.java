/*
 * Drives a one-to-one chat screen through a P2PChatIView, using IMChatHelper for the NIM calls.
 * After the SDK reports a successful send, the presenter notifies the view and posts a model built
 * from the sent data on RxBus. Incoming greeting and gift custom messages are parsed from their
 * remote extension and marked read in the SDK; they reach the view only after the sender's avatar
 * is resolved. Loaded history is used to play the effect of the last unread incoming gift in the
 * list. Red packet records fetched over HTTP can be saved as local custom messages when they are
 * not already present.
 */
package com.netease.nim.uikit.business.session.data;

import android.text.TextUtils;
import android.util.Log;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.business.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.http.HttpHelper;
import com.netease.nim.uikit.business.session.http.RequestCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class P2PChatPresenter {

    /**
     * The view that every callback reports to; it is set once in the constructor.
     */
    private P2PChatIView iView;

    public P2PChatPresenter(P2PChatIView chatIView) {
        this.iView = chatIView;
    }

    public void init() {
        iView.showGiftGuideDialog();
    }

    /**
     * Null or empty text returns before anything is sent. On success the view is told first, then
     * a HiMsgModel marked as self, carrying the sender's account, is posted on RxBus. On failure a
     * toast shows the code and message, and any throwable is printed.
     */
    public void sendHiMsg(String sessionId, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        IMChatHelper.sendHiMsg(sessionId, text, new RequestCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage imMessage) {
                iView.onSendMsgSuccess();
                HiMsgModel hiMsgModel = new HiMsgModel();
                hiMsgModel.setContent(text);
                hiMsgModel.setSelf();
                hiMsgModel.setAccountId(imMessage.getFromAccount());

                RxBus.getInstance().post(hiMsgModel);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastHelper.showMsg("发送失败(" + code + ")：" + msg);

                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as sendHiMsg, but as plain text, posting a TextMsgModel on success.
     */
    public void sendTextMsg(String sessionId, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        IMChatHelper.sendTextMsg(sessionId, text, new RequestCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage imMessage) {
                iView.onSendMsgSuccess();
                TextMsgModel textMsgModel = new TextMsgModel();
                textMsgModel.setContent(text);
                textMsgModel.setSelf();
                textMsgModel.setAccountId(imMessage.getFromAccount());

                RxBus.getInstance().post(textMsgModel);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastHelper.showMsg("发送失败(" + code + ")：" + msg);

                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * There is no empty check here, and giftModel is read by the helper before sending. On success
     * the posted model copies the gift fields from giftModel rather than from the sent message,
     * and takes the nickname from the message.
     */
    public void sendGiftMsg(String sessionId, final GiftModel giftModel) {
        IMChatHelper.sendGiftMsg(sessionId, giftModel, new RequestCallback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage imMessage) {
                iView.onSendMsgSuccess();

                GiftMsgModel giftMsgModel = new GiftMsgModel();
                giftMsgModel.setGiftId(giftModel.getId());
                giftMsgModel.setGiftName(giftModel.getName());
                giftMsgModel.setGiftThumbUrl(giftModel.getThumbUrl());
                giftMsgModel.setGiftEffectUrl(giftModel.getEffectUrl());
                giftMsgModel.setNickName(imMessage.getFromNick());
                giftMsgModel.setSelf();
                giftMsgModel.setAccountId(imMessage.getFromAccount());

                RxBus.getInstance().post(giftMsgModel);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastHelper.showMsg("发送失败(" + code + ")：" + msg);

                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getHistoryMsg(final String sessionId) {
        // Loads up to 100 local messages and uses them only to play a pending gift effect;
        // failures are ignored, so no error reaches the view.
        IMChatHelper.getLocalMessageHistory(sessionId, 100, new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> imMessages) {
                playLastGiftEffect(imMessages);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {

            }
        });
    }

    /**
     * Messages from other sessions are skipped; sessionId must be non-null because equals is
     * called on it.
     */
    private void convertIMMsgList(String sessionId, List<IMMessage> imMessages, boolean playEffect) {
        for (IMMessage message : imMessages) {
            if (!sessionId.equals(message.getSessionId())) {
                continue;
            }

            convertMessage(message, playEffect);
        }
    }

    /**
     * Only custom messages are converted; every other type is logged as unknown and dropped.
     */
    private void convertMessage(IMMessage message, boolean playEffect) {
        switch (message.getMsgType()) {
            case custom:
                parseCustomIMMsg(message, playEffect);
                break;
            default:
                Log.e("IM消息转换错误 ", "未知IM消息类型");
                break;
        }
    }

    /**
     * The extension's type picks the model: 101 builds a greeting, 102 a gift, and any other value
     * does nothing. Both branches mark the message read in the SDK right away, while the model
     * reaches the view only later, through fillNimUserInfo.
     */
    private void parseCustomIMMsg(IMMessage message, boolean playEffect) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map == null) {
            return;
        }
        int type = (int) map.get("type");
        // 打招呼消息
        if (type == 101) {
            HiMsgModel hiMsgModel = new HiMsgModel();
            hiMsgModel.setContent((String) map.get("title"));
            hiMsgModel.setAccountId(message.getFromAccount());
            hiMsgModel.setNickName(message.getFromNick());
            // Outgoing messages are flagged as self, just as the send paths flag the user's own
            // messages.
            if (message.getDirect() == MsgDirectionEnum.Out) {
                hiMsgModel.setSelf();
            }
            fillNimUserInfo(hiMsgModel);
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        }
        // 礼物消息
        if (type == 102) {
            GiftMsgModel giftMsgModel = new GiftMsgModel();
            // String.valueOf turns an id of any stored type, such as a number, into its text form.
            giftMsgModel.setGiftId(String.valueOf(map.get("gift_id")));
            giftMsgModel.setGiftName((String) map.get("gift_name"));
            giftMsgModel.setGiftThumbUrl((String) map.get("gift_url"));
            giftMsgModel.setGiftEffectUrl((String) map.get("gift_animation"));
            giftMsgModel.setAccountId(message.getFromAccount());
            giftMsgModel.setNickName(message.getFromNick());
            if (message.getDirect() == MsgDirectionEnum.Out) {
                giftMsgModel.setSelf();
            }
            fillNimUserInfo(giftMsgModel);
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            // The effect plays immediately from the parsed URL, whether or not the avatar lookup
            // later succeeds.
            if (playEffect) {
                iView.playGiftEffect(giftMsgModel.getGiftEffectUrl());
            }
        }
    }


    /**
     * Walks the list in order, handling only incoming custom messages that are not yet read. Each
     * one that has a type is marked read whatever the type, but only type 102 sets the URL, so a
     * later gift overwrites an earlier one. With unread gifts A then B, only B's effect plays,
     * once, at the end. An empty or missing URL plays nothing.
     */
    private void playLastGiftEffect(List<IMMessage> imMessages) {
        String giftEffectUrl = null;
        for (IMMessage message : imMessages) {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                if (message.getDirect() == MsgDirectionEnum.In
                        && message.getStatus() != MsgStatusEnum.read) {
                    Map<String, Object> map = message.getRemoteExtension();
                    // A custom message without an extension is skipped and stays unread.
                    if (map == null) {
                        continue;
                    }
                    // A message that has an extension but no type is also skipped and stays
                    // unread.
                    if (map.get("type") == null) {
                        continue;
                    }
                    int type = (int) map.get("type");
                    // 礼物消息
                    if (type == 102) {
                        giftEffectUrl = (String) map.get("gift_animation");
                    }
                    message.setStatus(MsgStatusEnum.read);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            }
        }
        if (TextUtils.isEmpty(giftEffectUrl)) {
            return;
        }
        iView.playGiftEffect(giftEffectUrl);
    }

    /**
     * The view receives the model only after the user lookup succeeds, with the avatar filled in;
     * if the lookup fails, nothing is delivered. When the user is cached, delivery happens
     * synchronously inside this call.
     */
    private void fillNimUserInfo(final MsgModel msgModel) {
        IMChatHelper.getNimUserInfo(msgModel.getAccountId(), new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo nimUserInfo) {
                msgModel.setAvatarUrl(nimUserInfo.getAvatar());
                iView.onReceiveMessage(msgModel);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {

            }
        });
    }

    /**
     * Fetches WeChatInfo for otherId over HTTP; failures are logged with their message and stack
     * trace.
     */
    public void getWxInfo(String otherId) {
        HttpHelper.getWeChatInfo(otherId, new RequestCallback<WeChatInfo>() {

            @Override
            public void onSuccess(WeChatInfo info) {


            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Logger.e("聊天 微信信息获取 :" + s);
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }

        });
    }

    /**
     * Pulls red packet records for sessionId and stores each one not yet present as a local custom
     * message in that session.
     */
    private void insertRedPacketMsg(final List<IMMessage> imMessages, final String sessionId) {
        HttpHelper.pullRedPacketInfo(new RequestCallback<List<RedPacketHistory>>() {
            @Override
            public void onSuccess(List<RedPacketHistory> redPacketHistories) {
                if (redPacketHistories == null || redPacketHistories.size() < 1) {
                    return;
                }

                // keep only red packets that are not already among the local messages
                Observable.fromIterable(redPacketHistories).filter(new Predicate<RedPacketHistory>() {
                    @Override
                    public boolean test(RedPacketHistory redPacketHistory) throws Exception {
                        boolean result = false;
                        for (IMMessage o : imMessages) {
                            if (o.getMsgType() != MsgTypeEnum.custom) {
                                continue;
                            }
                            MsgAttachment attachment = o.getAttachment();
                            if (attachment == null) {
                                continue;
                            }
                            if (!(attachment instanceof RedPacketAttachment)
                                    || !redPacketHistory.getId().equals(((RedPacketAttachment) attachment).getRpId())) {
                                continue;
                            }
                            result = true;
                            break;
                        }
                        return !result;
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RedPacketHistory>() {
                            @Override
                            public void accept(RedPacketHistory o) throws Exception {
                                RedPacketAttachment attachment = new RedPacketAttachment(110);
                                attachment.setRpId(o.getId());
                                attachment.setRpTitle(o.getDes());
                                // is_opened is stored in its text form; for example, 1 becomes
                                // "1".
                                attachment.setIs_opened(o.getIs_opened() + "");
                                IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "发来了一个红包", attachment);
                                // Record type 1 marks the packet as sent by the user; any other
                                // type is saved as incoming.
                                message.setDirect(o.getType() == 1 ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
                                // create_time is scaled by 1000 to the SDK's millisecond time, so
                                // 1234 becomes 1234000; the 1000L keeps the product in long
                                // arithmetic.
                                NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, o.getCreate_time() * 1000L);
                            }
                        });

            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {

            }
        }, sessionId);
    }
}
