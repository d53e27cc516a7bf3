// Stands in for the app's backend (stubs/server): the union (guild) endpoints of UnionAPI: the unions
// of seed.json "unions", looking one up by its number, joining (straight in, or by application when the
// union asks for it), the union page of one's own union, members and applicants, approving/refusing,
// managers, kicking out, quitting and the CEO's settings.
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnionEndpoints {

    /** union_type of a member: 3 CEO, 2 manager, 1 member. status: 1 applying, 2 member, 4 refused. */
    public static final int CEO = 3, MANAGER = 2, MEMBER = 1;
    public static final int APPLYING = 1, JOINED = 2, NONE = 3, REFUSED = 4;

    public static final class Union {
        public int union_id;
        public String un_id;
        public String union_name;
        public String union_pic;
        public String union_des;
        /** 1 joining needs approval, 2 anyone joins at once. */
        public int is_apply;
    }

    public static final class Member {
        public String member_id;
        public int union_id;
        public String user_id;
        public int union_type = MEMBER;
        public int status;
        public long created = System.currentTimeMillis();
    }

    /** The union state (Store.union). */
    public static final class State {
        public final List<Union> unions = new ArrayList<>();
        public final List<Member> members = new ArrayList<>();
        int nextMember = 1;
    }

    static void register(StubServer s) {
        Store store = s.store();
        for (JsonElement e : store.list("unions")) {
            JsonObject o = e.getAsJsonObject();
            Union u = new Union();
            u.union_id = store.union.unions.size() + 1;
            u.un_id = o.get("un_id").getAsString();
            u.union_name = o.get("union_name").getAsString();
            u.union_pic = o.get("union_pic").getAsString();
            u.union_des = o.get("union_des").getAsString();
            u.is_apply = o.get("is_apply").getAsInt();
            store.union.unions.add(u);
            join(store, u, store.accountByPhone(o.get("ceo_phone").getAsString()), JOINED).union_type = CEO;
            for (JsonElement phone : o.getAsJsonArray("member_phones")) {
                join(store, u, store.accountByPhone(phone.getAsString()), JOINED);
            }
        }

        s.route("api/union/myUnion", r -> {
            Account me = r.me();
            Member m = membership(r.store, me);
            if (m == null) {
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("status", NONE);
                return none;
            }
            return unionJson(r, union(r.store, m.union_id), m);
        });
        s.route("api/union/getUnionInfo", r -> {
            Account me = r.me();
            Union u = byNumber(r.store, r.need("un_id", "请输入公会ID"));
            Member m = membership(r.store, me);
            return unionJson(r, u, m != null && m.union_id == u.union_id ? m : null);
        });
        s.route("api/union/joinUnion", r -> {
            Account me = r.me();
            Union u = byNumber(r.store, r.need("un_id", "请输入公会ID"));
            Member m = membership(r.store, me);
            if (m != null && m.status == JOINED) throw ApiError.fail("您已加入公会，不能再申请其他公会");
            if (m != null && m.status == APPLYING) throw ApiError.fail("您已申请加入公会，请耐心等待审核");
            if (m != null) r.store.union.members.remove(m);
            join(r.store, u, me, u.is_apply == 1 ? APPLYING : JOINED);
            return StubServer.ok(u.is_apply == 1 ? "申请已提交，请等待审核" : "加入成功", new LinkedHashMap<>());
        });
        s.route("api/union/getUnionMembers", r -> {
            Account me = r.me();
            Member mine = joined(r.store, me, r.i("union_id", 0));
            int type = r.i("type", 2);
            if (type == 1 && mine.union_type == MEMBER) throw ApiError.fail("只有会长和管理员可以查看申请");
            List<Object> list = new ArrayList<>();
            for (Member m : r.store.union.members) {
                if (m.union_id != mine.union_id || m.status != (type == 1 ? APPLYING : JOINED)) continue;
                Account a = r.store.accounts.get(m.user_id);
                if (a == null || a.cancelled) continue;
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("member_id", m.member_id);
                json.put("user_id", a.user_id);
                json.put("uid", a.uid);
                json.put("nickname", a.nickname);
                json.put("head_portrait", r.url(a.head_portrait));
                json.put("created_at", DynamicEndpoints.time(m.created));
                json.put("union_type", m.union_type);
                json.put("is_online", r.store.sessions.containsValue(a.user_id) ? 1 : 0);
                if (m.union_type == CEO) list.add(0, json); else list.add(json);
            }
            return list;
        });
        s.route("api/union/applyUnion", r -> {
            Account me = r.me();
            int action = r.i("apply_type", 0);
            if (action != 1 && action != 2) throw ApiError.fail("参数错误: apply_type");
            List<Member> chosen = new ArrayList<>();
            Member mine = null;
            for (String id : r.need("member_id", "请选择申请人").split(",")) {
                Member m = member(r.store, id.trim());
                if (m.status != APPLYING) throw ApiError.fail("该申请已处理");
                if (mine == null) mine = joined(r.store, me, m.union_id);
                if (m.union_id != mine.union_id) throw ApiError.fail("该申请已处理");
                chosen.add(m);
            }
            if (mine.union_type == MEMBER) throw ApiError.fail("只有会长和管理员可以处理申请");
            Union u = union(r.store, mine.union_id);
            for (Member m : chosen) {
                m.status = action == 1 ? JOINED : REFUSED;
                HomeEndpoints.notice(r.store, r.store.accounts.get(m.user_id), "公会通知", action == 1
                        ? "你已成功加入【" + u.union_name + "】公会" : "【" + u.union_name + "】公会拒绝了你的申请");
            }
            return StubServer.ok(action == 1 ? "已同意" : "已拒绝", new LinkedHashMap<>());
        });
        s.route("api/union/setAdmin", r -> {
            Account me = r.me();
            Member mine = joined(r.store, me, r.i("union_id", 0));
            if (mine.union_type != CEO) throw ApiError.fail("只有会长可以设置管理员");
            Member m = member(r.store, r.need("member_id", "请选择成员"));
            if (m.union_id != mine.union_id || m.status != JOINED || m == mine) throw ApiError.fail("该成员不在公会中");
            m.union_type = m.union_type == MANAGER ? MEMBER : MANAGER;
            return StubServer.ok(m.union_type == MANAGER ? "已设为管理员" : "已取消管理员", new LinkedHashMap<>());
        });
        s.route("api/union/kickOutUnion", r -> {
            Account me = r.me();
            Member m = member(r.store, r.need("member_id", "请选择成员"));
            Member mine = joined(r.store, me, m.union_id);
            if (m.status != JOINED) throw ApiError.fail("该成员不在公会中");
            if (m.union_type == CEO || m == mine || mine.union_type <= m.union_type) throw ApiError.fail("你没有权限移出该成员");
            r.store.union.members.remove(m);
            HomeEndpoints.notice(r.store, r.store.accounts.get(m.user_id), "公会通知",
                    "你已被移出【" + union(r.store, m.union_id).union_name + "】公会");
            return StubServer.ok("已移出公会", new LinkedHashMap<>());
        });
        s.route("api/union/outUnion", r -> {
            Account me = r.me();
            Member mine = joined(r.store, me, r.i("union_id", 0));
            if (mine.union_type == CEO) throw ApiError.fail("会长不能退出公会");
            r.store.union.members.remove(mine);
            return StubServer.ok("已退出公会", new LinkedHashMap<>());
        });
        s.route("api/union/setUnionInfo", r -> {
            Account me = r.me();
            Member mine = joined(r.store, me, r.i("union_id", 0));
            if (mine.union_type != CEO) throw ApiError.fail("只有会长可以修改公会资料");
            Union u = union(r.store, mine.union_id);
            String name = r.need("union_name", "请输入公会名称");
            String des = r.p("union_des") == null ? "" : r.p("union_des").trim();
            if (name.length() > 12) throw ApiError.fail("公会名称不能超过12个字");
            if (des.length() > 100) throw ApiError.fail("公会介绍不能超过100个字");
            if (CommEndpoints.hasSensitiveWord(r.store, name + des)) throw ApiError.fail("内容包含敏感词，请修改");
            int isApply = r.i("is_apply", u.is_apply);
            if (isApply != 1 && isApply != 2) throw ApiError.fail("参数错误: is_apply");
            u.union_name = name;
            u.union_des = des;
            if (r.p("union_pic") != null && !r.p("union_pic").isEmpty()) u.union_pic = r.p("union_pic");
            u.is_apply = isApply;
            return StubServer.ok("修改成功", new LinkedHashMap<>());
        });
    }

    private static Member join(Store store, Union u, Account a, int status) {
        Member m = new Member();
        m.member_id = String.valueOf(store.union.nextMember++);
        m.union_id = u.union_id;
        m.user_id = a.user_id;
        m.status = status;
        store.union.members.add(m);
        return m;
    }

    private static Map<String, Object> unionJson(Req r, Union u, Member m) {
        Member ceo = null;
        int people = 0;
        for (Member x : r.store.union.members) {
            if (x.union_id != u.union_id || x.status != JOINED) continue;
            people++;
            if (x.union_type == CEO) ceo = x;
        }
        Account leader = ceo == null ? null : r.store.accounts.get(ceo.user_id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("union_id", u.union_id);
        json.put("un_id", u.un_id);
        json.put("union_name", u.union_name);
        json.put("union_pic", r.url(u.union_pic));
        json.put("union_des", u.union_des);
        json.put("user_id", leader == null ? "" : leader.user_id);
        json.put("union_lead_name", leader == null ? "" : leader.nickname);
        json.put("is_apply", u.is_apply);
        json.put("union_type", m == null || m.status != JOINED ? 0 : m.union_type);
        json.put("person_num", people);
        json.put("status", m == null ? NONE : m.status);
        return json;
    }

    /** The account's membership or application (or refusal), or null. */
    private static Member membership(Store store, Account a) {
        for (Member m : store.union.members) {
            if (m.user_id.equals(a.user_id)) return m;
        }
        return null;
    }

    /** The account's membership of the union, or an error. */
    private static Member joined(Store store, Account a, int unionId) {
        Member m = membership(store, a);
        if (m == null || m.status != JOINED || m.union_id != unionId) throw ApiError.fail("你不是该公会成员");
        return m;
    }

    private static Member member(Store store, String memberId) {
        for (Member m : store.union.members) {
            if (m.member_id.equals(memberId)) return m;
        }
        throw ApiError.fail("该成员不存在");
    }

    private static Union union(Store store, int unionId) {
        for (Union u : store.union.unions) {
            if (u.union_id == unionId) return u;
        }
        throw ApiError.fail("公会不存在");
    }

    private static Union byNumber(Store store, String unId) {
        for (Union u : store.union.unions) {
            if (u.un_id.equals(unId)) return u;
        }
        throw ApiError.fail("公会不存在，请检查公会ID");
    }
}
