// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService): P2P messages of the
// logged-in account against the in-process cloud (NimCloud): send, history queries, recent sessions
// and unread counts, the open chat, the app's attachment parser and incoming-message filter.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.cloud.NimResult;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.Collections;
import java.util.List;

public class MsgService {
    /**
     * setChattingAccount with this: no chat is open.
     */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimCloud.get().sendMessage(message);
    }

    /**
     * While a P2P chat is open, its incoming messages are not counted as unread, and opening it
     * clears its unread count.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimCloud.get().setChattingAccount(account, sessionType);
    }

    /**
     * Saves the message's status (and its attachment) in the local history.
     */
    public void updateIMMessageStatus(IMMessage message) {
        NimCloud.get().updateIMMessageStatus(message);
    }

    public void registerIMMessageFilter(IMMessageFilter filter) {
        NimCloud.get().registerIMMessageFilter(filter);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimCloud.get().registerCustomAttachmentParser(parser);
    }

    /**
     * The recent sessions, latest first.
     */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimResult.success(NimCloud.get().queryRecentContacts());
    }

    /**
     * The server's session list: sessions whose last message time is in [minTimestamp,
     * maxTimestamp], latest first, at most limit.
     */
    public InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, long maxTimestamp,
                                                                  int needLastMsg, int limit, int incrementMode) {
        return NimResult.success(NimCloud.get().queryMySessionList(minTimestamp, maxTimestamp, limit));
    }

    public InvocationFuture<RecentSession> queryMySession(String sessionId) {
        RecentSession session = NimCloud.get().queryMySession(sessionId);
        return session == null ? NimResult.<RecentSession>failed(ResponseCode.RES_ENONEXIST) : NimResult.success(session);
    }

    /**
     * The server's history of anchor's session before the anchor, newest first.
     */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return NimResult.success(NimCloud.get().queryMessages(anchor, QueryDirectionEnum.QUERY_OLD, limit, null));
    }

    public void deleteRecentContact(RecentContact recent) {
        NimCloud.get().deleteRecentContact(recent);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        NimCloud.get().clearChattingHistory(account);
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return NimCloud.get().queryMessageListByUuid(uuids);
    }

    /**
     * Local messages of one type of anchor's session before the anchor, newest first.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        return NimResult.success(NimCloud.get().queryMessages(anchor, QueryDirectionEnum.QUERY_OLD, limit, type));
    }

    /**
     * Local messages next to the anchor in the direction; asc orders the result oldest first.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        List<IMMessage> list = NimCloud.get().queryMessages(anchor, direction, limit, null);
        if ((direction == QueryDirectionEnum.QUERY_OLD) == asc) {
            Collections.reverse(list);
        }
        return NimResult.success(list);
    }

    /**
     * Puts a message into the local history only, at time.
     */
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        return NimCloud.get().saveMessageToLocal(message, notify, time);
    }

    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        NimCloud.get().sendMessageReceipt(sessionId, message);
        return NimResult.success(null);
    }
}
