// Stands in for the app's backend (stubs/server): the home endpoints of HomeAPI (room categories and the
// home room lists, user search, pending tasks, system notices, the heartbeat list and its flips), the
// version check of CommAPI with the new version's file, and the nearby people of the square (location
// report, people near a point). Sign-in (signList/signOn) is in UserEndpoints.
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeEndpoints {

    /** The last location a user reported. */
    public static final class Location {
        public double lon;
        public double lat;
        public String city;
        public long time;
    }

    /** A system notice; to_user null means every user. */
    public static final class Notice {
        public String to_user;
        public String title;
        public String content;
        public long created = System.currentTimeMillis();
    }

    /** A newer version of the app: its version name, update_status (2 optional, 3 forced), notes and file. */
    public static final class Update {
        public String version;
        public int status;
        public String text;
        public String name;
        public byte[] file;
    }

    /** The home state (Store.home). */
    public static final class State {
        public final Map<String, Location> locations = new HashMap<>();
        public final List<Notice> notices = new ArrayList<>();
        /** The version offered to older clients; none by default. */
        public Update update;
        /** The heartbeat list's users and the page a room shows on entry ({base} allowed). */
        public final List<String> heartbeat = new ArrayList<>();
        public String into_room_url = "";
        /** user_id → the users they flipped. */
        public final Map<String, Set<String>> flipped = new HashMap<>();
    }

    static void register(StubServer s) {
        for (JsonElement e : s.store().list("system_notices")) {
            Notice n = new Notice();
            n.title = e.getAsJsonObject().get("title").getAsString();
            n.content = e.getAsJsonObject().get("content").getAsString();
            s.store().home.notices.add(n);
        }
        s.route("api/home/categoryList", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("room_categories")) list.add(e);
            return list;
        });
        s.route("api/home/homeList", HomeEndpoints::homeList);
        s.route("api/home/searchUser", r -> {
            Account me = r.me();
            String key = r.need("keywords", "请输入搜索内容");
            List<Object> list = new ArrayList<>();
            for (Account a : r.store.accounts.values()) {
                if (a.cancelled || r.store.blackList(a.user_id).contains(me.user_id)) continue;
                if (a.uid.equals(key) || a.nickname.contains(key)) list.add(UserEndpoints.userJson(r, a, me));
            }
            return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", 20)));
        });
        s.route("api/users/toBeCompleted", r -> {
            Account me = r.me();
            List<PlayEndpoints.Ticket> tickets = PlayEndpoints.tickets(r.store, me);
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", type);
                m.put("game_room_id", "");
                m.put("expire_time", tickets.isEmpty() ? 0 : tickets.get(0).expire / 1000);
                m.put("is_ticket", tickets.isEmpty() ? 0 : 1);
                m.put("is_auth", me.is_auth);
                m.put("is_code", me.inviter_id != null ? 1 : 0);
                list.add(m);
            }
            return list;
        });
        s.route("api/msg/systemNoticeList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            List<Notice> notices = r.store.home.notices;
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice n = notices.get(i);
                if (n.to_user != null && !n.to_user.equals(me.user_id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", n.title);
                m.put("content", n.content);
                m.put("created_at", DynamicEndpoints.time(n.created));
                list.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", StubServer.page(list, r.i("page", 1), UserEndpoints.PAGE_SIZE));
            return page;
        });
        s.route("api/nearby/reportLocationInfo", r -> {
            Account me = r.me();
            Location l = new Location();
            l.lon = coordinate(r, "long", 180);
            l.lat = coordinate(r, "lat", 90);
            l.city = r.p("city") == null ? "" : r.p("city").trim();
            l.time = System.currentTimeMillis();
            r.store.home.locations.put(me.user_id, l);
            return StubServer.ok("上报成功", new LinkedHashMap<>());
        });
        s.route("api/nearby/hopingGirl", HomeEndpoints::nearby);
        s.route("api/home/version", r -> {
            Update u = r.store.home.update;
            boolean newer = u != null && newer(u.version, r.p("version"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("update_status", newer ? u.status : 1);
            m.put("update_text", newer ? u.text : "");
            m.put("download_url", newer ? r.base + "download/" + u.name : "");
            m.put("md5", newer ? String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(u.file))) : "");
            return m;
        });
        s.routePrefix("download/", r -> {
            Update u = r.store.home.update;
            if (u == null || !r.path.equals("download/" + u.name)) return StubServer.text(404, "text/plain", "no such file");
            return new StubServer.Raw(200, "application/vnd.android.package-archive", u.file);
        });
        s.route("api/home/heartbeatList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (String id : r.store.home.heartbeat) {
                Account a = r.store.accounts.get(id);
                if (a == null || a.cancelled || a == me || r.store.blackList(a.user_id).contains(me.user_id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", a.user_id);
                m.put("nickname", a.nickname);
                m.put("head_portrait", r.url(a.head_portrait));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("into_room_url", r.url(r.store.home.into_room_url));
            m.put("list", list);
            return m;
        });
        s.route("api/home/heartbeat", r -> {
            Account me = r.me();
            List<String> ids = Arrays.asList(r.need("user_ids", "请选择心动的人").split(","));
            if (!r.store.home.heartbeat.containsAll(ids) || ids.contains(me.user_id)) throw ApiError.fail("用户不存在");
            r.store.home.flipped.computeIfAbsent(me.user_id, k -> new LinkedHashSet<>()).addAll(ids);
            return StubServer.ok("心动成功", new LinkedHashMap<>());
        });
        s.route("api/home/unHeartbeat", r -> {
            Account me = r.me();
            if (r.store.home.flipped.remove(me.user_id) == null) throw ApiError.fail("还没有心动的人");
            return StubServer.ok("已撤销心动", new LinkedHashMap<>());
        });
    }

    /** Whether version a (dotted numbers) is newer than b; a missing b is older than any. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    /** Leaves a system notice for the account. */
    static void notice(Store store, Account to, String title, String content) {
        Notice n = new Notice();
        n.to_user = to.user_id;
        n.title = title;
        n.content = content;
        store.home.notices.add(n);
    }

    /**
     * The rooms that are set up or have people in them: room_type 1 recommended and 2 hot (most people
     * first; hot only rooms with people), 3 the rooms whose label is category_id.
     */
    static Object homeList(Req r) {
        Account me = r.me();
        int type = r.i("room_type", 1);
        String category = r.p("category_id");
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Account owner : new ArrayList<>(r.store.accounts.values())) {
            if (owner.cancelled || r.store.blackList(owner.user_id).contains(me.user_id)) continue;
            RoomEndpoints.Room room = RoomEndpoints.room(r.store, owner.room_id);
            int people = room.members.size();
            if (people == 0 && (!room.created || type == 2)) continue;
            if (type == 3 && !String.valueOf(room.label_id).equals(category)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("room_id", room.room_id);
            m.put("room_name", room.room_name);
            m.put("room_signature", room.room_signature);
            m.put("room_pic", r.url(room.room_pic.isEmpty() ? owner.head_portrait : room.room_pic));
            m.put("nickname", owner.nickname);
            m.put("head_portrait", r.url(owner.head_portrait));
            m.put("sex", owner.sex);
            m.put("city", owner.user_area);
            m.put("is_display_location", room.is_display_location);
            m.put("label_url", RoomEndpoints.labelUrl(r, room));
            m.put("pwd", room.pwd);
            m.put("person_num", people);
            rooms.add(m);
        }
        rooms.sort(Comparator.comparingInt(m -> -(Integer) m.get("person_num")));
        return StubServer.page(new ArrayList<Object>(rooms), r.i("page", 1), Math.max(1, r.i("rows", 20)));
    }

    static Object nearby(Req r) {
        Account me = r.me();
        double lon = coordinate(r, "long", 180);
        double lat = coordinate(r, "lat", 90);
        int sex = r.i("sex", 3);
        List<Object[]> found = new ArrayList<>();
        for (Map.Entry<String, Location> e : r.store.home.locations.entrySet()) {
            Account a = r.store.accounts.get(e.getKey());
            if (a == null || a.cancelled || a == me) continue;
            if ((sex == 1 || sex == 2) && a.sex != sex) continue;
            if (r.store.blackList(me.user_id).contains(a.user_id) || r.store.blackList(a.user_id).contains(me.user_id)) continue;
            found.add(new Object[]{a, km(lat, lon, e.getValue().lat, e.getValue().lon), e.getValue()});
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[1]));
        List<Object> list = new ArrayList<>();
        for (Object[] o : found) {
            Account a = (Account) o[0];
            double km = (Double) o[1];
            Location l = (Location) o[2];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", a.user_id);
            m.put("nickname", a.nickname);
            m.put("head_portrait", r.url(a.head_portrait));
            m.put("head_frame_uri", r.url(a.head_frame_uri));
            m.put("signature", a.signature);
            m.put("sex", a.sex);
            m.put("age", String.valueOf(Math.max(0, UserEndpoints.age(a.birthday))));
            m.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
            boolean online = r.store.sessions.containsValue(a.user_id);
            m.put("is_online", online ? 1 : 0);
            m.put("off_line_text", online ? "" : "最近在" + DynamicEndpoints.time(l.time) + "在线");
            RoomEndpoints.Room in = RoomEndpoints.currentRoom(r.store, a.user_id);
            String room = in == null ? null : in.room_id;
            m.put("room_id", room == null ? "" : room);
            m.put("in_room", room == null ? 0 : 1);
            List<Object> photos = new ArrayList<>();
            for (Store.Photo p : r.store.photos) {
                if (!p.user_id.equals(a.user_id) || photos.size() >= 3) continue;
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("photo_url", p.photo_url);
                photo.put("thumb_url", p.thumb_url);
                photo.put("url_type", p.url_type);
                photo.put("is_free", p.is_free);
                photo.put("is_pay", 1);
                photos.add(photo);
            }
            m.put("photos", photos);
            list.add(m);
        }
        return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", 20)));
    }

    private static double coordinate(Req r, String key, double max) {
        try {
            double v = Double.parseDouble(r.need(key, "定位失败，请开启定位"));
            if (Math.abs(v) > max) throw new NumberFormatException();
            return v;
        } catch (NumberFormatException e) {
            throw ApiError.fail("定位失败，请开启定位");
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
