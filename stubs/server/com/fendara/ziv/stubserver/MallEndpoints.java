// Stands in for the app's backend (stubs/server): the mall endpoints of MallAPI: the shop (vehicles
// type 1, avatar frames type 2, from seed.json "shop_items"), buying for oneself or as a present with
// diamonds, the backpack with remaining days and dressing/undressing, and the prop bag ("props").
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallEndpoints {

    static final long DAY = 24L * 3600 * 1000;

    /** The mall state (Store.mall). */
    public static final class State {
        /** user_id → shop item id → expiry (ms). */
        public final Map<String, Map<Integer, Long>> owned = new HashMap<>();
        /** user_id → type ("1" vehicle, "2" frame) → dressed shop item id. */
        public final Map<String, Map<String, Integer>> dressed = new HashMap<>();
        /** user_id → prop shop_id → count; an account's bag starts with the seed's new_user_num of each prop. */
        public final Map<String, Map<String, Integer>> props = new HashMap<>();
    }

    static void register(StubServer s) {
        s.route("api/shop/shopList", r -> {
            r.me();
            String type = String.valueOf(r.i("type", 1));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("shop_items")) {
                JsonObject item = e.getAsJsonObject();
                if (type.equals(item.get("type").getAsString())) list.add(shopJson(r, item, null, 0));
            }
            return list;
        });
        s.route("api/shop/buyShop", MallEndpoints::buy);
        s.route("api/shop/myShopBag", r -> {
            Account me = r.me();
            String type = r.need("type", "参数错误: type");
            Map<Integer, Long> owned = live(r.store, me);
            Map<String, Integer> dressed = r.store.mall.dressed.computeIfAbsent(me.user_id, k -> new HashMap<>());
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("shop_items")) {
                JsonObject item = e.getAsJsonObject();
                int id = item.get("id").getAsInt();
                if (!type.equals(item.get("type").getAsString()) || !owned.containsKey(id)) continue;
                list.add(shopJson(r, item, owned.get(id), Integer.valueOf(id).equals(dressed.get(type)) ? 1 : 0));
            }
            return list;
        });
        s.route("api/shop/dressShop", r -> {
            Account me = r.me();
            JsonObject item = item(r.store, r.i("shop_id", 0));
            String type = item.get("type").getAsString();
            Map<String, Integer> dressed = r.store.mall.dressed.computeIfAbsent(me.user_id, k -> new HashMap<>());
            if (r.i("dress", 1) == 1) {
                if (!live(r.store, me).containsKey(item.get("id").getAsInt())) throw ApiError.fail("你还没有该装扮或已过期");
                dressed.put(type, item.get("id").getAsInt());
                if ("2".equals(type)) me.head_frame_uri = item.get("animation").getAsString();
                return StubServer.ok("装扮成功", new LinkedHashMap<>());
            }
            if (Integer.valueOf(item.get("id").getAsInt()).equals(dressed.get(type))) {
                dressed.remove(type);
                if ("2".equals(type)) me.head_frame_uri = "";
            }
            return StubServer.ok("已取消装扮", new LinkedHashMap<>());
        });
        s.route("api/shop/myPropBag", r -> {
            Account me = r.me();
            Map<String, Integer> bag = props(r.store, me);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("props")) {
                JsonObject p = e.getAsJsonObject();
                Integer num = bag.get(p.get("shop_id").getAsString());
                if (num == null || num <= 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("shop_id", p.get("shop_id").getAsString());
                m.put("name", p.get("name").getAsString());
                m.put("img", r.url(p.get("img").getAsString()));
                m.put("num", num);
                m.put("shop_type", p.get("shop_type").getAsInt());
                list.add(m);
            }
            return list;
        });
        s.route("api/shop/useProp", r -> {
            Account me = r.me();
            String shopId = r.need("shop_id", "请选择道具");
            int num = r.i("num", 1);
            if (num < 1) throw ApiError.fail("参数错误: num");
            JsonObject prop = null;
            for (JsonElement e : r.store.list("props")) {
                if (e.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) prop = e.getAsJsonObject();
            }
            Map<String, Integer> bag = props(r.store, me);
            if (prop == null || bag.getOrDefault(shopId, 0) < num) throw ApiError.fail("道具数量不足");
            if (prop.get("shop_type").getAsInt() != 2) throw ApiError.fail("该道具不能直接使用");
            bag.put(shopId, bag.get(shopId) - num);
            int gold = prop.get("gold").getAsInt() * num;
            me.gold += gold;
            return StubServer.ok("使用成功，获得" + gold + "金币", new LinkedHashMap<>());
        });
    }

    /** Buys the item for the days at the listed price, for oneself or for the account with show id uid. */
    static Object buy(Req r) {
        Account me = r.me();
        JsonObject item = item(r.store, r.i("id", 0));
        int days = r.i("days", 0);
        JsonObject price = null;
        for (JsonElement e : item.getAsJsonArray("price_list")) {
            if (e.getAsJsonObject().get("day").getAsInt() == days) price = e.getAsJsonObject();
        }
        if (price == null) throw ApiError.fail("您还没选中要购买的时长");
        if (!price.get("price").getAsString().equals(r.p("price"))) throw ApiError.fail("价格已变动，请重新选择");
        Account to = r.store.accountByUid(r.need("uid", "请输入用户ID"));
        if (to == null) throw ApiError.fail("用户不存在");
        int cost = price.get("price").getAsInt();
        if (me.diamonds < cost) throw ApiError.fail("钻石不足，请先充值");
        me.diamonds -= cost;
        Map<Integer, Long> owned = live(r.store, to);
        int id = item.get("id").getAsInt();
        long from = Math.max(System.currentTimeMillis(), owned.getOrDefault(id, 0L));
        owned.put(id, from + days * DAY);
        if (to == me) return StubServer.ok("购买成功", new LinkedHashMap<>());
        HomeEndpoints.notice(r.store, to, "收到礼物", me.nickname + "赠送给你【" + item.get("name").getAsString()
                + "】" + days + "天，已放入背包");
        return StubServer.ok("赠送成功", new LinkedHashMap<>());
    }

    private static Map<String, Object> shopJson(Req r, JsonObject item, Long expiry, int dressed) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", item.get("id").getAsInt());
        m.put("type", item.get("type").getAsString());
        m.put("name", item.get("name").getAsString());
        m.put("img", r.url(item.get("img").getAsString()));
        m.put("icon_img", r.url(item.get("icon_img").getAsString()));
        m.put("animation", r.url(item.get("animation").getAsString()));
        List<Object> prices = new ArrayList<>();
        for (JsonElement e : item.getAsJsonArray("price_list")) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("day", e.getAsJsonObject().get("day").getAsInt());
            p.put("price", e.getAsJsonObject().get("price").getAsString());
            prices.add(p);
        }
        m.put("price_list", prices);
        m.put("price", ((Map<?, ?>) prices.get(0)).get("price"));
        if (expiry != null) {
            m.put("remain_time", (expiry - System.currentTimeMillis() + DAY - 1) / DAY + "天");
            m.put("is_dress", dressed);
        }
        return m;
    }

    /** The account's unexpired items; expired ones are dropped and undressed. */
    private static Map<Integer, Long> live(Store store, Account a) {
        Map<Integer, Long> owned = store.mall.owned.computeIfAbsent(a.user_id, k -> new HashMap<>());
        long now = System.currentTimeMillis();
        owned.values().removeIf(expiry -> expiry <= now);
        Map<String, Integer> dressed = store.mall.dressed.get(a.user_id);
        if (dressed != null) {
            if (dressed.containsKey("2") && !owned.containsKey(dressed.get("2"))) a.head_frame_uri = "";
            dressed.values().removeIf(id -> !owned.containsKey(id));
        }
        return owned;
    }

    private static Map<String, Integer> props(Store store, Account a) {
        return store.mall.props.computeIfAbsent(a.user_id, k -> {
            Map<String, Integer> bag = new HashMap<>();
            for (JsonElement e : store.list("props")) {
                JsonObject p = e.getAsJsonObject();
                bag.put(p.get("shop_id").getAsString(), p.get("new_user_num").getAsInt());
            }
            return bag;
        });
    }

    private static JsonObject item(Store store, int id) {
        for (JsonElement e : store.list("shop_items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw ApiError.fail("商品不存在");
    }
}
