// Part of the NetEase IM SDK stand-in (no counterpart in the SDK): the IM "cloud" in process. It
// holds what NetEase's server holds (accounts and tokens, user cards, every account's P2P history
// and recent sessions with unread counts, messages waiting for an account that is not logged in,
// chat rooms with their members and messages) and the one client of this process (the logged-in
// account, its observers, the app's attachment parser and message filter, the open chat).
//
// Messages travel as on the wire: the attachment as its toJson text, read back through the parser
// the app registered; the remote extension as JSON text, read back into a map (whole numbers come
// back as Integer). Every answer is given at once (see NimResult); observers are called on the
// caller's thread.
//
// The "server side" methods at the end are what other accounts and the server do: tests use them
// to send a message from another account, broadcast, kick out, or look at what was stored.
package com.netease.nimlib.cloud;

import android.content.Context;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimCloud {

    private static final NimCloud INSTANCE = new NimCloud();

    public static NimCloud get() {
        return INSTANCE;
    }

    /**
     * A message as the server keeps it.
     */
    private static final class Wire {
        String uuid;
        String from;
        String fromNick;
        String to;
        SessionTypeEnum sessionType;
        MsgTypeEnum msgType;
        String content;
        String attach;
        String ext;
        String pushContent;
        long time;
        long seq;
    }

    /**
     * A message in one account's history, with its direction and status for that account.
     */
    private static final class Stored {
        Wire wire;
        String peer;
        MsgDirectionEnum direct;
        MsgStatusEnum status;
    }

    private static final class Recent {
        String contactId;
        Stored last;
        int unread;
        long tag;
    }

    private static final class Room {
        final Set<String> members = new HashSet<>();
        final List<Wire> messages = new ArrayList<>();
    }

    // ---- the server's data
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> forbidden = new HashSet<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, List<Stored>> histories = new HashMap<>();
    private final Map<String, LinkedHashMap<String, Recent>> recents = new HashMap<>();
    private final Map<String, List<Wire>> offline = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private long seq;
    private long broadcastId;

    // ---- the client of this process
    private Context context;
    private String account;
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;
    private String chattingAccount;
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<BroadcastMessage>> broadcastObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> roomObservers = new CopyOnWriteArrayList<>();

    private NimCloud() {
    }

    // =============================== client side (called by the SDK services) =================

    /**
     * NIMClient.init: a new process starts a new client (no login, no observers).
     */
    public synchronized void init(Context context) {
        if (account != null) {
            leaveRooms(account);
        }
        this.context = context;
        account = null;
        parser = null;
        filter = null;
        chattingAccount = null;
        statusObservers.clear();
        receiveObservers.clear();
        receiptObservers.clear();
        recentObservers.clear();
        broadcastObservers.clear();
        roomObservers.clear();
    }

    public synchronized String getAccount() {
        return account;
    }

    public synchronized NimResult<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return NimResult.failed(ResponseCode.RES_EPASSWORD);
        }
        String token = tokens.get(info.getAccount());
        if (token != null && !token.equals(info.getToken())) {
            return NimResult.failed(ResponseCode.RES_EPASSWORD);
        }
        if (forbidden.contains(info.getAccount())) {
            return NimResult.failed(ResponseCode.RES_FORBIDDEN);
        }
        if (account != null) {
            leaveRooms(account);
        }
        account = info.getAccount();
        chattingAccount = null;
        notifyStatus(StatusCode.LOGINING);
        notifyStatus(StatusCode.LOGINED);
        List<Wire> waiting = offline.remove(account);
        if (waiting != null) {
            receive(waiting);
        }
        return NimResult.success(info);
    }

    public synchronized void logout() {
        if (account != null) {
            leaveRooms(account);
        }
        account = null;
        chattingAccount = null;
    }

    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public synchronized void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        observe(broadcastObservers, observer, register);
    }

    public void observeChatRoomMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        observe(roomObservers, observer, register);
    }

    /**
     * Sends a P2P message of the logged-in account: it is stored for both accounts, both recent
     * lists are updated, and the peer receives it (at once when it is the logged-in account,
     * otherwise when it logs in).
     */
    public synchronized NimResult<Void> sendMessage(IMMessage message) {
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            return NimResult.failed(ResponseCode.RES_EXCEPTION);
        }
        IMMessageImpl impl = (IMMessageImpl) message;
        impl.fromAccount = account;
        impl.time = System.currentTimeMillis();
        impl.direct = MsgDirectionEnum.Out;
        Wire wire = toWire(impl, account);
        impl.fromNick = wire.fromNick;
        impl.status = MsgStatusEnum.success;
        Stored stored = store(account, wire, wire.to, MsgDirectionEnum.Out, MsgStatusEnum.success);
        notifyRecent(touchRecent(account, wire.to, stored, 0));
        deliver(wire);
        return NimResult.success(null);
    }

    public synchronized void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        chattingAccount = sessionType == SessionTypeEnum.P2P ? sessionId : null;
        if (account == null || chattingAccount == null) {
            return;
        }
        Recent recent = recentsOf(account).get(chattingAccount);
        if (recent != null && recent.unread > 0) {
            recent.unread = 0;
            notifyRecent(recent);
        }
    }

    /**
     * Saves a message's status and attachment in the logged-in account's history.
     */
    public synchronized void updateIMMessageStatus(IMMessage message) {
        if (account == null) {
            return;
        }
        for (Stored s : historyOf(account)) {
            if (s.wire.uuid.equals(message.getUuid())) {
                s.status = message.getStatus();
                s.wire.attach = message.getAttachment() == null ? null : message.getAttachment().toJson(false);
            }
        }
    }

    public synchronized List<RecentContact> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (account == null) {
            return list;
        }
        List<Recent> all = new ArrayList<>(recentsOf(account).values());
        Collections.sort(all, (a, b) -> Long.compare(b.last.wire.seq, a.last.wire.seq));
        for (Recent r : all) {
            list.add(toContact(r));
        }
        return list;
    }

    public synchronized RecentSessionList queryMySessionList(long minTime, long maxTime, int limit) {
        List<RecentSession> list = new ArrayList<>();
        boolean more = false;
        for (RecentContact contact : queryRecentContacts()) {
            if (contact.getTime() < minTime || contact.getTime() > maxTime) {
                continue;
            }
            if (list.size() == limit) {
                more = true;
                break;
            }
            list.add(new RecentSession("p2p|" + contact.getContactId(), contact.getTime(), contact));
        }
        return new RecentSessionList(list, more);
    }

    public synchronized RecentSession queryMySession(String sessionId) {
        for (RecentContact contact : queryRecentContacts()) {
            if (("p2p|" + contact.getContactId()).equals(sessionId)) {
                return new RecentSession(sessionId, contact.getTime(), contact);
            }
        }
        return null;
    }

    /**
     * Messages of the session of anchor in the logged-in account's history, next to the anchor in
     * the given direction (the anchor itself left out): for QUERY_OLD the newest first, for
     * QUERY_NEW the oldest first; only messages of type when type is not null.
     */
    public synchronized List<IMMessage> queryMessages(IMMessage anchor, QueryDirectionEnum direction, int limit,
                                                      MsgTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        if (account == null || anchor == null) {
            return list;
        }
        List<Stored> found = new ArrayList<>();
        for (Stored s : historyOf(account)) {
            if (!s.peer.equals(anchor.getSessionId()) || s.wire.uuid.equals(anchor.getUuid())) {
                continue;
            }
            if (type != null && s.wire.msgType != type) {
                continue;
            }
            boolean old = s.wire.time <= anchor.getTime();
            if (direction == QueryDirectionEnum.QUERY_OLD ? old : s.wire.time >= anchor.getTime()) {
                found.add(s);
            }
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(found);
        }
        for (Stored s : found) {
            if (list.size() == limit) {
                break;
            }
            list.add(toMessage(s));
        }
        return list;
    }

    public synchronized List<IMMessage> queryMessageListByUuid(List<String> uuids) {
        List<IMMessage> list = new ArrayList<>();
        if (account == null || uuids == null) {
            return list;
        }
        for (Stored s : historyOf(account)) {
            if (uuids.contains(s.wire.uuid)) {
                list.add(toMessage(s));
            }
        }
        return list;
    }

    public synchronized void deleteRecentContact(RecentContact contact) {
        if (account != null && contact != null) {
            recentsOf(account).remove(contact.getContactId());
        }
    }

    public synchronized void clearChattingHistory(String peer) {
        if (account == null) {
            return;
        }
        Iterator<Stored> it = historyOf(account).iterator();
        while (it.hasNext()) {
            if (it.next().peer.equals(peer)) {
                it.remove();
            }
        }
    }

    /**
     * Puts a message into the logged-in account's history only (nothing is sent), at the given
     * time; the recent list is updated, and its observers are told when notify is true.
     */
    public synchronized NimResult<Void> saveMessageToLocal(IMMessage message, boolean notify, long time) {
        if (account == null) {
            return NimResult.failed(ResponseCode.RES_EXCEPTION);
        }
        IMMessageImpl impl = (IMMessageImpl) message;
        impl.time = time;
        if (impl.fromAccount == null) {
            impl.fromAccount = account;
        }
        if (impl.status == MsgStatusEnum.sending) {
            impl.status = MsgStatusEnum.success;
        }
        Wire wire = toWire(impl, impl.fromAccount);
        Stored stored = store(account, wire, impl.sessionId, impl.direct, impl.status);
        Recent recent = touchRecent(account, impl.sessionId, stored, 0);
        if (notify) {
            notifyRecent(recent);
        }
        return NimResult.success(null);
    }

    /**
     * The logged-in account has read the session with peer up to message. The peer's client is not
     * in this process, so there is nobody to tell (sendReceiptAs plays the other direction).
     */
    public synchronized void sendMessageReceipt(String peer, IMMessage message) {
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public synchronized List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                NimUserInfo info = users.get(a);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    public synchronized NimResult<EnterChatRoomResultData> enterChatRoom(String roomId) {
        if (account == null) {
            return NimResult.failed(ResponseCode.RES_EXCEPTION);
        }
        if (isEmpty(roomId)) {
            return NimResult.failed(ResponseCode.RES_ENONEXIST);
        }
        room(roomId).members.add(account);
        return NimResult.success(new EnterChatRoomResultData(roomId));
    }

    public synchronized void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        if (room != null && account != null) {
            room.members.remove(account);
        }
    }

    /**
     * Sends a chat-room message of the logged-in account (it must be in the room): the room keeps
     * it. The sender gets no copy of its own message, as with the real server.
     */
    public synchronized NimResult<Void> sendChatRoomMessage(ChatRoomMessage message) {
        IMMessageImpl impl = (IMMessageImpl) message;
        Room room = rooms.get(impl.sessionId);
        if (account == null || room == null || !room.members.contains(account)) {
            impl.status = MsgStatusEnum.fail;
            return NimResult.failed(ResponseCode.RES_NOT_IN_CHATROOM);
        }
        impl.fromAccount = account;
        impl.time = System.currentTimeMillis();
        impl.direct = MsgDirectionEnum.Out;
        Wire wire = toWire(impl, account);
        impl.fromNick = wire.fromNick;
        impl.status = MsgStatusEnum.success;
        room.messages.add(wire);
        return NimResult.success(null);
    }

    /**
     * The room's messages next to startTime in the given direction (QUERY_OLD: at or before it,
     * newest first; QUERY_NEW: at or after it, oldest first), of the given types (all when none).
     */
    public synchronized List<ChatRoomMessage> pullChatRoomHistory(String roomId, long startTime, int limit,
                                                                  QueryDirectionEnum direction, MsgTypeEnum[] types) {
        List<ChatRoomMessage> list = new ArrayList<>();
        Room room = rooms.get(roomId);
        if (room == null) {
            return list;
        }
        List<Wire> found = new ArrayList<>();
        for (Wire w : room.messages) {
            if (types != null && types.length > 0 && !contains(types, w.msgType)) {
                continue;
            }
            if (direction == QueryDirectionEnum.QUERY_OLD ? w.time <= startTime : w.time >= startTime) {
                found.add(w);
            }
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(found);
        }
        for (Wire w : found) {
            if (list.size() == limit) {
                break;
            }
            list.add(toRoomMessage(w));
        }
        return list;
    }

    // =============================== server side (other accounts, the server; for tests) =======

    /**
     * Forgets everything: accounts, cards, histories, rooms, and the client's login and observers.
     */
    public synchronized void reset() {
        tokens.clear();
        forbidden.clear();
        users.clear();
        histories.clear();
        recents.clear();
        offline.clear();
        rooms.clear();
        init(context);
    }

    /**
     * From now on, account logs in only with this token (an unregistered account logs in with any
     * non-empty token).
     */
    public synchronized void registerAccount(String account, String token) {
        tokens.put(account, token);
    }

    public synchronized void putUser(String account, String name, String avatar, String signature,
                                     GenderEnum gender, String birthday) {
        users.put(account, new NimUserInfoImpl(account, name, avatar, signature, gender, birthday));
    }

    /**
     * The server delivers a P2P message that fromAccount sent; message is built with MessageBuilder
     * and its session id is the receiving account.
     */
    public synchronized void sendMessageAs(String fromAccount, IMMessage message) {
        IMMessageImpl impl = (IMMessageImpl) message;
        impl.fromAccount = fromAccount;
        impl.time = System.currentTimeMillis();
        Wire wire = toWire(impl, fromAccount);
        Stored stored = store(fromAccount, wire, wire.to, MsgDirectionEnum.Out, MsgStatusEnum.success);
        touchRecent(fromAccount, wire.to, stored, 0);
        deliver(wire);
    }

    /**
     * The server delivers a chat-room message that fromAccount sent to the room of message's session
     * id; the logged-in account receives it when it is in the room.
     */
    public synchronized void sendChatRoomMessageAs(String fromAccount, ChatRoomMessage message) {
        IMMessageImpl impl = (IMMessageImpl) message;
        impl.fromAccount = fromAccount;
        impl.time = System.currentTimeMillis();
        Wire wire = toWire(impl, fromAccount);
        Room room = room(wire.to);
        room.messages.add(wire);
        if (account != null && !account.equals(fromAccount) && room.members.contains(account)) {
            List<ChatRoomMessage> list = new ArrayList<>();
            list.add(toRoomMessage(wire));
            for (Observer<List<ChatRoomMessage>> o : roomObservers) {
                o.onEvent(list);
            }
        }
    }

    /**
     * fromAccount has read its session with toAccount: the logged-in toAccount gets the receipt.
     */
    public synchronized void sendReceiptAs(String fromAccount, String toAccount) {
        if (toAccount.equals(account)) {
            List<MessageReceipt> list = new ArrayList<>();
            list.add(new MessageReceipt(fromAccount, System.currentTimeMillis()));
            for (Observer<List<MessageReceipt>> o : receiptObservers) {
                o.onEvent(list);
            }
        }
    }

    public synchronized void broadcast(String content) {
        if (account == null) {
            return;
        }
        BroadcastMessage message = new BroadcastMessage(++broadcastId, content, System.currentTimeMillis());
        for (Observer<BroadcastMessage> o : broadcastObservers) {
            o.onEvent(message);
        }
    }

    /**
     * The account logged in elsewhere: a logged-in client of it is logged out with KICKOUT.
     */
    public synchronized void kickOut(String account) {
        if (account.equals(this.account)) {
            logout();
            notifyStatus(StatusCode.KICKOUT);
        }
    }

    /**
     * The account is banned: it can no longer log in, and a logged-in client of it is logged out
     * with FORBIDDEN.
     */
    public synchronized void forbid(String account) {
        forbidden.add(account);
        if (account.equals(this.account)) {
            logout();
            notifyStatus(StatusCode.FORBIDDEN);
        }
    }

    /**
     * owner's stored messages with peer, oldest first.
     */
    public synchronized List<IMMessage> history(String owner, String peer) {
        List<IMMessage> list = new ArrayList<>();
        for (Stored s : historyOf(owner)) {
            if (s.peer.equals(peer)) {
                list.add(toMessage(s));
            }
        }
        return list;
    }

    /**
     * The room's messages, oldest first.
     */
    public synchronized List<ChatRoomMessage> chatRoomHistory(String roomId) {
        List<ChatRoomMessage> list = new ArrayList<>();
        Room room = rooms.get(roomId);
        if (room != null) {
            for (Wire w : room.messages) {
                list.add(toRoomMessage(w));
            }
        }
        return list;
    }

    public synchronized boolean isInChatRoom(String account, String roomId) {
        Room room = rooms.get(roomId);
        return room != null && room.members.contains(account);
    }

    // =============================== inside ===================================================

    private <T> void observe(List<T> observers, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    private void notifyStatus(StatusCode code) {
        for (Observer<StatusCode> o : statusObservers) {
            o.onEvent(code);
        }
    }

    private void notifyRecent(Recent recent) {
        List<RecentContact> list = new ArrayList<>();
        list.add(toContact(recent));
        for (Observer<List<RecentContact>> o : recentObservers) {
            o.onEvent(list);
        }
    }

    /**
     * The wire reaches its receiver: at once when it is the logged-in account, later otherwise.
     */
    private void deliver(Wire wire) {
        if (wire.to.equals(account)) {
            List<Wire> one = new ArrayList<>();
            one.add(wire);
            receive(one);
        } else {
            List<Wire> waiting = offline.get(wire.to);
            if (waiting == null) {
                waiting = new ArrayList<>();
                offline.put(wire.to, waiting);
            }
            waiting.add(wire);
        }
    }

    /**
     * The logged-in account receives messages: those its filter keeps are stored (unread), counted
     * as unread unless their session is the open chat, and given to the observers.
     */
    private void receive(List<Wire> wires) {
        List<IMMessage> received = new ArrayList<>();
        Map<String, Recent> touched = new LinkedHashMap<>();
        for (Wire wire : wires) {
            Stored stored = new Stored();
            stored.wire = wire;
            stored.peer = wire.from;
            stored.direct = MsgDirectionEnum.In;
            stored.status = MsgStatusEnum.unread;
            IMMessage message = toMessage(stored);
            if (filter != null && filter.shouldIgnore(message)) {
                continue;
            }
            historyOf(account).add(stored);
            boolean open = wire.from.equals(chattingAccount);
            touched.put(wire.from, touchRecent(account, wire.from, stored, open ? 0 : 1));
            received.add(message);
        }
        if (!received.isEmpty()) {
            for (Observer<List<IMMessage>> o : receiveObservers) {
                o.onEvent(received);
            }
        }
        if (!touched.isEmpty()) {
            List<RecentContact> contacts = new ArrayList<>();
            for (Recent r : touched.values()) {
                contacts.add(toContact(r));
            }
            for (Observer<List<RecentContact>> o : recentObservers) {
                o.onEvent(contacts);
            }
        }
    }

    private Stored store(String owner, Wire wire, String peer, MsgDirectionEnum direct, MsgStatusEnum status) {
        List<Stored> history = historyOf(owner);
        Iterator<Stored> it = history.iterator();
        while (it.hasNext()) {
            if (it.next().wire.uuid.equals(wire.uuid)) {
                it.remove();
            }
        }
        Stored stored = new Stored();
        stored.wire = wire;
        stored.peer = peer;
        stored.direct = direct;
        stored.status = status;
        history.add(stored);
        return stored;
    }

    private Recent touchRecent(String owner, String contactId, Stored last, int unreadAdded) {
        Map<String, Recent> map = recentsOf(owner);
        Recent recent = map.remove(contactId);
        if (recent == null) {
            recent = new Recent();
            recent.contactId = contactId;
        }
        recent.last = last;
        recent.unread += unreadAdded;
        map.put(contactId, recent);
        return recent;
    }

    private List<Stored> historyOf(String owner) {
        List<Stored> list = histories.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            histories.put(owner, list);
        }
        return list;
    }

    private LinkedHashMap<String, Recent> recentsOf(String owner) {
        LinkedHashMap<String, Recent> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    private void leaveRooms(String who) {
        for (Room room : rooms.values()) {
            room.members.remove(who);
        }
    }

    private Wire toWire(IMMessageImpl message, String from) {
        Wire wire = new Wire();
        wire.uuid = message.uuid;
        wire.from = from;
        NimUserInfo card = users.get(from);
        wire.fromNick = card == null ? null : card.getName();
        wire.to = message.sessionId;
        wire.sessionType = message.sessionType;
        wire.msgType = message.msgType;
        wire.content = message.content;
        wire.attach = message.attachment == null ? null : message.attachment.toJson(true);
        wire.ext = message.remoteExtension == null ? null : new JSONObject(message.remoteExtension).toString();
        wire.pushContent = message.pushContent;
        wire.time = message.time;
        wire.seq = ++seq;
        return wire;
    }

    private IMMessageImpl toMessage(Stored stored) {
        IMMessageImpl message = new IMMessageImpl();
        fill(message, stored.wire);
        message.sessionId = stored.peer;
        message.direct = stored.direct;
        message.status = stored.status;
        return message;
    }

    private ChatRoomMessageImpl toRoomMessage(Wire wire) {
        ChatRoomMessageImpl message = new ChatRoomMessageImpl();
        fill(message, wire);
        message.sessionId = wire.to;
        message.direct = wire.from.equals(account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        message.status = MsgStatusEnum.success;
        return message;
    }

    private void fill(IMMessageImpl message, Wire wire) {
        message.uuid = wire.uuid;
        message.sessionType = wire.sessionType;
        message.msgType = wire.msgType;
        message.content = wire.content;
        message.fromAccount = wire.from;
        message.fromNick = wire.fromNick;
        message.time = wire.time;
        message.pushContent = wire.pushContent;
        message.attachment = parseAttachment(wire.msgType, wire.attach);
        message.remoteExtension = wire.ext == null ? null : parseMap(wire.ext);
    }

    private RecentContact toContact(Recent recent) {
        return new RecentContactImpl(recent.contactId, SessionTypeEnum.P2P, toMessage(recent.last), recent.unread,
                recent.tag);
    }

    /**
     * A custom attachment goes through the app's parser; one it cannot read is left out.
     */
    private MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        if (attach == null) {
            return null;
        }
        switch (type) {
            case custom:
                if (parser == null) {
                    return null;
                }
                try {
                    return parser.parse(attach);
                } catch (RuntimeException e) {
                    return null;
                }
            case image:
                return ImageAttachment.fromJson(attach);
            case location:
                return LocationAttachment.fromJson(attach);
            default:
                return null;
        }
    }

    private static Map<String, Object> parseMap(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    private static boolean contains(MsgTypeEnum[] types, MsgTypeEnum type) {
        for (MsgTypeEnum t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
