/*
 * Keeps one shared WebSocket connection to a room and forwards its events to a SocketCallBack.
 * Holder.createHolder builds the instance, and its constructor already builds the client with a
 * signed URL. connect opens the socket and starts two RxJava timers: one reconnects every 5
 * seconds while the socket is closed, and the other sends a heartbeat every 60 seconds.
 * closeConnect stops both timers, closes the socket and clears the Holder, so the next
 * createHolder builds a fresh instance.
 */
package com.fendara.ziv.gossip.http.socket;

import android.util.Log;

import com.fendara.appcomm.AppConfig;
import com.fendara.commutils.MyStringUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.helper.AESBase64EncodeUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MsgWebSocketClient {
    private static final String TAG = "MsgWebSocketClient";
    private WebSocketClient webSocketClient;
    private SocketCallBack call;
    private CompositeDisposable disposable;
    /**
     * Holds the heartbeat JSON built in initSocket. It captures the logged-in user's id at build
     * time, and the 60-second timer resends this exact string.
     */
    private String pingStr;
    private String roomId;
    LocalRepository localApi;

    /**
     * The constructor is private, so instances come only from Holder.createHolder. The socket is
     * built here but not opened until connect.
     */
    private MsgWebSocketClient(String roomId, SocketCallBack call){
        this.call = call;
        this.roomId = roomId;
        localApi = AppInject.getAppComponent().getLocalRepository();
        disposable = new CompositeDisposable();
        initSocket();
    }

    /**
     * connect rebuilds the client only if closeConnect has nulled it; otherwise it opens the
     * client made in the constructor. Each call adds another pair of timers to the composite.
     */
    public void connect(){
        if(webSocketClient == null){
            initSocket();
        }
        webSocketClient.connect();

        // Observable.interval emits on RxJava's computation scheduler, so this check runs off the
        // caller's thread. Copying the field into a local first keeps a concurrent null from
        // closeConnect from breaking the check-then-reconnect sequence.
        Disposable dis = Observable.interval(5,TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                WebSocketClient client = webSocketClient;
                if(client != null){
                    if(client.isClosed()){
                        // 重新连接
                        client.reconnect();
                    }
                }
            }
        });
        disposable.add(dis);

        // The heartbeat goes through sendMsg, so a tick that arrives while the socket is not open
        // drops the heartbeat instead of queuing it.
        Disposable dis1 = Observable.interval(60,TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                sendMsg(pingStr);
            }
        });
        disposable.add(dis1);
    }

    /**
     * sendMsg sends only while the socket reports open. With no client or a closed one, the
     * message is discarded without any error.
     */
    public void sendMsg(String msg){
        WebSocketClient client = webSocketClient;
        if(client == null) return;
        if(client.isOpen()) {
            client.send(msg);
        }
    }

    /**
     * Disposing the timers first means no further reconnect ticks fire once closing starts. Any
     * exception from close is only logged.
     */
    public void closeConnect(){
        if(disposable != null)disposable.dispose();
        try {
            if (null != webSocketClient) {
                webSocketClient.close();
            }
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        } finally {
            // The finally block clears both references even when close throws, so the next
            // createHolder always builds a new instance.
            webSocketClient = null;
            Holder.clearClient();
        }
    }

    /**
     * While an instance exists, createHolder returns it unchanged and ignores the roomId and
     * callback it is given. Switching rooms therefore needs closeConnect first.
     */
    public static class Holder{
        private static MsgWebSocketClient  client = null;
        public static MsgWebSocketClient createHolder(String roomId, SocketCallBack call) {
            if(client == null){
                client = new MsgWebSocketClient(roomId, call);
            }
            return client;
        }
        public static void clearClient(){
            client = null;
        }
    }

    /**
     * Subclasses must implement Print and error. connectSuccess and connectClose only log by
     * default and may be overridden. The WebSocket library calls all four from its own thread.
     */
    public abstract static class SocketCallBack {
        public abstract void Print(String json);
        public abstract void error(int code);
        public void connectSuccess(){Log.e(TAG,"连接服务器成功");}
        public void connectClose(){Log.e(TAG,"服务器已断开连接");}
    }

    private void initSocket(){
        pingStr = "{\"method\":\"heartbeat\",\"msg_type\":\"MESSAGE\",\"body\":{\"user_id\":" + localApi.getLoginModel().getUser_id() + "}}";
        AppConfig appConfig = AppInject.getAppComponent().getAppConfig();
        String timestamp = "";
        // A positive server time from AppConfig takes priority over the device clock. Zero or less
        // falls back to the local time in seconds.
        if(appConfig.getServiceTime() <= 0){
            timestamp = "" + System.currentTimeMillis()/1000;
        } else {
            timestamp = "" + appConfig.getServiceTime();
        }
        // The signed string uses the timestamp's first 3 and last 5 characters, so 1234567890
        // becomes 12367890, while the URL carries the full value. A timestamp shorter than 5
        // characters makes substring throw.
        String temp = timestamp.substring(0,3) + timestamp.substring(timestamp.length() - 5);
        String nonceStr = MyStringUtil.createRandomStr(16);
        // 生成签名
        String str = "nonce_str=" + nonceStr + "&room_id=" + roomId + "&timestamp=" + temp + "&token=" + localApi.getToken();
        // The sign is the AESBase64EncodeUtil.encode output of nonce, room id, shortened timestamp
        // and token, joined as key=value pairs in alphabetical key order. It is URL-encoded
        // because it goes into the query string.
        String sign = URLEncoder.encode(AESBase64EncodeUtil.encode(str));

        // The base address comes from the gossip.server system property or a built-in default. Its
        // leading http is swapped for ws, so https becomes wss.
        String path = System.getProperty("gossip.server", "http://203.0.113.10:9504/").replaceFirst("^http", "ws");
        // The query repeats the signed values but with the full timestamp. Only sign is encoded,
        // so the other values must already be URI-safe or URI.create throws.
        String jsonStr = path + "?token=" + localApi.getToken() + "&room_id=" + roomId + "&timestamp="
                + timestamp + "&nonce_str=" + nonceStr + "&sign=" + sign ;

        webSocketClient = new WebSocketClient(URI.create(jsonStr)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                if(call != null) {
                    call.connectSuccess();
                }
            }

            @Override
            public void onMessage(String message) {
                // Each text frame is passed to Print unparsed.
                if(call != null) call.Print(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Logger.e("WebSocketClient onClose " + code + reason + remote);
                if(call != null) call.connectClose();
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                // Every error reaches the callback as code 0, and the exception itself appears
                // only in the printed stack trace.
                if(call != null) call.error(0);
            }
        };
    }

}
