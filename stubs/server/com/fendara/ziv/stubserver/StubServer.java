// Stands in for the app's backend (the Retrofit host https://api.service.example/, the STS host, the
// upload storage, WeChat's sign-in API and the room socket): one HTTP + WebSocket server on one port,
// its state kept in memory and seeded from stubs/server/seed.json.
package com.fendara.ziv.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code java com.fendara.ziv.stubserver.StubServer PORT} (0 or no argument = a free port), or in
 * process: {@code StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();}. The app is pointed
 * at it with the system property {@code gossip.server = s.baseUrl()}.
 */
public class StubServer {

    /** Success code of the app's NetResult. */
    public static final int OK = 10000;
    /** Login expired: RxHelper turns it into a forced logout. */
    public static final int LOGIN_EXPIRED = 10017;
    /** Any other refusal: the app shows msg. */
    public static final int FAIL = 10001;
    /** Wrong or expired SMS code. */
    public static final int BAD_CODE = 10005;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one request: returns the data (or an {@link Answer}, or a {@link Raw}), or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private HttpServer http;
    private RoomSocket socket;
    private Front front;
    private ExecutorService pool;

    public StubServer(File seedFile) throws IOException {
        store = new Store(seedFile);
        CommEndpoints.register(this);
        UserEndpoints.register(this);
        RoomEndpoints.register(this);
        PlayEndpoints.register(this);
        HomeEndpoints.register(this);
        DynamicEndpoints.register(this);
        MallEndpoints.register(this);
        UnionEndpoints.register(this);
        EarningsEndpoints.register(this);
        NimEndpoints.register(this);
    }

    /** Starts a server on the given port (0 = any free port) with the seed file from {@link #seedFile()}. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(seedFile());
        server.listen(port);
        return server;
    }

    /** {@code -Dgossip.seed=FILE}, else stubs/server/seed.json below the working directory. */
    public static File seedFile() {
        return new File(System.getProperty("gossip.seed", "stubs/server/seed.json"));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        log("listening at " + server.baseUrl() + " (set -Dgossip.server=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    public void listen(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        socket = new RoomSocket(store, new InetSocketAddress(loopback, 0));
        socket.startAndWait();
        front = new Front(port, http.getAddress().getPort(), socket.getPort(), pool);
        front.start();
        // the seeded accounts' IM cards, now that the address of their pictures is known
        synchronized (store) {
            for (Store.Account a : store.accounts.values()) UserEndpoints.imCard(a, baseUrl());
        }
    }

    public void stop() {
        if (front != null) front.close();
        if (socket != null) socket.shutdown();
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() {
        return front.port();
    }

    /** The value for the system property gossip.server: http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public RoomSocket socket() {
        return socket;
    }

    /** The last SMS code issued for the phone (what the SMS gateway would have sent), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** Registers a handler for one path (no leading slash), e.g. "api/users/getUserInfo". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers a handler for every path starting with the prefix, e.g. "oss/". */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            path = URLDecoder.decode(path, "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            Req req = new Req(this, store, ex.getRequestMethod(), path, params, ex.getRequestHeaders(), body, base);
            log(req.method + " " + path + " " + Req.loggable(params));

            Handler handler = routes.get(path);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        break;
                    }
                }
            }
            if (handler == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            Object result;
            try {
                synchronized (store) {
                    result = handler.handle(req);
                }
            } catch (ApiError e) {
                log("  -> " + e.code + " " + e.getMessage());
                sendJson(ex, envelope(e.code, e.getMessage(), null));
                return;
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                send(ex, raw.status, raw.contentType, raw.body, raw.headers);
            } else if (result instanceof Answer) {
                Answer answer = (Answer) result;
                sendJson(ex, envelope(OK, answer.msg, answer.data));
            } else {
                sendJson(ex, envelope(OK, "请求成功", result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    /** The NetResult JSON: ret and code carry the same value. */
    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ret", code);
        map.put("code", code);
        map.put("msg", msg);
        if (data != null) map.put("data", data);
        return map;
    }

    private void sendJson(HttpExchange ex, Object value) throws IOException {
        String json = GSON.toJson(value);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** A success with the message the screen shows. */
    public static final class Answer {
        final String msg;
        final Object data;

        Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static Answer ok(String msg, Object data) {
        return new Answer(msg, data);
    }

    /** A reply outside the NetResult envelope (files, WeChat's JSON, pages). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Raw json(Object value) {
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Raw text(int status, String type, String text) {
        return new Raw(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Used by list endpoints: the page (1-based) of the list, size rows. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new java.util.ArrayList<>(all.subList(from, to));
    }
}
