// Stands in for the app's backend (stubs/server): one request, its query/form map merged, the session
// read from `token` (the signing fields sign, nonce_str, timestamp, i_mei, mobile_type, system_type and
// version are accepted and ignored).
package com.fendara.ziv.stubserver;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Req {
    static final Set<String> IGNORED = new HashSet<>(Arrays.asList(
            "sign", "nonce_str", "timestamp", "i_mei", "mobile_type", "system_type", "version"));

    public final StubServer server;
    public final Store store;
    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Headers headers;
    public final byte[] body;
    /** The server's address as the client reached it, ending in '/'. */
    public final String base;

    Req(StubServer server, Store store, String method, String path, Map<String, String> params,
        Headers headers, byte[] body, String base) {
        this.server = server;
        this.store = store;
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.body = body;
        this.base = base;
    }

    /** The parameter, or null when absent. */
    public String p(String key) {
        return params.get(key);
    }

    /** The parameter, or an error with the message when absent or empty. */
    public String need(String key, String msg) {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) throw ApiError.fail(msg);
        return value.trim();
    }

    public int i(String key, int def) {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数错误: " + key);
        }
    }

    /** The signed-in account; a missing or unknown token answers the login-expired code. */
    public Store.Account me() {
        Store.Account account = meOrNull();
        if (account == null) throw new ApiError(StubServer.LOGIN_EXPIRED, "登录已过期，请重新登录");
        return account;
    }

    public Store.Account meOrNull() {
        String token = params.get("token");
        if (token == null) token = params.get("access_token");
        return store.accountByToken(token);
    }

    /** The account with this user_id, or an error. */
    public Store.Account user(String key) {
        Store.Account account = store.accounts.get(need(key, "用户不存在"));
        if (account == null || account.cancelled) throw ApiError.fail("用户不存在");
        return account;
    }

    /** Replaces {base} in seed strings with this server's address. */
    public String url(String seedValue) {
        return seedValue == null ? null : seedValue.replace("{base}", base);
    }

    static String loggable(Map<String, String> params) {
        List<String> shown = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!IGNORED.contains(e.getKey())) shown.add(e.getKey() + "=" + e.getValue());
        }
        return shown.isEmpty() ? "" : shown.toString();
    }
}
