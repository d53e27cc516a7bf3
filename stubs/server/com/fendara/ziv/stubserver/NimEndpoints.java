// Stands in for the app's backend (stubs/server): the legacy V2/Qq endpoints the IM kit calls (RedPackageAPI,
// HttpAPI): the red packet's receiver card, the sender's diamonds and second-password setting, sending a
// diamond red packet to one user (diamonds leave the sender at once) and opening it (the receiver gets
// them; one not opened within red_packet_expire_hours goes back to the sender and answers 405), and the
// user's record of packets sent and of packets opened, from which the kit's record and detail screens read.
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimEndpoints {

    /** Code the kit reads as "the red packet has expired". */
    public static final int PACKET_EXPIRED = 405;

    /** A private red packet; state 0 waiting, 1 opened, 3 returned to the sender. */
    public static final class Packet {
        public String packet_id;
        public String from;
        public String to;
        public int diamonds;
        public String des;
        public int state;
        public long created = System.currentTimeMillis();
    }

    /** The kit's state (Store.nim). */
    public static final class State {
        public final Map<String, Packet> packets = new LinkedHashMap<>();
        int nextPacket = 1;
    }

    static void register(StubServer s) {
        s.route("V2/ChatRoom/receiveUserInfo", r -> {
            r.me();
            Account other = r.user("receive_user_id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", other.nickname);
            m.put("u_id", other.uid);
            return m;
        });
        s.route("Qq/RoomProfit/accountManage", r -> {
            Account me = r.me();
            EarningsEndpoints.Payee p = payee(r.store, me);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("phone", me.phone == null ? "" : me.phone.substring(0, 3) + "****" + me.phone.substring(7));
            m.put("real_phone", me.phone == null ? "" : me.phone);
            m.put("bank", p.bank);
            m.put("bank_number", p.bank_number);
            m.put("alipay_card", p.alipay_card);
            m.put("is_set_password", p.second_password != null ? 1 : 0);
            m.put("is_verify", p.is_verify);
            m.put("diamonds", me.diamonds);
            return m;
        });
        s.route("V2/ChatRoom/privateRedPacket", r -> {
            Account me = r.me();
            Account to = r.user("user_id");
            if (to == me) throw ApiError.fail("不能给自己发红包");
            r.need("sign", "签名错误");
            int diamonds = r.i("diamonds", 0);
            int min = r.store.conf("red_packet_min_diamonds");
            if (diamonds < min) throw ApiError.fail("红包金额不能少于" + min + "金币");
            EarningsEndpoints.Payee p = payee(r.store, me);
            if (p.is_verify == 1) {
                String password = r.p("password");
                if (password == null || password.isEmpty()) throw ApiError.fail("请输入二级密码");
                if (!password.equals(p.second_password)) throw ApiError.fail("二级密码错误");
            }
            if (me.diamonds < diamonds) throw ApiError.fail("金币不足，请先充值");
            me.diamonds -= diamonds;
            Packet packet = new Packet();
            packet.packet_id = "P" + (r.store.nim.nextPacket++);
            packet.from = me.user_id;
            packet.to = to.user_id;
            packet.diamonds = diamonds;
            packet.des = r.p("des") == null ? "" : r.p("des");
            r.store.nim.packets.put(packet.packet_id, packet);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("packet_id", packet.packet_id);
            return StubServer.ok("红包已发出", m);
        });
        s.route("V2/ChatRoom/getRedPacket", r -> {
            Account me = r.me();
            Packet packet = r.store.nim.packets.get(r.need("packet_id", "红包不存在"));
            if (packet == null) throw ApiError.fail("红包不存在");
            if (!packet.to.equals(me.user_id)) throw ApiError.fail("这不是发给你的红包");
            expire(r.store, packet);
            if (packet.state == 3) throw new ApiError(PACKET_EXPIRED, "红包已过期，金币已退回");
            if (packet.state == 1) throw ApiError.fail("红包已领取");
            packet.state = 1;
            me.diamonds += packet.diamonds;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("packet_id", packet.packet_id);
            m.put("diamonds", packet.diamonds);
            return StubServer.ok("领取成功", m);
        });
        s.route("V2/ChatRoom/packetSendRecord", r -> {
            Account me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            int diamonds = 0;
            for (Packet packet : newestFirst(r.store)) {
                if (packet.from.equals(me.user_id)) {
                    expire(r.store, packet);
                    list.add(row(r.store, packet, packet.to));
                    diamonds += packet.diamonds;
                }
            }
            Map<String, Object> send = new LinkedHashMap<>();
            send.put("num", list.size());
            send.put("diamonds", diamonds);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("send", send);
            m.put("list", list);
            return m;
        });
        s.route("V2/ChatRoom/packetReciveRecord", r -> {
            Account me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Packet packet : newestFirst(r.store)) {
                if (packet.to.equals(me.user_id) && packet.state == 1) {
                    list.add(row(r.store, packet, packet.from));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            return m;
        });
    }

    /** A packet not opened within red_packet_expire_hours goes back to its sender. */
    private static void expire(Store store, Packet packet) {
        if (packet.state == 0 && System.currentTimeMillis() - packet.created
                > store.conf("red_packet_expire_hours") * 3600_000L) {
            packet.state = 3;
            store.accounts.get(packet.from).diamonds += packet.diamonds;
        }
    }

    private static List<Packet> newestFirst(Store store) {
        List<Packet> packets = new ArrayList<>(store.nim.packets.values());
        Collections.reverse(packets);
        return packets;
    }

    /** A record's row: the packet, with the other side's nickname. */
    private static Map<String, Object> row(Store store, Packet packet, String other) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("packet_id", packet.packet_id);
        m.put("nickname", store.accounts.get(other).nickname);
        m.put("diamonds", packet.diamonds);
        m.put("des", packet.des);
        m.put("state", packet.state);
        m.put("create_time", packet.created / 1000);
        return m;
    }

    /** The account's payout settings (second password, verification), as the earnings endpoints keep them. */
    private static EarningsEndpoints.Payee payee(Store store, Account a) {
        return store.earnings.payees.computeIfAbsent(a.user_id, k -> new EarningsEndpoints.Payee());
    }
}
