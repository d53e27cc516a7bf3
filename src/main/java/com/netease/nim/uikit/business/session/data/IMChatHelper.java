/*
 * Wraps the NIM SDK's user and message services in static helpers that report back through the
 * app's own RequestCallback. User lookups try the SDK's local cache first and fall back to a
 * server fetch. Send methods build a one-to-one message, send it, and hand back the built message
 * on success. SDK failures become onFailure with the SDK's code, and exceptions become onFailure
 * with code -1, the exception message and the throwable. init stores a Context that getContext
 * later returns; nothing else here reads it.
 */
package com.netease.nim.uikit.business.session.data;

import android.content.Context;

import com.fendara.commutils.CollectionUtil;
import com.netease.nim.uikit.business.session.http.RequestCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云信帮助类
 */

public class IMChatHelper {

    /**
     * Process-wide Context set by init; getContext returns null until init has run, and a later
     * init replaces it.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads only the SDK's local user cache, with no network call; the result can be null for an
     * account not yet cached, which getNimUserInfo checks for.
     */
    public static NimUserInfo getNimUserInfoFromLocal(String accountId) {
        return NIMClient.getService(UserService.class).getUserInfo(accountId);
    }

    /**
     * Always asks the server for every given id, with no cache check.
     */
    public static void queryNimUserInfoFromNIMServer(List<String> accountIds, final RequestCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accountIds)
                .setCallback(new com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        callback.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFailure(code, "网易服务器查询失败", null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onFailure(-1, exception.getMessage(), exception);
                    }
                });
    }

    /**
     * When the cache has the user, callback.onSuccess runs synchronously before this method
     * returns; otherwise the lookup becomes a one-element server fetch and the callback fires
     * later from the SDK callback.
     */
    public static void getNimUserInfo(String accountId, final RequestCallback<NimUserInfo> callback) {
        NimUserInfo localUserInfo = NIMClient.getService(UserService.class).getUserInfo(accountId);
        if (localUserInfo != null) {
            callback.onSuccess(localUserInfo);
        } else {
            List<String> accountList = new ArrayList<>(1);
            accountList.add(accountId);
            NIMClient.getService(UserService.class).fetchUserInfo(accountList).
                    setCallback(new com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> param) {
                            // An empty or null server result is reported as a failure with code 0,
                            // so an unknown account reaches onFailure rather than onSuccess.
                            if (CollectionUtil.isEmpty(param)) {
                                callback.onFailure(0, "没有查到该用户信息", null);
                            } else {
                                // Only the first element is used, matching the single id put into
                                // the list.
                                callback.onSuccess(param.get(0));
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            callback.onFailure(code, "网易服务器查询失败", null);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            callback.onFailure(-1, exception.getMessage(), exception);
                        }
                    });
        }
    }

    public static void getNimUserInfoList(List<String> accountIdList, final RequestCallback<List<NimUserInfo>> callback) {
        List<NimUserInfo> localUserInfos = NIMClient.getService(UserService.class).getUserInfoList(accountIdList);
        // The cached result is used only if it is non-empty and has exactly as many entries as ids
        // requested; for example, 3 ids with 2 cached users fail the size check, and all 3 are
        // fetched from the server again, not just the missing one.
        if (!CollectionUtil.isEmpty(localUserInfos) && localUserInfos.size() == accountIdList.size()) {
            callback.onSuccess(localUserInfos);
        } else {
            NIMClient.getService(UserService.class).fetchUserInfo(accountIdList).
                    setCallback(new com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> param) {
                            if (CollectionUtil.isEmpty(param)) {
                                callback.onFailure(0, "没有查到该用户信息", null);
                            } else {
                                // Unlike the cached path, the server result is passed on without a
                                // size check, so it can hold fewer users than ids asked for.
                                callback.onSuccess(param);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            callback.onFailure(code, "网易服务器查询失败", null);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            callback.onFailure(-1, exception.getMessage(), exception);
                        }
                    });
        }
    }

    /**
     * Sends a one-to-one text message; onSuccess receives the message built here, not the SDK's
     * result parameter.
     */
    public static void sendTextMsg(String sessionId, String content, RequestCallback<IMMessage> callback) {
        final IMMessage message = MessageBuilder.createTextMessage(
                sessionId,
                SessionTypeEnum.P2P,
                content
        );
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new com.netease.nimlib.sdk.RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailure(code, "发送失败", null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailure(-1, exception.getMessage(), exception);
            }
        });
    }

    /**
     * Same flow as sendTextMsg, with a location message carrying lat, lng and the address text.
     */
    public static void sendLocationMsg(String sessionId, double lat, double lng, String address, RequestCallback<IMMessage> callback) {
        final IMMessage message = MessageBuilder.createLocationMessage(sessionId, SessionTypeEnum.P2P, lat, lng, address);
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new com.netease.nimlib.sdk.RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailure(code, "发送失败", null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailure(-1, exception.getMessage(), exception);
            }
        });
    }

    public static void sendImageMsg(String sessionId, String path, RequestCallback<IMMessage> callback) {
        // The path is wrapped as a File with no existence check here, and the image is given the
        // fixed display name passed as the last argument.
        final IMMessage message = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.P2P, new File(path), "图片");
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new com.netease.nimlib.sdk.RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailure(code, "发送失败", null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailure(-1, exception.getMessage(), exception);
            }
        });
    }

    public static void sendHiMsg(String sessionId, String title, RequestCallback<IMMessage> callback) {
        // Custom messages carry their meaning in the remote extension: type 101 plus title, the
        // keys that parseCustomIMMsg in P2PChatPresenter reads back; that parser reads only the
        // extension, not this content string.
        final IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "打招呼消息", null);
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("type", 101);
        extensionMap.put("title", title);
        message.setRemoteExtension(extensionMap);

        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new com.netease.nimlib.sdk.RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailure(code, "发送失败", null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailure(-1, exception.getMessage(), exception);
            }
        });
    }

    public static void sendGiftMsg(String sessionId, GiftModel giftModel, RequestCallback<IMMessage> callback) {
        // Type 102 comes with gift_id, gift_name, gift_url and gift_animation; these keys must
        // stay in step with parseCustomIMMsg and playLastGiftEffect, which read them back,
        // gift_animation being the effect URL that gets played.
        final IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "礼物消息", null);
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("type", 102);
        extensionMap.put("gift_id", giftModel.getId());
        extensionMap.put("gift_name", giftModel.getName());
        extensionMap.put("gift_url", giftModel.getThumbUrl());
        extensionMap.put("gift_animation", giftModel.getEffectUrl());
        message.setRemoteExtension(extensionMap);

        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new com.netease.nimlib.sdk.RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailure(code, "发送失败", null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailure(-1, exception.getMessage(), exception);
            }
        });
    }

    public static void getLocalMessageHistory(String sessionId, int count, final RequestCallback<List<IMMessage>> callback) {
        // An empty anchor stamped with the current time makes the query return up to count
        // messages older than now, which is the latest local history of the P2P session.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P,
                System.currentTimeMillis());
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, count, true).
                setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> records, Throwable exception) {
                        // For any code other than 200 onFailure is called with the SDK code and
                        // any exception.
                        if (code != 200) {
                            callback.onFailure(code, "本地消息查询失败", exception);
                            return;
                        }
                        callback.onSuccess(records);
                    }
                });
    }

    /**
     * Tells the SDK which P2P account the user is chatting with; only P2P sessions are set here.
     */
    public static void setCurrentSession(String sessionId) {
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.P2P);
    }

    /**
     * True only for the exact id string "21"; a null id gives false because equals is called on
     * the literal.
     */
    public static boolean isIMHelper(String accountId) {
        return "21".equals(accountId);
    }
}
