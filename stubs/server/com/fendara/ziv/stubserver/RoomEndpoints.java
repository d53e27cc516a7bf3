// Stands in for the app's backend (stubs/server): the room endpoints of RoomAPI (enter/quit a room, room
// settings, seats up/down/lock/mute, admins, members, themes, charm display, gifts from coins and from the
// backpack, lucky gifts, smashing eggs, coupon props, red packets, welcome and seat invitations, collect)
// and the frames the room socket pushes for them (the JSON of the room's custom IM attachments; a gift
// worth at least the seed's gift_notice_diamonds is told in every room).
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RoomEndpoints {

    /** Room levels of a user (RoomModel.user_level, RoomMemberModel.user_level, my_role/else_role). */
    static final int OWNER = 1;
    static final int ADMIN = 2;
    static final int AUDIENCE = 3;

    /** One seat (1..9); the owner sits on seat 0, which is not in the list. */
    public static final class Seat {
        public int seat_id;
        public String user_id = "";
        public int seat_state = 1;  // 0 locked, 1 open
        public int voice_state = 1; // 0 muted, 1 open
    }

    /** A user's voice room; its id is the owner's room_id. */
    public static final class Room {
        public String room_id;
        public String owner_id;
        /** Set up by its owner (setRoomInfo) or seeded. */
        public boolean created;
        public String room_name = "";
        public String room_pic = "";
        public String room_signature = "";
        public String pwd = "";
        public int label_id;
        public int is_display_location = 1;
        public int is_pk;
        public int room_type = 1;
        public int theme_id;
        public int host_charm_display = 1;
        public int seat_charm_display = 1;
        public final List<Seat> seats = new ArrayList<>();
        public final LinkedHashSet<String> admins = new LinkedHashSet<>();
        /** Users in the room now, in order of entering. */
        public final LinkedHashSet<String> members = new LinkedHashSet<>();
        public final LinkedHashSet<String> collectors = new LinkedHashSet<>();
        /** user_id → charm received in this room. */
        public final Map<String, Long> charm = new HashMap<>();
        /** user_id → value given in this room; the top one is the room's rich user. */
        public final Map<String, Long> spent = new HashMap<>();
    }

    public static final class Theme {
        public int id;
        public String owner_id;
        public String theme_url;
        public int apply_state = 1;
    }

    public static final class RedPacket {
        public String packet_id;
        public String room_id;
        public String sender;
        public int total;
        public int num;
        public int left;
        public String des;
        public long created;  // seconds
        public long begin_at; // seconds
        public boolean closed;
        /** user_id → diamonds grabbed, in order. */
        public final Map<String, Integer> grabs = new LinkedHashMap<>();
        public final Map<String, Long> grabTimes = new HashMap<>();
    }

    /** The gift a sender keeps sending: the same flag while gift and receivers stay the same. */
    static final class Combo {
        String flag;
        int gift_id;
        String receivers;
        int count;
    }

    /** The room state kept in the {@link Store}. */
    public static final class State {
        public final Map<String, Room> rooms = new LinkedHashMap<>();
        public final List<Theme> themes = new ArrayList<>();
        /** user_id → gift_id → how many in the backpack. */
        public final Map<String, Map<Integer, Integer>> backpacks = new HashMap<>();
        public final List<RedPacket> redPackets = new ArrayList<>();
        final Map<String, Combo> combos = new HashMap<>();
        final Random random = new Random();
        int nextTheme = 1000;
        int nextPacket = 1;
    }

    static void register(StubServer s) {
        s.route("api/rooms/enterStudio", RoomEndpoints::enterStudio);
        s.route("api/roomMembers/quitStudio", RoomEndpoints::quitStudio);
        s.route("api/rooms/roomInfo", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            return baseInfo(r, room, me);
        });
        s.route("api/rooms/setRoomInfo", RoomEndpoints::setRoomInfo);
        s.route("api/rooms/collectRooms", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            boolean collect = !room.collectors.remove(me.user_id);
            if (collect) room.collectors.add(me.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_collect", collect ? 1 : 0);
            return StubServer.ok(collect ? "收藏成功" : "已取消收藏", m);
        });
        s.route("api/roomMembers/memberList", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            List<Object> list = new ArrayList<>();
            for (String id : ordered(room)) {
                Account a = r.store.accounts.get(id);
                if (a == null || a.cancelled) continue;
                Map<String, Object> m = UserEndpoints.userJson(r, a, me);
                m.put("user_level", level(room, a.user_id));
                list.add(m);
            }
            return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", UserEndpoints.PAGE_SIZE)));
        });
        s.route("api/roomMembers/upperMicrophone", RoomEndpoints::upSeat);
        s.route("api/roomMembers/downMicrophone", RoomEndpoints::downSeat);
        s.route("api/rooms/lockSeat", r -> seatSwitch(r, false));
        s.route("api/rooms/lockVoice", r -> seatSwitch(r, true));
        s.route("api/rooms/setAdminUser", r -> admin(r, true));
        s.route("api/rooms/cancelAdminUser", r -> admin(r, false));
        s.route("api/rooms/adminList", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            List<Object> list = new ArrayList<>();
            for (String id : room.admins) {
                Account a = r.store.accounts.get(id);
                if (a != null && !a.cancelled) list.add(UserEndpoints.userJson(r, a, me));
            }
            return list;
        });
        s.route("api/rooms/setStatistics", r -> {
            Account me = r.me();
            Room room = managed(r, me);
            int type = r.i("type", 0);
            int state = r.i("on_off_state", -1);
            if (type != 1 && type != 2) throw ApiError.fail("参数错误: type");
            if (state != 0 && state != 1) throw ApiError.fail("参数错误: on_off_state");
            if (type == 1) room.host_charm_display = state;
            else room.seat_charm_display = state;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("room_id", room.room_id);
            body.put("set_type", type);
            body.put("on_off_state", state);
            push(r, room, 40011, body);
            return StubServer.ok("设置成功", new LinkedHashMap<>());
        });

        s.route("api/rooms/backgroundList", r -> {
            Account me = r.me();
            int type = r.i("theme_type", 1);
            Room mine = room(r.store, me.room_id);
            List<Object> list = new ArrayList<>();
            if (type == 1) {
                for (JsonElement e : r.store.list("room_themes")) {
                    JsonObject t = e.getAsJsonObject();
                    int id = t.get("id").getAsInt();
                    list.add(themeJson(r, id, t.get("theme_url").getAsString(), 1, mine.theme_id == id));
                }
            } else {
                for (Theme t : r.store.room.themes) {
                    if (t.owner_id.equals(me.user_id)) list.add(themeJson(r, t.id, t.theme_url, t.apply_state, mine.theme_id == t.id));
                }
            }
            return list;
        });
        s.route("api/rooms/uploadBackground", r -> {
            Account me = r.me();
            Theme t = new Theme();
            t.id = r.store.room.nextTheme++;
            t.owner_id = me.user_id;
            t.theme_url = r.need("theme_url", "请上传背景图");
            r.store.room.themes.add(t);
            return StubServer.ok("上传成功", new LinkedHashMap<>());
        });
        s.route("api/rooms/setBackground", r -> {
            Account me = r.me();
            Room room = managed(r, me);
            int id = r.i("theme_id", 0);
            String url = themeUrl(r.store, id, room);
            if (url == null) throw ApiError.fail("背景不存在");
            room.theme_id = id;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("background_uri", r.url(url));
            push(r, room, 30009, body);
            return StubServer.ok("设置成功", new LinkedHashMap<>());
        });

        s.route("api/welcome/sendWelcomeMsg", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            Account to = r.user("receive_user_id");
            String text = r.store.list("welcome").get(0).getAsJsonObject().get("content").getAsString();
            for (JsonElement e : r.store.list("welcome")) {
                if (e.getAsJsonObject().get("id").getAsInt() == me.welcome_id) text = e.getAsJsonObject().get("content").getAsString();
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("room_id", room.room_id);
            body.put("send_user_id", me.user_id);
            body.put("send_nickname", me.nickname);
            putSender(r, room, me, body);
            body.put("receive_nickname", to.nickname);
            body.put("welcome_msg", text);
            push(r, room, 40050, body);
            return StubServer.ok("发送成功", new LinkedHashMap<>());
        });
        s.route("api/welcome/inviteWheat", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            Account to = r.user("receive_user_id");
            if (level(room, me.user_id) == AUDIENCE) throw ApiError.fail("只有房主和管理员可以邀请上麦");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("content", me.nickname + "邀请你上麦聊天");
            Map<String, Object> frame = frame(40051, body);
            if (r.server.socket() != null) r.server.socket().sendToUser(to.user_id, StubServer.GSON.toJson(frame));
            return StubServer.ok("邀请已发送", new LinkedHashMap<>());
        });

        s.route("api/gift/giftCategory", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("gift_categories")) list.add(e);
            return list;
        });
        s.route("api/gift/giftList", r -> {
            r.me();
            int category = r.i("gift_category_id", 1);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("category_id").getAsInt() == category) list.add(giftJson(r, g, 0));
            }
            return list;
        });
        s.route("api/gift/backpackGift", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : backpack(r.store, me).entrySet()) {
                if (e.getValue() > 0) list.add(giftJson(r, gift(r.store, e.getKey()), e.getValue()));
            }
            return list;
        });
        s.route("api/gift/sendGift", r -> send(r, "coin", true));
        s.route("api/gift/sendMultiGift", r -> send(r, "coin", false));
        s.route("api/gift/sendLuckyGift", r -> send(r, "lucky", true));
        s.route("api/gift/sendLuckyBagGift", r -> send(r, "prize", true));
        s.route("api/gift/sendHeartGift", r -> send(r, "prize", true));
        s.route("api/gift/sendBackpackGift", r -> send(r, "backpack", true));
        s.route("api/gift/emptyBackpack", RoomEndpoints::emptyBackpack);
        s.route("api/chat/sendPrivateGift", r -> {
            Account me = r.me();
            JsonObject gift = gift(r.store, r.i("gift_id", 0));
            Account to = r.user("receive_user_id");
            if (to == me) throw ApiError.fail("不能给自己送礼物");
            if (r.store.blackList(to.user_id).contains(me.user_id)) throw ApiError.fail("对方已将你拉黑");
            pay(me, gift, 1);
            give(r.store, null, me, to, gift, 1);
            return StubServer.ok("赠送成功", new LinkedHashMap<>());
        });
        s.route("api/eggs/smashEggs", RoomEndpoints::smashEggs);
        s.route("api/ticket/myProp", r -> {
            Account me = r.me();
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (PlayEndpoints.Ticket t : PlayEndpoints.tickets(r.store, me)) {
                String key = t.kind + ":" + t.price;
                Map<String, Object> m = groups.get(key);
                if (m == null) {
                    m = new LinkedHashMap<>();
                    m.put("id", t.id);
                    m.put("ticket_name", t.name);
                    m.put("ticket_pic", r.url(t.pic));
                    m.put("price", t.price);
                    m.put("expire_time", day(t.expire));
                    m.put("expire_text", day(t.expire) + "到期");
                    m.put("type", t.kind);
                    m.put("num", 0);
                    m.put("send_type", t.kind == PlayEndpoints.WELFARE ? 1 : 0);
                    groups.put(key, m);
                }
                m.put("num", (Integer) m.get("num") + 1);
            }
            return new ArrayList<Object>(groups.values());
        });
        s.route("api/ticket/sendTicket", RoomEndpoints::sendTicket);

        s.route("api/redPacket/sendRedPacket", RoomEndpoints::sendRedPacket);
        s.route("api/redPacket/getRedPacket", RoomEndpoints::getRedPacket);
        s.route("api/redPacket/getRedPacketTime", r -> {
            r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            return nextPacketTime(r.store, room.room_id);
        });
        s.route("api/redPacket/redPacketList", r -> {
            Account me = r.me();
            Room room = room(r.store, r.need("room_id", "房间不存在"));
            sweep(r.store);
            List<Object> list = new ArrayList<>();
            for (int i = r.store.room.redPackets.size() - 1; i >= 0; i--) {
                RedPacket p = r.store.room.redPackets.get(i);
                if (!p.room_id.equals(room.room_id) || p.closed) continue;
                Account from = r.store.accounts.get(p.sender);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("packet_id", p.packet_id);
                m.put("remain", p.num - p.grabs.size());
                m.put("des", p.des);
                m.put("created_at", p.created);
                m.put("begin_at", p.begin_at);
                m.put("nickname", from.nickname);
                m.put("head_portrait", r.url(from.head_portrait));
                m.put("state", p.grabs.containsKey(me.user_id) ? 1 : p.grabs.size() >= p.num ? 2 : 0);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("red_packet_time", nextPacketTime(r.store, room.room_id));
            m.put("data", list);
            return m;
        });
        s.route("api/redPacket/redPacketDetail", r -> {
            r.me();
            RedPacket p = packet(r.store, r.need("packet_id", "红包不存在"));
            Account from = r.store.accounts.get(p.sender);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickname", from.nickname);
            info.put("head_portrait", r.url(from.head_portrait));
            info.put("des", p.des);
            info.put("receive_num", p.grabs.size());
            info.put("total_num", p.num);
            info.put("receive_diamonds", p.total - p.left);
            info.put("total_diamonds", p.total);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> g : p.grabs.entrySet()) {
                Account a = r.store.accounts.get(g.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickname", a.nickname);
                m.put("head_portrait", r.url(a.head_portrait));
                m.put("uid", a.uid);
                m.put("diamonds", String.valueOf(g.getValue()));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", info);
            m.put("red_detail", list);
            return m;
        });
        s.route("api/redPacket/redPacketRecord", r -> {
            Account me = r.me();
            boolean received = r.i("type", 1) == 1;
            int inNum = 0, inDiamonds = 0, outNum = 0, outDiamonds = 0;
            List<Object> list = new ArrayList<>();
            for (int i = r.store.room.redPackets.size() - 1; i >= 0; i--) {
                RedPacket p = r.store.room.redPackets.get(i);
                Integer got = p.grabs.get(me.user_id);
                if (got != null) {
                    inNum++;
                    inDiamonds += got;
                    if (received) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("nickname", r.store.accounts.get(p.sender).nickname);
                        m.put("diamonds", got);
                        m.put("created_at", time(p.grabTimes.get(me.user_id)));
                        m.put("packet_id", p.packet_id);
                        list.add(m);
                    }
                }
                if (p.sender.equals(me.user_id)) {
                    outNum++;
                    outDiamonds += p.total;
                    if (!received) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("nickname", me.nickname);
                        m.put("created_at", time(p.created * 1000));
                        m.put("packet_id", p.packet_id);
                        m.put("total_diamonds", String.valueOf(p.total));
                        m.put("num", p.num);
                        m.put("remain", p.num - p.grabs.size());
                        list.add(m);
                    }
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickname", me.nickname);
            info.put("head_portrait", r.url(me.head_portrait));
            info.put("receive_total_num", inNum);
            info.put("receive_total_diamonds", inDiamonds);
            info.put("send_total_num", outNum);
            info.put("send_total_diamonds", outDiamonds);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", info);
            m.put("data", list);
            return m;
        });
    }

    // ------------------------------------------------------------------ rooms

    /** The room with this id (every account owns one), made on first use; seeded rooms come set up. */
    public static Room room(Store store, String roomId) {
        Room room = store.room.rooms.get(roomId);
        if (room != null) return room;
        Account owner = null;
        for (Account a : store.accounts.values()) {
            if (a.room_id.equals(roomId)) owner = a;
        }
        if (owner == null || owner.cancelled) throw ApiError.fail("房间不存在");
        room = new Room();
        room.room_id = roomId;
        room.owner_id = owner.user_id;
        room.room_name = owner.nickname + "的房间";
        if (store.seed.has("rooms")) {
            for (JsonElement e : store.list("rooms")) {
                JsonObject o = e.getAsJsonObject();
                if (!Store.str(o, "owner_phone").equals(owner.phone)) continue;
                room.created = true;
                room.room_name = Store.str(o, "room_name");
                room.room_signature = Store.str(o, "room_signature");
                room.label_id = o.get("label_id").getAsInt();
                room.room_type = o.get("room_type").getAsInt();
            }
        }
        resize(room);
        store.room.rooms.put(roomId, room);
        return room;
    }

    /** The room the user is in now, or null. */
    public static Room currentRoom(Store store, String userId) {
        for (Room room : store.room.rooms.values()) {
            if (room.members.contains(userId)) return room;
        }
        return null;
    }

    /** The id of the room the user is in now, else the user's own room. */
    static String currentRoomId(Store store, Account a) {
        Room room = currentRoom(store, a.user_id);
        return room == null ? a.room_id : room.room_id;
    }

    static int level(Room room, String userId) {
        if (room.owner_id.equals(userId)) return OWNER;
        return room.admins.contains(userId) ? ADMIN : AUDIENCE;
    }

    /** The room of room_id when the user is its owner or an admin. */
    private static Room managed(Req r, Account me) {
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        if (level(room, me.user_id) == AUDIENCE) throw ApiError.fail("只有房主和管理员可以操作");
        return room;
    }

    private static int seatCount(int roomType) {
        return roomType == 1 ? 9 : 6;
    }

    /** Makes the seat list fit the room type; returns the users who lost their seat. */
    private static List<String> resize(Room room) {
        List<String> removed = new ArrayList<>();
        int count = seatCount(room.room_type);
        while (room.seats.size() > count) {
            Seat seat = room.seats.remove(room.seats.size() - 1);
            if (!seat.user_id.isEmpty()) removed.add(seat.user_id);
        }
        while (room.seats.size() < count) {
            Seat seat = new Seat();
            seat.seat_id = room.seats.size() + 1;
            room.seats.add(seat);
        }
        return removed;
    }

    private static Seat seatOf(Room room, String userId) {
        for (Seat seat : room.seats) {
            if (seat.user_id.equals(userId)) return seat;
        }
        return null;
    }

    private static Seat seat(Room room, int seatId) {
        if (seatId < 1 || seatId > room.seats.size()) throw ApiError.fail("麦位不存在");
        return room.seats.get(seatId - 1);
    }

    /** Owner, admins, then the others, each in order of entering. */
    private static List<String> ordered(Room room) {
        List<String> list = new ArrayList<>();
        if (room.members.contains(room.owner_id)) list.add(room.owner_id);
        for (String id : room.members) {
            if (room.admins.contains(id)) list.add(id);
        }
        for (String id : room.members) {
            if (!list.contains(id)) list.add(id);
        }
        return list;
    }

    static Object enterStudio(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        if (me.y_mode == 1) throw ApiError.fail("为落实未成年人保护，您当前不可进入聊天室");
        int level = level(room, me.user_id);
        if (!room.created && level != OWNER) throw ApiError.fail("房间还未开启");
        if (r.store.blackList(room.owner_id).contains(me.user_id)) throw ApiError.fail("你已被房主拉黑，无法进入该房间");
        String pwd = r.p("room_pwd") == null ? "" : r.p("room_pwd");
        if (!room.pwd.isEmpty() && level == AUDIENCE && !room.members.contains(me.user_id) && !room.pwd.equals(pwd)) {
            throw new ApiError(10041, pwd.isEmpty() ? "该房间已上锁，请输入密码" : "房间密码错误");
        }
        room.created = true;
        Room before = currentRoom(r.store, me.user_id);
        if (before != null && before != room) leave(r, before, me, me);
        if (room.members.add(me.user_id)) {
            for (String id : room.members) {
                if (id.equals(me.user_id) || r.server.socket() == null) continue;
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("user_level", level);
                body.put("person_num", room.members.size());
                body.put("nickname", me.nickname);
                body.put("signature", me.signature);
                body.put("enter_from", r.i("enter_type", 1));
                body.put("enter_user_id", me.user_id);
                body.put("head_portrait", r.url(me.head_portrait));
                body.put("wealth_level", UserEndpoints.level(r.store, "wealth", me.wealth_value));
                Map<String, Object> frame = frame(40000, body);
                int show = level(room, id) != AUDIENCE ? 1 : 0;
                frame.put("show_welcome", show);
                frame.put("show_invite_micro", show);
                r.server.socket().sendToUser(id, StubServer.GSON.toJson(frame));
            }
        }
        return page(r, room, me);
    }

    static Object quitStudio(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        Account who = r.p("user_id") == null || r.p("user_id").isEmpty() ? me : r.user("user_id");
        if (who != me) {
            int mine = level(room, me.user_id);
            if (mine == AUDIENCE || level(room, who.user_id) <= mine) throw ApiError.fail("你没有权限将TA踢出房间");
            if (!room.members.contains(who.user_id)) throw ApiError.fail("TA已不在房间");
        }
        leave(r, room, who, me);
        return StubServer.ok(who == me ? "已退出房间" : "已将TA踢出房间", new LinkedHashMap<>());
    }

    /** Takes the user out of the room (and off the seat) and tells the room; by is who did it. */
    private static void leave(Req r, Room room, Account who, Account by) {
        if (!room.members.remove(who.user_id)) return;
        Seat seat = seatOf(room, who.user_id);
        if (seat != null) seat.user_id = "";
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("room_id", room.room_id);
        body.put("user_id", who.user_id);
        body.put("user_level", level(room, who.user_id));
        body.put("is_on_seat", seat != null ? 1 : 0);
        body.put("room_seat", seatsJson(r, room));
        body.put("person_num", room.members.size());
        String frame = StubServer.GSON.toJson(frame(40009, body));
        if (r.server.socket() == null) return;
        if (who != by) {
            // a kicked user gets the frame too: the app leaves the room on its own exit frame
            r.server.socket().broadcast(room.room_id, frame);
        } else {
            for (String id : r.server.socket().usersIn(room.room_id)) {
                if (!id.equals(who.user_id)) r.server.socket().sendToUser(id, frame);
            }
        }
    }

    private static Map<String, Object> page(Req r, Room room, Account me) {
        Store store = r.store;
        Account owner = store.accounts.get(room.owner_id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_id", room.room_id);
        data.put("room_name", room.room_name);
        data.put("chat_id", Long.parseLong(room.room_id));
        data.put("room_type", room.room_type);
        data.put("user_level", level(room, me.user_id));
        data.put("is_pk", room.is_pk);
        data.put("is_start_pk", 0);
        data.put("person_num", room.members.size());
        data.put("room_signature", room.room_signature);
        data.put("host_charm_display", room.host_charm_display);
        data.put("seat_charm_display", room.seat_charm_display);
        boolean box = false;
        for (JsonElement e : store.list("gifts")) box |= isTreasure(e.getAsJsonObject());
        data.put("box_display", box ? 1 : 0);
        data.put("label_url", labelUrl(r, room));
        data.put("is_collect_room", room.collectors.contains(me.user_id) ? 1 : 0);
        data.put("box_msg", 1);
        data.put("lucky_gift_msg", 1);
        data.put("lucky_bag_msg", 1);
        data.put("heart_msg", 1);

        Map<String, Object> master = new LinkedHashMap<>();
        master.put("user_id", owner.user_id);
        master.put("uid", owner.uid);
        master.put("nickname", owner.nickname);
        master.put("pic", roomPic(r, room));
        master.put("is_online", room.members.contains(owner.user_id) ? 1 : 0);
        master.put("host_charm", room.charm.getOrDefault(owner.user_id, 0L));

        Map<String, Object> theme = new LinkedHashMap<>();
        String url = themeUrl(store, room.theme_id, room);
        theme.put("theme_uri", url == null ? "" : r.url(url));
        Map<String, Object> notice = new LinkedHashMap<>();
        List<String> lines = new ArrayList<>(store.strings("room_notice"));
        if (!room.room_signature.isEmpty()) lines.add("房间公告：" + room.room_signature);
        notice.put("content", lines);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_data", data);
        m.put("master_info", master);
        m.put("room_members", seatsJson(r, room));
        m.put("theme", theme);
        m.put("room_notice", notice);
        Map<String, Object> rich = rich(r, room);
        if (rich != null) m.put("rich_info", rich);
        return m;
    }

    private static Map<String, Object> baseInfo(Req r, Room room, Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_id", room.room_id);
        m.put("room_pic", roomPic(r, room));
        m.put("room_name", room.room_name);
        m.put("room_signature", room.room_signature);
        m.put("pwd", level(room, me.user_id) != AUDIENCE ? room.pwd : "");
        m.put("label_id", room.label_id);
        m.put("is_display_location", room.is_display_location);
        m.put("is_pk", room.is_pk);
        m.put("room_type", room.room_type);
        List<Object> labels = new ArrayList<>();
        for (JsonElement e : r.store.list("room_categories")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("label_id", o.get("category_id").getAsInt());
            label.put("name", o.get("category_name").getAsString());
            labels.add(label);
        }
        m.put("label_info", labels);
        return m;
    }

    static Object setRoomInfo(Req r) {
        Account me = r.me();
        Room room = managed(r, me);
        String name = r.need("room_name", "请输入房间名称");
        if (name.length() > 15) throw ApiError.fail("房间名称不能超过15个字");
        String signature = r.p("room_signature") == null ? room.room_signature : r.p("room_signature").trim();
        if (signature.length() > 100) throw ApiError.fail("房间公告不能超过100个字");
        if (CommEndpoints.hasSensitiveWord(r.store, name + signature)) throw ApiError.fail("房间信息包含敏感词，请修改");
        String pwd = r.p("pwd") == null ? "" : r.p("pwd").trim();
        if (!pwd.isEmpty() && !pwd.matches("\\d{4,6}")) throw ApiError.fail("请输入4-6位数字密码");
        int label = r.i("label_id", room.label_id);
        boolean known = label == 0;
        for (JsonElement e : r.store.list("room_categories")) known |= e.getAsJsonObject().get("category_id").getAsInt() == label;
        if (!known) throw ApiError.fail("请选择房间标签");
        int type = r.i("room_type", room.room_type);
        if (type < 1 || type > 3) throw ApiError.fail("参数错误: room_type");
        room.room_name = name;
        room.room_signature = signature;
        room.pwd = pwd;
        room.label_id = label;
        if (r.p("room_pic") != null && !r.p("room_pic").trim().isEmpty()) room.room_pic = r.p("room_pic").trim();
        room.is_display_location = r.i("is_location", room.is_display_location) == 1 ? 1 : 0;
        room.is_pk = r.i("is_pk", room.is_pk) == 1 ? 1 : 0;
        room.created = true;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("room_id", room.room_id);
        body.put("room_signature", room.room_signature);
        body.put("room_pic", roomPic(r, room));
        body.put("room_name", room.room_name);
        body.put("label_url", labelUrl(r, room));
        push(r, room, 40014, body);
        if (type != room.room_type) {
            room.room_type = type;
            resize(room);
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("room_type", type);
            push(r, room, 30012, change);
            push(r, room, 40008, seatsBody(r, room));
        }
        return StubServer.ok("保存成功", new LinkedHashMap<>());
    }

    // ------------------------------------------------------------------ seats

    static Object upSeat(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        Account who = r.p("user_id") == null || r.p("user_id").isEmpty() ? me : r.user("user_id");
        boolean byAdmin = who != me || r.i("upper_type", 1) == 2;
        if (byAdmin && level(room, me.user_id) == AUDIENCE) throw ApiError.fail("只有房主和管理员可以抱人上麦");
        if (!room.members.contains(who.user_id)) throw ApiError.fail(who == me ? "请先进入房间" : "TA已不在房间");
        if (who.user_id.equals(room.owner_id)) throw ApiError.fail("房主已在房主麦位上");
        int seatId = r.i("seat_id", 0);
        Seat target = null;
        if (seatId > 0) {
            target = seat(room, seatId);
        } else {
            for (Seat seat : room.seats) {
                if (target == null && seat.user_id.isEmpty() && seat.seat_state == 1) target = seat;
            }
            if (target == null) throw ApiError.fail("麦位已满");
        }
        if (!target.user_id.isEmpty() && !target.user_id.equals(who.user_id)) throw ApiError.fail("该麦位已有人");
        if (target.seat_state == 0 && !byAdmin && level(room, me.user_id) == AUDIENCE) throw ApiError.fail("该麦位已锁定");
        Seat before = seatOf(room, who.user_id);
        if (before != null) before.user_id = "";
        target.user_id = who.user_id;
        push(r, room, 40007, seatsBody(r, room));
        return StubServer.ok("上麦成功", new LinkedHashMap<>());
    }

    static Object downSeat(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        Account who = r.p("user_id") == null || r.p("user_id").isEmpty() ? me : r.user("user_id");
        if (who != me && level(room, me.user_id) == AUDIENCE) throw ApiError.fail("只有房主和管理员可以抱人下麦");
        Seat seat = seatOf(room, who.user_id);
        if (seat == null) throw ApiError.fail(who == me ? "你不在麦上" : "TA不在麦上");
        seat.user_id = "";
        push(r, room, 40008, seatsBody(r, room));
        return StubServer.ok("下麦成功", new LinkedHashMap<>());
    }

    /** lockVoice (voice) and lockSeat: on_off_state 0 closes, 1 opens. */
    private static Object seatSwitch(Req r, boolean voice) {
        Account me = r.me();
        Room room = managed(r, me);
        Seat seat = seat(room, r.i("seat_id", 0));
        int state = r.i("on_off_state", -1);
        if (state != 0 && state != 1) throw ApiError.fail("参数错误: on_off_state");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("room_id", room.room_id);
        body.put("seat_id", seat.seat_id);
        if (voice) {
            seat.voice_state = state;
            body.put("voice_state", state);
        } else {
            seat.seat_state = state;
            body.put("seat_state", state);
        }
        push(r, room, voice ? 40005 : 40006, body);
        return StubServer.ok(voice ? (state == 0 ? "已闭麦" : "已开麦") : (state == 0 ? "已锁麦" : "已解锁"), new LinkedHashMap<>());
    }

    private static Object admin(Req r, boolean set) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        if (!room.owner_id.equals(me.user_id)) throw ApiError.fail("只有房主可以设置管理员");
        Account who = r.user("admin_user_id");
        if (who == me) throw ApiError.fail("不能设置自己");
        if (set && !room.admins.add(who.user_id)) throw ApiError.fail("TA已经是管理员");
        if (!set && !room.admins.remove(who.user_id)) throw ApiError.fail("TA不是管理员");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("admin_user_id", who.user_id);
        body.put("content", who.nickname + (set ? "被设为管理员" : "被取消管理员"));
        push(r, room, set ? 30010 : 30011, body);
        return StubServer.ok(set ? "设置成功" : "已取消管理员", new LinkedHashMap<>());
    }

    private static List<Object> seatsJson(Req r, Room room) {
        List<Object> list = new ArrayList<>();
        for (Seat seat : room.seats) {
            Account a = seat.user_id.isEmpty() ? null : r.store.accounts.get(seat.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seat_id", seat.seat_id);
            m.put("seat_charm", a == null ? 0 : room.charm.getOrDefault(a.user_id, 0L));
            m.put("voice_state", seat.voice_state);
            m.put("seat_state", seat.seat_state);
            m.put("is_online", a == null ? 0 : 1);
            m.put("is_richseat", 0);
            m.put("user_id", seat.user_id);
            m.put("nickname", a == null ? "" : a.nickname);
            m.put("head_portrait", a == null ? "" : r.url(a.head_portrait));
            m.put("head_frame_uri", a == null ? "" : r.url(a.head_frame_uri));
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> seatsBody(Req r, Room room) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("room_id", room.room_id);
        body.put("room_seat", seatsJson(r, room));
        return body;
    }

    // ------------------------------------------------------------------ gifts

    static JsonObject gift(Store store, int giftId) {
        for (JsonElement e : store.list("gifts")) {
            if (e.getAsJsonObject().get("gift_id").getAsInt() == giftId) return e.getAsJsonObject();
        }
        throw ApiError.fail("礼物不存在");
    }

    private static boolean isTreasure(JsonObject g) {
        return g.get("category_id").getAsInt() == 1 && g.get("gift_type").getAsInt() == 2;
    }

    /** The value of one gift in the coin it is bought with. */
    private static int value(JsonObject g) {
        return g.get("coin_type").getAsInt() == 1 ? g.get("diamonds").getAsInt() : g.get("gold").getAsInt();
    }

    private static Map<String, Object> giftJson(Req r, JsonObject g, int num) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift_id", g.get("gift_id").getAsInt());
        m.put("gift_name", g.get("gift_name").getAsString());
        m.put("gift_url", r.url(g.get("gift_url").getAsString()));
        m.put("gift_icon", r.url(g.get("gift_icon").getAsString()));
        m.put("gift_animation", r.url(g.get("gift_animation").getAsString()));
        m.put("diamonds", g.get("diamonds").getAsInt());
        m.put("gold", g.get("gold").getAsInt());
        m.put("category_id", g.get("category_id").getAsInt());
        m.put("coin_type", g.get("coin_type").getAsInt());
        m.put("gift_type", g.get("gift_type").getAsInt());
        m.put("max_price", value(g));
        if (num > 0) m.put("gift_num", num);
        return m;
    }

    static Map<Integer, Integer> backpack(Store store, Account a) {
        return store.room.backpacks.computeIfAbsent(a.user_id, k -> new LinkedHashMap<>());
    }

    /** Takes the price of count gifts from the sender's coins. */
    private static void pay(Account me, JsonObject gift, int count) {
        long cost = (long) value(gift) * count;
        if (gift.get("coin_type").getAsInt() == 1) {
            if (me.diamonds < cost) throw ApiError.fail("金币不足，请先充值");
            me.diamonds -= cost;
            me.wealth_value += (int) cost;
        } else {
            if (me.gold < cost) throw ApiError.fail("银币不足");
            me.gold -= cost;
        }
    }

    /** The receiver gets num gifts: gift wall, charm, and the room's charm and rich list. */
    private static void give(Store store, Room room, Account from, Account to, JsonObject gift, int num) {
        long value = (long) value(gift) * num;
        store.receivedGifts.computeIfAbsent(to.user_id, k -> new HashMap<>()).merge(gift.get("gift_id").getAsInt(), num, Integer::sum);
        to.charm_value += (int) value;
        if (room != null) {
            room.charm.merge(to.user_id, value, Long::sum);
            room.spent.merge(from.user_id, value, Long::sum);
        }
    }

    /** Receivers from receive_user_id (comma-joined), each existing and not the sender. */
    private static List<Account> receivers(Req r, Account me) {
        List<Account> list = new ArrayList<>();
        for (String id : r.need("receive_user_id", "请先选择送礼物用户~").split(",")) {
            Account a = r.store.accounts.get(id.trim());
            if (a == null || a.cancelled) throw ApiError.fail("用户不存在");
            if (a == me) throw ApiError.fail("不能给自己送礼物");
            if (!list.contains(a)) list.add(a);
        }
        return list;
    }

    /**
     * Sends a gift in a room. kind: coin (bought), lucky (bought, the sender may win coins back), prize
     * (bought, the sender wins a gift into the backpack per gift), backpack (taken from the backpack).
     */
    private static Object send(Req r, String kind, boolean combo) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        JsonObject gift = gift(r.store, r.i("gift_id", 0));
        int num = r.i("num", 1);
        if (num < 1) throw ApiError.fail("请选择礼物数量");
        int type = gift.get("gift_type").getAsInt();
        boolean luckyGift = gift.get("category_id").getAsInt() == 5;
        boolean prizeGift = gift.get("category_id").getAsInt() == 1 && (type == 3 || type == 5);
        if ("lucky".equals(kind) != luckyGift && !"backpack".equals(kind) || "prize".equals(kind) != prizeGift && !"backpack".equals(kind)
                || isTreasure(gift)) {
            throw ApiError.fail("该礼物不能这样赠送");
        }
        List<Account> to = receivers(r, me);
        int count = num * to.size();
        if ("backpack".equals(kind)) {
            Map<Integer, Integer> bag = backpack(r.store, me);
            int have = bag.getOrDefault(gift.get("gift_id").getAsInt(), 0);
            if (have < count) throw ApiError.fail("背包礼物数量不足");
            bag.put(gift.get("gift_id").getAsInt(), have - count);
        } else {
            pay(me, gift, count);
        }
        String before = richId(room);
        for (Account a : to) give(r.store, room, me, a, gift, num);
        long won = 0;
        List<Object> prizes = new ArrayList<>();
        Map<String, Object> top = null;
        if ("lucky".equals(kind)) {
            int times = draw(r.store, r.store.list("lucky_times")).get("times").getAsInt();
            won = (long) value(gift) * count * times;
            me.diamonds += won;
        } else if ("prize".equals(kind)) {
            for (int i = 0; i < count; i++) {
                JsonObject prize = gift(r.store, draw(r.store, r.store.list("treasure_pool")).get("gift_id").getAsInt());
                backpack(r.store, me).merge(prize.get("gift_id").getAsInt(), 1, Integer::sum);
                Map<String, Object> row = prizeRow(r, room, me, to.get(i / num), gift, prize);
                prizes.add(row);
                if (top == null || (int) row.get("diamonds") > (int) top.get("diamonds")) top = row;
            }
        }
        Combo c = null;
        if (combo) {
            String receivers = r.p("receive_user_id");
            c = r.store.room.combos.get(me.user_id);
            String flag = r.p("flag");
            if (c == null || flag == null || !flag.equals(c.flag) || c.gift_id != gift.get("gift_id").getAsInt()
                    || !receivers.equals(c.receivers)) {
                c = new Combo();
                c.flag = r.store.hex(8);
                c.gift_id = gift.get("gift_id").getAsInt();
                c.receivers = receivers;
                r.store.room.combos.put(me.user_id, c);
            }
            c.count++;
        }
        Map<String, Object> bean = giftBean(r, room, me, to, gift, num, c == null ? 1 : c.count, won);
        push(r, room, 40020, bean);
        if (value(gift) >= r.store.conf("gift_notice_diamonds")) {
            for (Room any : r.store.room.rooms.values()) push(r, any, 40022, bean); // the site-wide notice
        }
        if (!prizes.isEmpty()) {
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("room_id", room.room_id);
            results.put("msg_arr", prizes);
            push(r, room, 40107, results);
        }
        if (top != null && type == 5) { // a lucky star's best prize tops the room's big wins
            push(r, room, 40106, Collections.singletonMap("msg_arr", Collections.singletonList(top)));
        }
        afterGift(r, room, to, before);
        if (!combo) return StubServer.ok("赠送成功", new LinkedHashMap<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", c.flag);
        return StubServer.ok(won > 0 ? "恭喜获得" + won + "金币" : "赠送成功", m);
    }

    /** A prize won by sending a lucky bag or star: a row of the room's result tabs. */
    private static Map<String, Object> prizeRow(Req r, Room room, Account me, Account to, JsonObject gift, JsonObject prize) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("send_user_id", me.user_id);
        m.put("nickname", me.nickname);
        putSender(r, room, me, m);
        m.put("receive_nickname", to.nickname);
        m.put("gold_name", gift.get("gift_name").getAsString());
        m.put("prize_name", prize.get("gift_name").getAsString());
        m.put("diamonds", value(prize));
        m.put("gift_type", gift.get("gift_type").getAsInt());
        m.put("gift_animation", r.url(gift.get("gift_animation").getAsString()));
        return m;
    }

    /** The sender's picture, head frame and levels, as the room's messages carry them. */
    private static void putSender(Req r, Room room, Account me, Map<String, Object> m) {
        m.put("send_head_portrait", r.url(me.head_portrait));
        m.put("head_frame_uri", r.url(me.head_frame_uri));
        m.put("send_user_level", level(room, me.user_id));
        m.put("send_wealth_level", UserEndpoints.level(r.store, "wealth", me.wealth_value));
        m.put("send_charm_level", UserEndpoints.level(r.store, "charm", me.charm_value));
        m.put("send_grow_level", UserEndpoints.level(r.store, "wealth", me.wealth_value));
    }

    /** Tells the room the new seat charm of the receivers and a new rich user. */
    private static void afterGift(Req r, Room room, List<Account> to, String richBefore) {
        for (Account a : to) {
            Seat seat = seatOf(room, a.user_id);
            if (seat == null && !a.user_id.equals(room.owner_id)) continue;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("room_id", room.room_id);
            body.put("seat_id", seat == null ? 0 : seat.seat_id);
            body.put("total_charm", room.charm.getOrDefault(a.user_id, 0L));
            push(r, room, 30020, body);
        }
        String now = richId(room);
        if (now != null && !now.equals(richBefore)) push(r, room, 40013, rich(r, room));
    }

    private static String richId(Room room) {
        String best = null;
        for (Map.Entry<String, Long> e : room.spent.entrySet()) {
            if (best == null || e.getValue() > room.spent.get(best)) best = e.getKey();
        }
        return best;
    }

    private static Map<String, Object> rich(Req r, Room room) {
        String id = richId(room);
        if (id == null) return null;
        Account a = r.store.accounts.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", a.user_id);
        m.put("nickname", a.nickname);
        m.put("head_portrait", r.url(a.head_portrait));
        return m;
    }

    private static Map<String, Object> giftBean(Req r, Room room, Account me, List<Account> to, JsonObject gift,
                                                int num, int number, long totalValue) {
        List<Object> infos = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (Account a : to) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("user_id", a.user_id);
            u.put("uid", a.uid);
            u.put("nickname", a.nickname);
            u.put("head_portrait", r.url(a.head_portrait));
            infos.add(u);
            ids.append(ids.length() == 0 ? "" : ",").append(a.user_id);
            names.append(names.length() == 0 ? "" : ",").append(a.nickname);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_id", room.room_id);
        m.put("room_name", room.room_name);
        m.put("gift_url", r.url(gift.get("gift_url").getAsString()));
        m.put("gift_name", gift.get("gift_name").getAsString());
        m.put("number", number);
        m.put("send_user_id", me.user_id);
        m.put("send_nickname", me.nickname);
        putSender(r, room, me, m);
        m.put("receive_user_info_arr", infos);
        m.put("receive_user_id", ids.toString());
        m.put("receive_nickname", names.toString());
        m.put("send_num", num);
        m.put("receive_head_portrait", to.isEmpty() ? "" : r.url(to.get(0).head_portrait));
        m.put("style_level", 1);
        m.put("gift_animation", r.url(gift.get("gift_animation").getAsString()));
        m.put("category_id", gift.get("category_id").getAsInt());
        m.put("total_value", totalValue);
        return m;
    }

    /** Gives the whole backpack to one receiver. */
    static Object emptyBackpack(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        List<Account> to = receivers(r, me);
        if (to.size() != 1) throw ApiError.fail("背包礼物只能赠送一人");
        Account a = to.get(0);
        String before = richId(room);
        List<Object> beans = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : backpack(r.store, me).entrySet()) {
            if (e.getValue() <= 0) continue;
            JsonObject gift = gift(r.store, e.getKey());
            give(r.store, room, me, a, gift, e.getValue());
            beans.add(giftBean(r, room, me, to, gift, e.getValue(), 1, 0));
            e.setValue(0);
        }
        if (beans.isEmpty()) throw ApiError.fail("背包里没有礼物");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("send_user_id", me.user_id);
        body.put("send_user_level", level(room, me.user_id));
        body.put("send_nickname", me.nickname);
        body.put("send_head_portrait", r.url(me.head_portrait));
        body.put("send_wealth_level", UserEndpoints.level(r.store, "wealth", me.wealth_value));
        body.put("receive_user_id", a.user_id);
        body.put("receive_nickname", a.nickname);
        body.put("msg_arr", beans);
        push(r, room, 40025, body);
        afterGift(r, room, to, before);
        return StubServer.ok("赠送成功", new LinkedHashMap<>());
    }

    /** Smashes smash_num eggs (a treasure gift): each is paid and wins one gift into the backpack. */
    static Object smashEggs(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        JsonObject egg = gift(r.store, r.i("gift_id", 0));
        if (!isTreasure(egg)) throw ApiError.fail("该礼物不能砸蛋");
        int num = r.i("smash_num", 1);
        if (num < 1) throw ApiError.fail("请选择砸蛋次数");
        pay(me, egg, num);
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < num; i++) won.merge(draw(r.store, r.store.list("treasure_pool")).get("gift_id").getAsInt(), 1, Integer::sum);
        List<Object> list = new ArrayList<>();
        List<Object> beans = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : won.entrySet()) {
            JsonObject g = gift(r.store, e.getKey());
            backpack(r.store, me).merge(e.getKey(), e.getValue(), Integer::sum);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("eggs_name", egg.get("gift_name").getAsString());
            m.put("gift_id", e.getKey());
            m.put("gift_url", r.url(g.get("gift_url").getAsString()));
            m.put("gift_name", g.get("gift_name").getAsString());
            m.put("gift_diamonds", value(g));
            m.put("num", e.getValue());
            list.add(m);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("nickname", me.nickname);
            bean.put("eggs_name", egg.get("gift_name").getAsString());
            bean.put("gift_name", g.get("gift_name").getAsString());
            bean.put("diamonds", value(g));
            beans.add(bean);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("msg_arr", beans);
        push(r, room, 40021, body);
        return list;
    }

    /** Gives num coupons of one kind and price to one user in the room. */
    static Object sendTicket(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        List<Account> to = receivers(r, me);
        if (to.size() != 1) throw ApiError.fail("当前道具只能赠送一人");
        int kind = r.i("type", 0);
        int price = r.i("price", 0);
        int num = r.i("num", 1);
        if (num < 1) throw ApiError.fail("请选择数量");
        if (kind == PlayEndpoints.WELFARE) throw ApiError.fail("当前道具不可赠送");
        List<PlayEndpoints.Ticket> mine = new ArrayList<>();
        for (PlayEndpoints.Ticket t : PlayEndpoints.tickets(r.store, me)) {
            if (t.kind == kind && t.price == price && mine.size() < num) mine.add(t);
        }
        if (mine.size() < num) throw ApiError.fail("当前库存不足~");
        for (PlayEndpoints.Ticket t : mine) t.user_id = to.get(0).user_id;
        PlayEndpoints.Ticket t = mine.get(0);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("room_id", room.room_id);
        body.put("room_name", room.room_name);
        body.put("gift_url", r.url(t.pic));
        body.put("gift_name", t.name);
        body.put("number", num);
        body.put("send_num", num);
        body.put("send_user_id", me.user_id);
        body.put("send_nickname", me.nickname);
        body.put("send_head_portrait", r.url(me.head_portrait));
        body.put("receive_user_id", to.get(0).user_id);
        body.put("receive_nickname", to.get(0).nickname);
        body.put("receive_head_portrait", r.url(to.get(0).head_portrait));
        body.put("send_user_level", level(room, me.user_id));
        body.put("send_wealth_level", UserEndpoints.level(r.store, "wealth", me.wealth_value));
        push(r, room, 40043, body);
        return StubServer.ok("赠送成功", new LinkedHashMap<>());
    }

    /** A weighted pick ("weight") from the seed list. */
    private static JsonObject draw(Store store, JsonArray list) {
        int total = 0;
        for (JsonElement e : list) total += e.getAsJsonObject().get("weight").getAsInt();
        int pick = store.room.random.nextInt(total);
        for (JsonElement e : list) {
            pick -= e.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) return e.getAsJsonObject();
        }
        return list.get(0).getAsJsonObject();
    }

    // ------------------------------------------------------------------ red packets

    static Object sendRedPacket(Req r) {
        Account me = r.me();
        Room room = room(r.store, r.need("room_id", "房间不存在"));
        if (!room.members.contains(me.user_id)) throw ApiError.fail("请先进入房间");
        int num = r.i("num", 0);
        // diamonds: the coins in each packet (the app asks to confirm spending diamonds × num)
        int total = r.i("diamonds", 0) * Math.max(num, 0);
        int minute = r.i("minute", 0);
        if (num < 1 || num > r.store.conf("red_packet_max_num")) throw ApiError.fail("红包个数为1-" + r.store.conf("red_packet_max_num") + "个");
        if (total < r.store.conf("red_packet_min_diamonds")) throw ApiError.fail("红包金额不能少于" + r.store.conf("red_packet_min_diamonds") + "金币");
        if (total < num) throw ApiError.fail("每个红包至少1金币");
        if (minute < 0 || minute > 60) throw ApiError.fail("请选择开抢时间");
        if (me.diamonds < total) throw ApiError.fail("金币不足，请先充值");
        String des = r.p("des") == null || r.p("des").trim().isEmpty() ? "恭喜发财，大吉大利" : r.p("des").trim();
        if (CommEndpoints.hasSensitiveWord(r.store, des)) throw ApiError.fail("祝福语包含敏感词，请修改");
        me.diamonds -= total;
        RedPacket p = new RedPacket();
        p.packet_id = String.valueOf(r.store.room.nextPacket++);
        p.room_id = room.room_id;
        p.sender = me.user_id;
        p.total = total;
        p.left = total;
        p.num = num;
        p.des = des;
        p.created = System.currentTimeMillis() / 1000;
        p.begin_at = p.created + minute * 60L;
        r.store.room.redPackets.add(p);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("room_id", room.room_id);
        body.put("is_room", 1);
        body.put("user_id", me.user_id);
        body.put("send_nickname", me.nickname);
        body.put("send_head_portrait", r.url(me.head_portrait));
        body.put("red_packet_time", p.begin_at);
        body.put("isSend", true);
        push(r, room, 40120, body);
        return StubServer.ok("红包已发出", new LinkedHashMap<>());
    }

    static Object getRedPacket(Req r) {
        Account me = r.me();
        RedPacket p = packet(r.store, r.need("packet_id", "红包不存在"));
        sweep(r.store);
        if (p.grabs.containsKey(me.user_id)) throw ApiError.fail("你已经领过这个红包了");
        if (p.closed || p.grabs.size() >= p.num) throw ApiError.fail("手慢了，红包已被抢完");
        if (p.begin_at > System.currentTimeMillis() / 1000) throw ApiError.fail("红包还未开抢");
        Room room = room(r.store, p.room_id);
        if (!room.members.contains(me.user_id)) throw ApiError.fail("请先进入房间");
        int shares = p.num - p.grabs.size();
        int got = shares == 1 ? p.left : 1 + r.store.room.random.nextInt(Math.max(1, p.left / shares * 2 - 1));
        got = Math.min(got, p.left - (shares - 1));
        p.left -= got;
        p.grabs.put(me.user_id, got);
        p.grabTimes.put(me.user_id, System.currentTimeMillis());
        me.diamonds += got;
        long next = nextPacketTime(r.store, room.room_id);
        if (p.grabs.size() >= p.num) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("room_id", room.room_id);
            body.put("is_room", 1);
            body.put("red_packet_time", next);
            body.put("isSend", false);
            push(r, room, 40120, body);
        }
        Account from = r.store.accounts.get(p.sender);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("packet_id", p.packet_id);
        m.put("nickname", from.nickname);
        m.put("head_portrait", r.url(from.head_portrait));
        m.put("diamonds", got);
        m.put("red_packet_time", next);
        return StubServer.ok("恭喜抢到" + got + "金币", m);
    }

    private static RedPacket packet(Store store, String id) {
        for (RedPacket p : store.room.redPackets) {
            if (p.packet_id.equals(id)) return p;
        }
        throw ApiError.fail("红包不存在");
    }

    /** Packets left unopened past their time go back to the sender. */
    private static void sweep(Store store) {
        long limit = System.currentTimeMillis() / 1000 - store.conf("red_packet_expire_hours") * 3600L;
        for (RedPacket p : store.room.redPackets) {
            if (p.closed || p.begin_at > limit) continue;
            p.closed = true;
            Account sender = store.accounts.get(p.sender);
            if (sender != null) sender.diamonds += p.left;
            p.left = 0;
        }
    }

    /** The begin time (seconds) of the room's earliest packet that still has shares, or -1. */
    private static long nextPacketTime(Store store, String roomId) {
        sweep(store);
        long best = -1;
        for (RedPacket p : store.room.redPackets) {
            if (!p.room_id.equals(roomId) || p.closed || p.grabs.size() >= p.num) continue;
            if (best < 0 || p.begin_at < best) best = p.begin_at;
        }
        return best;
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> frame(int code, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_code", code);
        m.put("body", body);
        return m;
    }

    /** Pushes the frame to everyone connected to the room. */
    static void push(Req r, Room room, int code, Object body) {
        if (r.server.socket() != null) r.server.socket().broadcast(room.room_id, StubServer.GSON.toJson(frame(code, body)));
    }

    private static Map<String, Object> themeJson(Req r, int id, String url, int applyState, boolean set) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("theme_url", r.url(url));
        m.put("preview_url", r.url(url));
        m.put("is_set", set ? 1 : 0);
        m.put("apply_state", applyState);
        return m;
    }

    /** The URL of a public theme or of one the room's owner uploaded, or null. */
    private static String themeUrl(Store store, int id, Room room) {
        for (JsonElement e : store.list("room_themes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("theme_url").getAsString();
        }
        for (Theme t : store.room.themes) {
            if (t.id == id && t.owner_id.equals(room.owner_id) && t.apply_state == 1) return t.theme_url;
        }
        return null;
    }

    private static String roomPic(Req r, Room room) {
        return r.url(room.room_pic.isEmpty() ? r.store.accounts.get(room.owner_id).head_portrait : room.room_pic);
    }

    static String labelUrl(Req r, Room room) {
        return room.label_id > 0 ? r.base + "img/room_label_" + room.label_id + ".png" : "";
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
