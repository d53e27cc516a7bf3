// Stands in for the app's backend (stubs/server): its state, kept in memory and seeded from seed.json
// (catalogue data and a few existing accounts). Handlers run one at a time (synchronized on the store).
package com.fendara.ziv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    /** One account (a user). Lists hold the profile's tags. */
    public static final class Account {
        public String user_id;
        public String uid;
        public String room_id;
        public String phone;
        public String openid;
        public String wy_token;
        public String invite_code;
        public String inviter_id;
        public String nickname = "";
        public String head_portrait = "";
        public int sex;
        public String signature = "";
        public String cover = "";
        public String user_area = "";
        public String stature = "";
        public String profession = "";
        public String income = "";
        public String birthday = "";
        public String head_frame_uri = "";
        public List<String> often_play = new ArrayList<>();
        public List<String> personal_label = new ArrayList<>();
        public List<String> hobby = new ArrayList<>();
        public List<String> intent = new ArrayList<>();
        public int wealth_value;
        public int charm_value;
        public long gold;
        public long diamonds;
        public double money;
        public String young_password;
        public int y_mode;
        public int wx_auth;
        public int is_auth;
        public int welcome_id;
        public int nickname_changes;
        public long share_gold;
        public LocalDate share_day;
        public boolean cancelled;
        public boolean first_login_done;
        public long created = System.currentTimeMillis();
    }

    public static final class SmsCode {
        public final String code;
        public final String type;
        public final long issued;

        SmsCode(String code, String type, long issued) {
            this.code = code;
            this.type = type;
            this.issued = issued;
        }
    }

    /** A visit: visitor opened the page of visited. */
    public static final class Visit {
        public final String visitor;
        public final String visited;
        public long time;

        Visit(String visitor, String visited, long time) {
            this.visitor = visitor;
            this.visited = visited;
            this.time = time;
        }
    }

    public static final class Photo {
        public int id;
        public String user_id;
        public String photo_url;
        public String thumb_url;
        public int url_type;
        public int is_free;
        public String price;
        public String duration;
    }

    public static final class Report {
        public String reporter;
        public String reported;
        public String kind;
        public String content;
        public long time = System.currentTimeMillis();
    }

    /** A recharge order; the billing stand-in never marks one paid. */
    public static final class Order {
        public String order_no;
        public String user_id;
        public int recharge_id;
        public String channel;
        public String money;
        public String state = "unpaid";
        public long created = System.currentTimeMillis();
    }

    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static final class SignState {
        public LocalDate last;
        public int streak;
    }

    public final JsonObject seed;
    public final JsonObject config;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** user_id → the user_ids they follow, oldest first. */
    public final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    /** user_id → the user_ids they blocked, oldest first. */
    public final Map<String, LinkedHashSet<String>> blacks = new HashMap<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Photo> photos = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, SignState> signs = new HashMap<>();
    /** user_id → gift_id → how many of that gift the user received. */
    public final Map<String, Map<Integer, Integer>> receivedGifts = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    /** STS SecurityToken → expiry (ms). */
    public final Map<String, Long> stsTokens = new HashMap<>();
    /** WeChat access_token → openid. */
    public final Map<String, String> wxTokens = new HashMap<>();
    /** The state of the home, moments, mall, union and earnings endpoints. */
    public final HomeEndpoints.State home = new HomeEndpoints.State();
    public final DynamicEndpoints.State dynamic = new DynamicEndpoints.State();
    public final MallEndpoints.State mall = new MallEndpoints.State();
    public final UnionEndpoints.State union = new UnionEndpoints.State();
    public final EarningsEndpoints.State earnings = new EarningsEndpoints.State();
    /** Rooms, seats, gifts, red packets and backpacks: see RoomEndpoints. */
    public final RoomEndpoints.State room = new RoomEndpoints.State();
    /** Game certifications, play-with orders and coupons: see PlayEndpoints. */
    public final PlayEndpoints.State play = new PlayEndpoints.State();
    /** The IM kit's red packets: see NimEndpoints. */
    public final NimEndpoints.State nim = new NimEndpoints.State();

    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1;
    private int nextPhoto = 1;
    private int nextOrder = 1;

    public Store(File seedFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        config = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = newAccount();
            a.phone = str(u, "phone");
            a.nickname = str(u, "nickname");
            a.head_portrait = "{base}img/head_" + a.uid + ".png";
            a.sex = u.has("sex") ? u.get("sex").getAsInt() : 0;
            a.signature = str(u, "signature");
            a.user_area = str(u, "user_area");
            a.birthday = str(u, "birthday");
            a.personal_label = strings(u, "personal_label");
            a.hobby = strings(u, "hobby");
            a.intent = strings(u, "intent");
            a.wealth_value = u.has("wealth_value") ? u.get("wealth_value").getAsInt() : 0;
            a.charm_value = u.has("charm_value") ? u.get("charm_value").getAsInt() : 0;
            if (u.has("diamonds")) a.diamonds = u.get("diamonds").getAsLong();
            if (u.has("money")) a.money = u.get("money").getAsDouble();
            a.first_login_done = true;
        }
    }

    public int conf(String key) {
        return config.get(key).getAsInt();
    }

    public JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    public List<String> strings(String key) {
        return strings(seed, key);
    }

    /** Creates an account with its ids, its own room id, its IM token and invite code. */
    public Account newAccount() {
        int n = nextUser++;
        Account a = new Account();
        a.user_id = String.valueOf(100000 + n);
        a.uid = String.valueOf(8000000 + n);
        a.room_id = String.valueOf(200000 + n);
        a.wy_token = hex(16);
        a.invite_code = inviteCode(n);
        a.gold = conf("new_user_gold");
        a.diamonds = conf("new_user_diamonds");
        accounts.put(a.user_id, a);
        return a;
    }

    /** Signs the account in: a new session token; the account's earlier sessions end. */
    public String newSession(Account a) {
        sessions.values().removeIf(id -> id.equals(a.user_id));
        String token = hex(16);
        sessions.put(token, a.user_id);
        return token;
    }

    public void endSessions(Account a) {
        sessions.values().removeIf(id -> id.equals(a.user_id));
    }

    public Account accountByToken(String token) {
        if (token == null) return null;
        String id = sessions.get(token);
        Account a = id == null ? null : accounts.get(id);
        return a == null || a.cancelled ? null : a;
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!a.cancelled && phone != null && phone.equals(a.phone)) return a;
        }
        return null;
    }

    public Account accountByOpenid(String openid) {
        for (Account a : accounts.values()) {
            if (!a.cancelled && openid != null && openid.equals(a.openid)) return a;
        }
        return null;
    }

    public Account accountByUid(String uid) {
        for (Account a : accounts.values()) {
            if (!a.cancelled && uid != null && (uid.equals(a.uid) || uid.equals(a.user_id))) return a;
        }
        return null;
    }

    public Account accountByInviteCode(String code) {
        for (Account a : accounts.values()) {
            if (!a.cancelled && code != null && code.equalsIgnoreCase(a.invite_code)) return a;
        }
        return null;
    }

    public Set<String> following(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public boolean isFollowing(String from, String to) {
        return following(from).contains(to);
    }

    public List<String> fansOf(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> e : follows.entrySet()) {
            Account fan = accounts.get(e.getKey());
            if (fan != null && !fan.cancelled && e.getValue().contains(userId)) fans.add(e.getKey());
        }
        return fans;
    }

    public Set<String> blackList(String userId) {
        return blacks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public int nextPhotoId() {
        return nextPhoto++;
    }

    public String nextOrderNo() {
        return "R" + System.currentTimeMillis() + String.format("%04d", nextOrder++);
    }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    public String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static String inviteCode(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        long v = n * 7919L + 104729L;
        for (int i = 0; i < 5; i++) {
            sb.append(chars.charAt((int) (v % chars.length())));
            v /= chars.length();
        }
        return sb.toString();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsString());
        }
        return list;
    }
}
