// Stands in for the app's backend (stubs/server): the play-with endpoints of PlayAPI (games, player lists
// and details, companion certification, prices and segments, placing an order paid in coins with an
// optional coupon, order states, complaints, the random room) and the coupons (tickets) the room's coupon
// props also use.
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class PlayEndpoints {

    /** Coupon kind that can't be given away (CouponProp.type 21 福利券; 1 is 购物券). */
    static final int WELFARE = 21;

    /** A companion's certification for one game (game_auth_id = id). */
    public static final class GameAuth {
        public int id;
        public String user_id;
        public int game_id;
        public int price;
        public List<String> pics = new ArrayList<>();
        public String voice_url = "";
        public int voice_duration;
        public String introduce = "";
        public int platform;
        public int area;
        public String segment = "";
    }

    /** A play-with order; user_id is the buyer, play_user_id the companion. */
    public static final class PlayOrder {
        public int id;
        public String order_num;
        public String user_id;
        public String play_user_id;
        public int game_auth_id;
        public int game_id;
        public int price;
        public int num;
        public int ticket_price;
        public int paid;
        public String remark = "";
        public int state = 1;
        public String order_remark = "";
        public String reason = "";
        public String supple_ins = "";
        public String supple_pic = "";
        public int is_complaint;
        public long created = System.currentTimeMillis();
        public long changed = System.currentTimeMillis();
    }

    /** A coupon: used on an order (price off) or given in a room as a coupon prop. */
    public static final class Ticket {
        public int id;
        public String user_id;
        public String name;
        public String pic;
        public int price;
        public int kind;
        public String from;
        public long expire;
        public boolean used;
    }

    /** The play-with state kept in the {@link Store}. */
    public static final class State {
        public final List<GameAuth> auths = new ArrayList<>();
        public final List<PlayOrder> orders = new ArrayList<>();
        public final List<Ticket> tickets = new ArrayList<>();
        /** Users who got the new-user coupons. */
        final LinkedHashSet<String> ticketsGiven = new LinkedHashSet<>();
        boolean seeded;
        int nextAuth = 1;
        int nextOrder = 1;
        int nextTicket = 1;
    }

    static void register(StubServer s) {
        s.route("api/game/gameList", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("games")) {
                JsonObject g = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.get("id").getAsInt());
                m.put("game_name", g.get("game_name").getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("api/game/gameScreen", r -> {
            Account me = r.me();
            int gameId = r.i("game_id", 0);
            int sex = r.i("sex", 0);
            String city = r.p("city") == null ? "" : r.p("city").trim();
            List<Object> list = new ArrayList<>();
            for (GameAuth a : ranked(r.store)) {
                Account u = r.store.accounts.get(a.user_id);
                if (gameId != 0 && a.game_id != gameId) continue;
                if (sex != 0 && u.sex != sex) continue;
                if (!city.isEmpty() && !u.user_area.contains(city)) continue;
                list.add(detail(r, a, me));
            }
            return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", UserEndpoints.PAGE_SIZE)));
        });
        s.route("api/game/gameRecommend", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (GameAuth a : ranked(r.store)) {
                if (!a.user_id.equals(me.user_id) && list.size() < 10) list.add(detail(r, a, me));
            }
            return list;
        });
        s.route("api/game/gameDetails", r -> detail(r, auth(r.store, r.i("game_auth_id", 0)), r.me()));
        s.route("api/game/authGameList", r -> {
            r.me();
            Account u = r.user("user_id");
            List<Object> list = new ArrayList<>();
            for (GameAuth a : auths(r.store)) {
                if (!a.user_id.equals(u.user_id)) continue;
                JsonObject g = game(r.store, a.game_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("game_auth_id", a.id);
                m.put("game_bg", r.url(g.get("game_bg").getAsString()));
                m.put("game_logo", r.url(g.get("game_logo").getAsString()));
                m.put("game_name", g.get("game_name").getAsString());
                m.put("price", a.price);
                m.put("unit", g.get("unit").getAsString());
                m.put("total_order_num", orderCount(r.store, a));
                m.put("voice_url", a.voice_url);
                m.put("voice_duration", a.voice_duration);
                list.add(m);
            }
            return list;
        });
        s.route("api/game/orderPrice", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("order_prices")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("price", e.getAsInt());
                m.put("is_action", list.isEmpty() ? 1 : 0);
                list.add(m);
            }
            return list;
        });
        s.route("api/game/gameSegment", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : game(r.store, r.i("game_id", 0)).getAsJsonArray("segments")) list.add(e.getAsString());
            return list;
        });
        s.route("api/game/gameAuth", r -> {
            Account me = r.me();
            JsonObject g = game(r.store, r.i("game_id", 0));
            for (GameAuth a : auths(r.store)) {
                if (a.user_id.equals(me.user_id) && a.game_id == g.get("id").getAsInt()) throw ApiError.fail("你已认证过该游戏");
            }
            GameAuth a = new GameAuth();
            a.user_id = me.user_id;
            a.game_id = g.get("id").getAsInt();
            fill(r, a, g);
            a.id = r.store.play.nextAuth++;
            r.store.play.auths.add(a);
            return StubServer.ok("认证成功", new LinkedHashMap<>());
        });
        s.route("api/game/updateMasterSkill", r -> {
            Account me = r.me();
            GameAuth a = auth(r.store, r.i("game_auth_id", 0));
            if (!a.user_id.equals(me.user_id)) throw ApiError.fail("只能修改自己的技能");
            fill(r, a, game(r.store, a.game_id));
            return StubServer.ok("修改成功", new LinkedHashMap<>());
        });
        s.route("api/game/applyForGod", r -> {
            Account me = r.me();
            boolean master = false;
            for (GameAuth a : auths(r.store)) master |= a.user_id.equals(me.user_id);
            boolean ordered = false;
            for (PlayOrder o : r.store.play.orders) ordered |= o.user_id.equals(me.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("phone_status", me.phone != null && !me.phone.isEmpty() ? 1 : 0);
            m.put("new_user_status", ordered ? 0 : 1);
            m.put("is_auth_master", master ? 1 : 0);
            return m;
        });

        s.route("api/game/placeOrder", PlayEndpoints::placeOrder);
        s.route("api/game/orderDetails", r -> {
            Account me = r.me();
            PlayOrder o = order(r.store, r.i("order_id", 0), me);
            return orderJson(r, o, me);
        });
        s.route("api/game/chatOrderProgress", r -> {
            Account me = r.me();
            String other = r.need("chat_user_id", "用户不存在");
            List<Object> list = new ArrayList<>();
            for (int i = r.store.play.orders.size() - 1; i >= 0 && list.isEmpty(); i--) {
                PlayOrder o = r.store.play.orders.get(i);
                boolean mine = o.user_id.equals(me.user_id) && o.play_user_id.equals(other)
                        || o.play_user_id.equals(me.user_id) && o.user_id.equals(other);
                if (!mine) continue;
                tick(r.store, o);
                JsonObject g = game(r.store, o.game_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("state", o.state);
                m.put("type", o.user_id.equals(me.user_id) ? 1 : 2);
                m.put("game_logo", r.url(g.get("game_logo").getAsString()));
                m.put("game_name", g.get("game_name").getAsString());
                m.put("num", o.num);
                m.put("unit", g.get("unit").getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("api/game/updateOrderStatus", PlayEndpoints::updateOrderStatus);
        s.route("api/game/complaintLabel", r -> {
            r.me();
            return new ArrayList<>(r.store.strings("complaint_labels"));
        });
        s.route("api/game/orderComplaint", r -> {
            Account me = r.me();
            PlayOrder o = order(r.store, r.i("order_id", 0), me);
            if (!o.user_id.equals(me.user_id)) throw ApiError.fail("只有下单用户可以投诉");
            if (o.is_complaint == 1) throw ApiError.fail("该订单已投诉，请等待处理");
            String label = r.need("label", "请选择投诉原因");
            if (!r.store.strings("complaint_labels").contains(label)) throw ApiError.fail("请选择投诉原因");
            String phone = r.need("phone", "请输入联系电话");
            if (!phone.matches("1\\d{10}")) throw ApiError.fail("请输入正确的手机号");
            o.is_complaint = 1;
            Store.Report report = new Store.Report();
            report.reporter = me.user_id;
            report.reported = o.play_user_id;
            report.kind = "order " + o.order_num + " " + label;
            report.content = (r.p("remark") == null ? "" : r.p("remark")) + " " + phone + " " + (r.p("pic") == null ? "" : r.p("pic"));
            r.store.reports.add(report);
            return StubServer.ok("投诉已提交，我们会尽快处理", new LinkedHashMap<>());
        });
        s.route("api/game/singleRoom", r -> {
            Account me = r.me();
            List<String> open = new ArrayList<>();
            for (RoomEndpoints.Room room : r.store.room.rooms.values()) {
                if (!room.members.isEmpty() && room.pwd.isEmpty() && !room.members.contains(me.user_id)) open.add(room.room_id);
            }
            if (open.isEmpty()) throw ApiError.fail("暂时没有可以进入的房间");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("room_id", open.get(r.store.room.random.nextInt(open.size())));
            return m;
        });

        s.route("api/ticket/ticketList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Ticket t : tickets(r.store, me)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("price", t.price);
                m.put("ticket_name", t.name);
                m.put("type", t.from);
                m.put("expire_time", RoomEndpoints.day(t.expire) + "到期");
                m.put("ticket_pic", r.url(t.pic));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ticket_list", StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", UserEndpoints.PAGE_SIZE))));
            m.put("ticket_num", String.valueOf(list.size()));
            // a room with people in it, no password, that the user is not in: where a coupon can be used
            List<String> open = new ArrayList<>();
            for (RoomEndpoints.Room room : r.store.room.rooms.values()) {
                if (!room.members.isEmpty() && room.pwd.isEmpty() && !room.members.contains(me.user_id)) open.add(room.room_id);
            }
            m.put("game_room_id", open.isEmpty() ? "" : open.get(r.store.room.random.nextInt(open.size())));
            return m;
        });
    }

    // ------------------------------------------------------------------ certifications

    /** Certifications of existing users; seeded ones are made on first use. */
    static List<GameAuth> auths(Store store) {
        State st = store.play;
        if (!st.seeded) {
            st.seeded = true;
            for (JsonElement e : store.list("game_auths")) {
                JsonObject o = e.getAsJsonObject();
                Account u = store.accountByPhone(Store.str(o, "phone"));
                if (u == null) continue;
                GameAuth a = new GameAuth();
                a.id = st.nextAuth++;
                a.user_id = u.user_id;
                a.game_id = o.get("game_id").getAsInt();
                a.price = o.get("price").getAsInt();
                a.segment = Store.str(o, "segment");
                a.introduce = Store.str(o, "introduce");
                a.platform = o.get("platform").getAsInt();
                a.area = o.get("area").getAsInt();
                a.pics = Store.strings(o, "pics");
                st.auths.add(a);
            }
        }
        List<GameAuth> list = new ArrayList<>();
        for (GameAuth a : st.auths) {
            Account u = store.accounts.get(a.user_id);
            if (u != null && !u.cancelled) list.add(a);
        }
        return list;
    }

    /** Online companions first, then by orders taken. */
    private static List<GameAuth> ranked(Store store) {
        List<GameAuth> list = auths(store);
        Collections.sort(list, (a, b) -> {
            int online = Boolean.compare(store.sessions.containsValue(b.user_id), store.sessions.containsValue(a.user_id));
            return online != 0 ? online : orderCount(store, b) - orderCount(store, a);
        });
        return list;
    }

    public static GameAuth auth(Store store, int id) {
        for (GameAuth a : auths(store)) {
            if (a.id == id) return a;
        }
        throw ApiError.fail("该技能不存在或已下架");
    }

    static JsonObject game(Store store, int id) {
        for (JsonElement e : store.list("games")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.fail("游戏不存在");
    }

    private static int orderCount(Store store, GameAuth a) {
        int n = 0;
        for (PlayOrder o : store.play.orders) {
            if (o.game_auth_id == a.id && (o.state == 12 || o.state == 13)) n++;
        }
        return n;
    }

    /** Reads the certification form into a. */
    private static void fill(Req r, GameAuth a, JsonObject g) {
        int price = r.i("price", 0);
        boolean known = false;
        for (JsonElement e : r.store.list("order_prices")) known |= e.getAsInt() == price;
        if (!known) throw ApiError.fail("请选择接单价格");
        String segment = r.need("segment", "请选择段位");
        boolean segmentKnown = false;
        for (JsonElement e : g.getAsJsonArray("segments")) segmentKnown |= e.getAsString().equals(segment);
        if (!segmentKnown) throw ApiError.fail("请选择段位");
        int platform = r.i("platform", 0);
        if (platform < 1 || platform > 3) throw ApiError.fail("请选择手机系统");
        int area = r.i("area", 0);
        if (area < 1) throw ApiError.fail("请选择游戏大区");
        String voice = r.need("voice_url", "请上传一段语音");
        int duration = r.i("voice_duration", 0);
        if (duration < 1) throw ApiError.fail("请上传一段语音");
        String introduce = r.need("introduce", "请填写技能介绍");
        if (introduce.length() > 200) throw ApiError.fail("技能介绍不能超过200个字");
        if (CommEndpoints.hasSensitiveWord(r.store, introduce)) throw ApiError.fail("技能介绍包含敏感词，请修改");
        List<String> pics = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.need("game_pic", "请上传技能截图")).getAsJsonArray()) pics.add(e.getAsString());
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw ApiError.fail("技能截图格式错误");
        }
        if (pics.isEmpty()) throw ApiError.fail("请上传技能截图");
        a.price = price;
        a.segment = segment;
        a.platform = platform;
        a.area = area;
        a.voice_url = voice;
        a.voice_duration = duration;
        a.introduce = introduce;
        a.pics = pics;
    }

    /** The PlayDetailModel JSON of a as viewer sees it (with viewer's best coupon). */
    private static Map<String, Object> detail(Req r, GameAuth a, Account viewer) {
        Account u = r.store.accounts.get(a.user_id);
        JsonObject g = game(r.store, a.game_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.user_id);
        m.put("nickname", u.nickname);
        m.put("head_portrait", r.url(u.head_portrait));
        m.put("head_frame_uri", r.url(u.head_frame_uri));
        m.put("sex", u.sex);
        m.put("city", u.user_area);
        m.put("is_online", r.store.sessions.containsValue(u.user_id) ? 1 : 0);
        m.put("total_order_num", orderCount(r.store, a));
        m.put("game_auth_id", a.id);
        m.put("game_id", a.game_id);
        m.put("game_name", g.get("game_name").getAsString());
        m.put("game_logo", r.url(g.get("game_logo").getAsString()));
        m.put("price", a.price);
        m.put("unit", g.get("unit").getAsString());
        m.put("u_id", u.uid);
        m.put("introduce", a.introduce);
        m.put("segment", a.segment);
        m.put("platform", a.platform);
        m.put("area", a.area);
        List<String> slides = new ArrayList<>();
        for (String pic : a.pics) slides.add(r.url(pic));
        m.put("slide_show", slides);
        m.put("voice_url", a.voice_url);
        m.put("voice_duration", a.voice_duration);
        m.put("is_follow", r.store.isFollowing(viewer.user_id, u.user_id) ? 1 : 0);
        Ticket best = null;
        int count = 0;
        for (Ticket t : tickets(r.store, viewer)) {
            if (u == viewer) continue;
            count++;
            if (best == null || t.price > best.price) best = t;
        }
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("ticket_num", count);
        ticket.put("ticket_price", best == null ? 0 : best.price);
        ticket.put("ticket_id", best == null ? 0 : best.id);
        m.put("ticket", ticket);
        return m;
    }

    // ------------------------------------------------------------------ coupons

    /** The user's usable coupons (unused, not expired), soonest to expire first; new users get theirs here. */
    static List<Ticket> tickets(Store store, Account a) {
        State st = store.play;
        if (st.ticketsGiven.add(a.user_id)) {
            for (JsonElement e : store.list("new_user_tickets")) {
                JsonObject o = e.getAsJsonObject();
                for (int i = 0; i < o.get("count").getAsInt(); i++) {
                    Ticket t = new Ticket();
                    t.id = st.nextTicket++;
                    t.user_id = a.user_id;
                    t.name = Store.str(o, "name");
                    t.pic = Store.str(o, "pic");
                    t.price = o.get("price").getAsInt();
                    t.kind = o.get("kind").getAsInt();
                    t.from = Store.str(o, "from");
                    t.expire = System.currentTimeMillis() + o.get("days").getAsLong() * 24 * 3600 * 1000;
                    st.tickets.add(t);
                }
            }
        }
        List<Ticket> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Ticket t : st.tickets) {
            if (t.user_id.equals(a.user_id) && !t.used && t.expire > now) list.add(t);
        }
        Collections.sort(list, (x, y) -> Long.compare(x.expire, y.expire));
        return list;
    }

    // ------------------------------------------------------------------ orders

    static Object placeOrder(Req r) {
        Account me = r.me();
        GameAuth a = auth(r.store, r.i("game_auth_id", 0));
        if (a.user_id.equals(me.user_id)) throw ApiError.fail("不能给自己下单");
        if (r.store.blackList(a.user_id).contains(me.user_id)) throw ApiError.fail("对方已将你拉黑");
        int num = r.i("num", 1);
        if (num < 1) throw ApiError.fail("请选择数量");
        String remark = r.p("remark") == null ? "" : r.p("remark").trim();
        if (remark.length() > 50) throw ApiError.fail("备注不能超过50个字");
        Ticket ticket = null;
        int ticketId = r.i("ticket_id", 0);
        if (ticketId != 0) {
            for (Ticket t : tickets(r.store, me)) {
                if (t.id == ticketId) ticket = t;
            }
            if (ticket == null) throw new ApiError(402, "优惠券已失效，请重新选择");
        }
        int total = a.price * num;
        int off = ticket == null ? 0 : Math.min(ticket.price, total);
        int pay = total - off;
        if (me.diamonds < pay) throw new ApiError(401, "您的金币不足，请先完成充值");
        me.diamonds -= pay;
        if (ticket != null) ticket.used = true;
        PlayOrder o = new PlayOrder();
        o.id = r.store.play.nextOrder++;
        o.order_num = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.id);
        o.user_id = me.user_id;
        o.play_user_id = a.user_id;
        o.game_auth_id = a.id;
        o.game_id = a.game_id;
        o.price = a.price;
        o.num = num;
        o.ticket_price = off;
        o.paid = pay;
        o.remark = remark;
        r.store.play.orders.add(o);
        return StubServer.ok("下单成功，等待对方接单", new LinkedHashMap<>());
    }

    /** The order, when me is its buyer or its companion; its timeouts applied. */
    private static PlayOrder order(Store store, int id, Account me) {
        for (PlayOrder o : store.play.orders) {
            if (o.id != id) continue;
            if (!o.user_id.equals(me.user_id) && !o.play_user_id.equals(me.user_id)) break;
            tick(store, o);
            return o;
        }
        throw ApiError.fail("订单不存在");
    }

    /**
     * Not accepted in time → auto-refused (4); refund asked and not answered in time → refunded (10);
     * settlement asked and not disputed in time → settled (13).
     */
    private static void tick(Store store, PlayOrder o) {
        long age = System.currentTimeMillis() - o.changed;
        if (o.state == 1 && age > store.conf("order_accept_minutes") * 60000L) setState(store, o, 4);
        if (o.state == 11 && age > store.conf("order_refund_auto_hours") * 3600000L) setState(store, o, 10);
        if (o.state == 7 && age > store.conf("order_refund_auto_hours") * 3600000L) setState(store, o, 13);
    }

    /** Moves the order; refunds the buyer or pays the companion where the state says so. */
    private static void setState(Store store, PlayOrder o, int state) {
        o.state = state;
        o.changed = System.currentTimeMillis();
        if (state == 2 || state == 3 || state == 4 || state == 9 || state == 10) {
            Account buyer = store.accounts.get(o.user_id);
            if (buyer != null) buyer.diamonds += o.paid;
        } else if (state == 12 || state == 13) {
            Account player = store.accounts.get(o.play_user_id);
            if (player != null) player.diamonds += o.paid;
        }
    }

    static Object updateOrderStatus(Req r) {
        Account me = r.me();
        PlayOrder o = order(r.store, r.i("order_id", 0), me);
        int state = r.i("state", 0);
        boolean buyer = o.user_id.equals(me.user_id);
        // state → who may set it, from which states
        List<Integer> from;
        boolean byBuyer;
        switch (state) {
            case 2: byBuyer = true; from = Arrays.asList(1); break;
            case 3: byBuyer = false; from = Arrays.asList(1); break;
            case 5: byBuyer = false; from = Arrays.asList(1); break;
            case 6: byBuyer = false; from = Arrays.asList(11); break;
            case 7: byBuyer = false; from = Arrays.asList(5, 6, 8); break;
            case 9: byBuyer = false; from = Arrays.asList(5, 6, 8); break;
            case 10: byBuyer = false; from = Arrays.asList(11); break;
            case 11: byBuyer = true; from = Arrays.asList(5); break;
            case 12: byBuyer = true; from = Arrays.asList(1, 5, 6, 7, 8); break;
            default: throw ApiError.fail("参数错误: state");
        }
        if (buyer != byBuyer) throw ApiError.fail("无权进行该操作");
        if (!from.contains(o.state)) throw ApiError.fail("订单状态已变化，请刷新后重试");
        if (state == 11 || state == 7) {
            o.reason = r.need("reason", state == 11 ? "请选择退款原因" : "请选择结算原因");
            o.supple_ins = r.p("supple_ins") == null ? "" : r.p("supple_ins").trim();
            if (state == 7) {
                JsonArray pics;
                try {
                    pics = new JsonParser().parse(r.need("supple_pic", "请上传截图")).getAsJsonArray();
                } catch (RuntimeException e) {
                    if (e instanceof ApiError) throw e;
                    throw ApiError.fail("截图格式错误");
                }
                if (pics.size() == 0) throw ApiError.fail("请上传截图");
                o.supple_pic = pics.toString();
            }
        }
        setState(r.store, o, state);
        return StubServer.ok("操作成功", new LinkedHashMap<>());
    }

    private static Map<String, Object> orderJson(Req r, PlayOrder o, Account me) {
        boolean buyer = o.user_id.equals(me.user_id);
        Account other = r.store.accounts.get(buyer ? o.play_user_id : o.user_id);
        JsonObject g = game(r.store, o.game_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("state", o.state);
        m.put("is_place_order", buyer ? 1 : 0);
        m.put("is_complaint", o.is_complaint);
        m.put("apply_finish", o.state == 5 || o.state == 6 || o.state == 8 ? 1 : 0);
        m.put("play_user_id", o.play_user_id);
        m.put("user_id", o.user_id);
        m.put("nickname", other.nickname);
        m.put("head_portrait", r.url(other.head_portrait));
        m.put("game_name", g.get("game_name").getAsString());
        m.put("game_logo", r.url(g.get("game_logo").getAsString()));
        m.put("game_auth_id", o.game_auth_id);
        m.put("price", String.valueOf(o.price));
        m.put("unit", g.get("unit").getAsString());
        m.put("num", o.num);
        m.put("order_num", o.order_num);
        m.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.created)));
        m.put("total_price", String.valueOf(o.price * o.num));
        m.put("ticket_price", o.ticket_price);
        m.put("remark", o.remark);
        m.put("order_remark", o.order_remark);
        return m;
    }
}
