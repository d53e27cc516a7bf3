// Stands in for the app's backend (stubs/server): the room socket MsgWebSocketClient connects to
// (ws://<server>/?token=..&room_id=..&timestamp=..&nonce_str=..&sign=..). It checks the session, keeps
// the connections per room and pushes frames (the JSON of the room's custom IM attachments) to them.
package com.fendara.ziv.stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RoomSocket extends WebSocketServer {

    /** Who a connection belongs to. */
    public static final class Member {
        public final String userId;
        public final String roomId;

        Member(String userId, String roomId) {
            this.userId = userId;
            this.roomId = roomId;
        }
    }

    private final Store store;
    private final Map<WebSocket, Member> members = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    RoomSocket(Store store, InetSocketAddress address) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = new LinkedHashMap<>();
        try {
            StubServer.parseForm(URI.create(handshake.getResourceDescriptor()).getRawQuery(), query);
        } catch (Exception e) {
            conn.close(CloseFrame.POLICY_VALIDATION, "bad request");
            return;
        }
        Store.Account account;
        synchronized (store) {
            account = store.accountByToken(query.get("token"));
        }
        String roomId = query.get("room_id");
        if (account == null || roomId == null || roomId.isEmpty()) {
            StubServer.log("socket refused " + handshake.getResourceDescriptor());
            conn.close(CloseFrame.POLICY_VALIDATION, "login expired");
            return;
        }
        members.put(conn, new Member(account.user_id, roomId));
        StubServer.log("socket open user " + account.user_id + " room " + roomId);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Member member = members.remove(conn);
        if (member != null) StubServer.log("socket closed user " + member.userId + " room " + member.roomId);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Member member = members.get(conn);
        if (member == null || message.contains("\"heartbeat\"")) return;
        StubServer.log("socket message from " + member.userId + ": " + message);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        StubServer.log("socket error " + ex);
    }

    /** Sends the frame to every connection in the room; returns how many got it. */
    public int broadcast(String roomId, String frame) {
        int sent = 0;
        for (Map.Entry<WebSocket, Member> e : members.entrySet()) {
            if (e.getValue().roomId.equals(roomId) && e.getKey().isOpen()) {
                e.getKey().send(frame);
                sent++;
            }
        }
        return sent;
    }

    /** Sends the frame to the user's connections; returns how many got it. */
    public int sendToUser(String userId, String frame) {
        int sent = 0;
        for (Map.Entry<WebSocket, Member> e : members.entrySet()) {
            if (e.getValue().userId.equals(userId) && e.getKey().isOpen()) {
                e.getKey().send(frame);
                sent++;
            }
        }
        return sent;
    }

    /** The user ids connected to the room. */
    public List<String> usersIn(String roomId) {
        List<String> users = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.roomId.equals(roomId) && !users.contains(m.userId)) users.add(m.userId);
        }
        return users;
    }
}
