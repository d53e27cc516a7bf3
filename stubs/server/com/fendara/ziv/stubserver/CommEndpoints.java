// Stands in for the app's backend (stubs/server): the common endpoints of CommAPI (SMS code standing in
// for the SMS gateway, banners, id-card auth state, black-list check, recharge options and the pay calls
// as a billing stand-in whose orders stay unpaid, share, word check, server time), the STS token and the
// upload storage standing in for Aliyun OSS, WeChat's sign-in API (sns/oauth2/access_token, sns/userinfo),
// and placeholder images and pages for the URLs it hands out.
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class CommEndpoints {

    static void register(StubServer s) {
        s.route("register/getSmsCode", r -> {
            String phone = r.need("phone", "请输入手机号");
            UserEndpoints.checkPhone(phone);
            String type = r.p("sms_type") == null ? "" : r.p("sms_type");
            Account me = r.meOrNull();
            if ("3".equals(type)) {
                Account owner = r.store.accountByPhone(phone);
                if (owner != null && owner != me) throw ApiError.fail("该手机号已绑定其他账号");
            }
            String code = r.store.digits(r.store.conf("sms_code_length"));
            r.store.smsCodes.put(phone, new Store.SmsCode(code, type, System.currentTimeMillis()));
            StubServer.log("SMS to " + phone + ": your code is " + code + " (sms_type " + type + ")");
            return StubServer.ok("验证码已发送", new LinkedHashMap<>());
        });
        s.route("server/timer/serviceTime", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("timestamp", System.currentTimeMillis() / 1000);
            return m;
        });
        s.route("api/home/bannerList", r -> {
            r.me();
            int type = r.i("type", 1);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("type").getAsInt() != type) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("img_url", r.url(b.get("img_url").getAsString()));
                m.put("banner_name", b.get("banner_name").getAsString());
                m.put("h5_url", r.url(b.get("h5_url").getAsString()));
                m.put("room_id", b.get("room_id").getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("api/idCard/isAuth", r -> {
            Account me = r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_auth", me.is_auth);
            m.put("room_id", me.room_id);
            return m;
        });
        s.route("api/idCard/authentication", r -> {
            Account me = r.me();
            String name = r.need("name", "请输入真实姓名");
            String idCard = r.need("id_card", "请输入身份证号");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw ApiError.fail("请输入正确的身份证号");
            if (me.is_auth == 1) throw ApiError.fail("您已完成实名认证");
            StubServer.log("  id card of " + me.user_id + ": " + name);
            me.is_auth = 1;
            return StubServer.ok("认证成功", new LinkedHashMap<>());
        });
        s.route("api/users/isInBlack", r -> {
            Account me = r.me();
            Account other = r.user("user_id");
            if (r.store.blackList(me.user_id).contains(other.user_id)) throw ApiError.fail("你已将对方拉黑");
            if (r.store.blackList(other.user_id).contains(me.user_id)) throw ApiError.fail("对方已将你拉黑");
            return StubServer.ok("success", new LinkedHashMap<>());
        });
        s.route("api/manage/checkWord", r -> {
            r.me();
            String content = r.p("content") == null ? "" : r.p("content");
            String masked = content;
            for (String word : r.store.strings("sensitive_words")) {
                masked = masked.replace(word, stars(word.length()));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_danger", masked.equals(content) ? 0 : 1);
            m.put("content", masked);
            return m;
        });

        s.route("api/recharge/rechargeList", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("recharge")) list.add(e);
            return list;
        });
        s.route("api/recharge/wxPay", r -> {
            Store.Order order = newOrder(r, "wx");
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("partnerid", "stub-partner");
            // The prepayid and sign here do not come from WeChat Pay. The prepayid is this store's
            // order number with a wx prefix. The sign is the first 32 hex digits of a SHA-256 of
            // order number, nonce and time, upper-cased, not WeChat's signature over the sorted
            // parameters with the merchant key.
            m.put("prepayid", "wx" + order.order_no);
            m.put("packages", "Sign=WXPay");
            m.put("noncestr", r.store.hex(8));
            m.put("timestamp", String.valueOf(now));
            m.put("sign", sha256(order.order_no + m.get("noncestr") + now).substring(0, 32).toUpperCase());
            m.put("deduct_money", 0);
            return m;
        });
        s.route("api/recharge/aliPay", r -> {
            Store.Order order = newOrder(r, "ali");
            // The pay string carries only app_id, method, out_trade_no, total_amount and subject.
            // It is signed with a plain SHA-256 hex digest, where Alipay's order string is signed
            // with an RSA key.
            String pay = "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.order_no
                    + "&total_amount=" + order.money + "&subject=recharge-" + order.recharge_id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("payData", pay + "&sign=" + sha256(pay));
            m.put("deduct_money", "0");
            return m;
        });

        s.route("api/rooms/shareRoom", r -> shareModel(r, r.me()));
        s.route("V2/Sign/shareSuccess", r -> {
            Account me = r.me();
            LocalDate today = LocalDate.now();
            String msg = "今日分享奖励已领取";
            if (!today.equals(me.share_day)) {
                int reward = r.store.conf("share_reward_gold");
                me.share_day = today;
                me.share_gold += reward;
                me.gold += reward;
                msg = "分享成功，获得" + reward + "金币";
            }
            return StubServer.ok(msg, shareModel(r, me));
        });
        s.routePrefix("share/", r -> page(r.path, "分享"));
        s.routePrefix("h5/", r -> page(r.path, "活动"));

        // STS token for the upload storage (the app's AliOssHelper); not signed, no session
        s.route("sts.php", r -> {
            long valid = r.store.conf("sts_valid_seconds") * 1000L;
            String token = r.store.hex(24);
            r.store.stsTokens.put(token, System.currentTimeMillis() + valid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 200);
            m.put("AccessKeyId", "STS." + r.store.hex(8));
            m.put("AccessKeySecret", r.store.hex(16));
            m.put("Expiration", Instant.ofEpochMilli(System.currentTimeMillis() + valid).toString());
            m.put("SecurityToken", token);
            return m;
        });
        s.routePrefix("oss/", CommEndpoints::oss);
        s.routePrefix("img/", r -> new StubServer.Raw(200, "image/png", png(r.path)));

        s.route("sns/oauth2/access_token", CommEndpoints::wxAccessToken);
        s.route("sns/userinfo", CommEndpoints::wxUserInfo);
    }

    static boolean hasSensitiveWord(Store store, String text) {
        for (String word : store.strings("sensitive_words")) {
            if (text.contains(word)) return true;
        }
        return false;
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append('*');
        return sb.toString();
    }

    private static Store.Order newOrder(Req r, String channel) {
        Account me = r.me();
        if (me.y_mode == 1) throw ApiError.fail("为落实未成年人保护，您当前不可充值");
        int id = r.i("recharge_id", 0);
        JsonObject item = null;
        for (JsonElement e : r.store.list("recharge")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) item = e.getAsJsonObject();
        }
        if (item == null) throw ApiError.fail("充值选项不存在");
        Store.Order order = new Store.Order();
        order.order_no = r.store.nextOrderNo();
        order.user_id = me.user_id;
        order.recharge_id = id;
        order.channel = channel;
        order.money = item.get("money").getAsString();
        r.store.orders.add(order);
        StubServer.log("  order " + order.order_no + " (" + channel + ", " + order.money + " yuan) stays unpaid");
        return order;
    }

    private static Map<String, Object> shareModel(Req r, Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("share_gold", me.share_gold);
        m.put("share_url", r.base + "share/" + me.uid);
        return m;
    }

    private static StubServer.Raw page(String path, String title) {
        return StubServer.text(200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + path + "</p></body></html>");
    }

    /** PUT stores the body (needs the STS SecurityToken in x-oss-security-token); GET/HEAD serve it back. */
    private static Object oss(Req r) {
        String key = r.path.substring("oss/".length());
        if (key.isEmpty() || key.contains("..")) return StubServer.text(400, "text/plain", "bad object key");
        // POST is handled like PUT, storing the raw request body under the key. Real OSS
        // PostObject takes a multipart form upload instead.
        if ("PUT".equals(r.method) || "POST".equals(r.method)) {
            String token = r.headers.getFirst("x-oss-security-token");
            Long expiry = token == null ? null : r.store.stsTokens.get(token);
            // Only the token's presence and expiry are checked. Real OSS also needs the request
            // signed with the AccessKeySecret in the Authorization header, which is never read
            // here.
            if (expiry == null || expiry < System.currentTimeMillis()) {
                return StubServer.text(403, "text/plain", "security token missing, unknown or expired");
            }
            String type = r.headers.getFirst("Content-Type");
            r.store.files.put(key, new Store.StoredFile(r.body, type == null ? "application/octet-stream" : type));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", r.base + r.path);
            m.put("size", r.body.length);
            // Real OSS answers a PUT with an empty body and an ETag that is the upper-case MD5 of
            // the content. Here the body is JSON with url and size, and the ETag is the first 32
            // hex digits of the content's SHA-256, upper-cased.
            return StubServer.json(m).header("ETag", "\"" + sha256(r.body).substring(0, 32).toUpperCase() + "\"");
        }
        if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
            Store.StoredFile file = r.store.files.get(key);
            if (file == null) return StubServer.text(404, "text/plain", "no such object: " + key);
            return new StubServer.Raw(200, file.contentType, file.bytes);
        }
        return StubServer.text(405, "text/plain", "method not allowed");
    }

    // ------------------------------------------------------------------ WeChat sign-in stand-in

    private static Object wxAccessToken(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String code = r.p("code");
        // Only appid and code are checked, and any non-empty code other than "null" is accepted
        // again and again. WeChat also needs secret and grant_type=authorization_code and accepts
        // each code only once.
        if (r.p("appid") == null || r.p("appid").isEmpty()) {
            m.put("errcode", 41002);
            m.put("errmsg", "appid missing");
        } else if (code == null || code.isEmpty() || "null".equals(code)) {
            m.put("errcode", 41008);
            m.put("errmsg", "missing code");
        } else {
            // The openid and unionid are hashes of the code, so the same code always gives the
            // same user.
            String openid = "o" + sha256("openid:" + code).substring(0, 27);
            String token = r.store.hex(20);
            // The token is stored with no expiry, so sns/userinfo keeps taking it after the 7200
            // seconds claimed, unlike WeChat.
            r.store.wxTokens.put(token, openid);
            m.put("access_token", token);
            m.put("expires_in", 7200);
            m.put("refresh_token", r.store.hex(20));
            m.put("openid", openid);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", "u" + sha256("unionid:" + code).substring(0, 27));
        }
        return StubServer.json(m);
    }

    private static Object wxUserInfo(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String openid = r.p("openid");
        String owner = r.p("access_token") == null ? null : r.store.wxTokens.get(r.p("access_token"));
        if (owner == null) {
            m.put("errcode", 40001);
            m.put("errmsg", "invalid credential, access_token is invalid or not latest");
        } else if (!owner.equals(openid)) {
            m.put("errcode", 40003);
            m.put("errmsg", "invalid openid");
        } else {
            // The profile is made up from the openid's hash, not taken from a WeChat account: sex
            // is 1 or 2, and the city is one of six.
            String[] cities = {"北京", "上海", "广州", "深圳", "杭州", "成都"};
            int h = Math.abs(openid.hashCode());
            m.put("openid", openid);
            m.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
            m.put("sex", h % 2 + 1);
            m.put("province", "");
            m.put("city", cities[h % cities.length]);
            m.put("country", "CN");
            m.put("headimgurl", r.base + "img/wx_" + openid.substring(openid.length() - 8) + ".png");
            m.put("privilege", new ArrayList<>());
            m.put("unionid", "u" + openid.substring(1));
        }
        return StubServer.json(m);
    }

    // ------------------------------------------------------------------ helpers

    static String sha256(String text) {
        return sha256(text.getBytes(StandardCharsets.UTF_8));
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small solid PNG whose colour follows the name, standing in for the pictures the data names. */
    static byte[] png(String name) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int h = name.hashCode();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
