// Stands in for the app's backend (stubs/server): the moments (square) endpoints of DynamicAPI: feed,
// a user's moments, detail, publish, like, comments and replies with their likes, likers, delete,
// report, and the interaction messages a comment or reply leaves for the user it concerns (read once
// listed; their unread count).
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DynamicEndpoints {

    /** One moment (post); m_type 1 pictures, 2 video, 0 text only. */
    public static final class Moment {
        public int id;
        public String user_id;
        public String content = "";
        public String city = "";
        public int m_type;
        public List<String> media = new ArrayList<>();
        public JsonArray inform = new JsonArray();
        public long created = System.currentTimeMillis();
        public final Set<String> likes = new LinkedHashSet<>();
    }

    /** A comment (c_type 1) or a reply to a comment (c_type 2, b_user_id the replied-to user). */
    public static final class Comment {
        public int id;
        public int moments_id;
        public String user_id;
        public String b_user_id;
        public int c_type;
        public String content;
        public JsonArray inform = new JsonArray();
        public long created = System.currentTimeMillis();
        public final Set<String> likes = new LinkedHashSet<>();
    }

    /** An interaction message for to_user: type 1 a reply to their comment, 2 a comment on their moment. */
    public static final class DynMsg {
        public int id;
        public String to_user;
        public String from_user;
        public int moments_id;
        public int comment_id;
        public int type;
        public String content;
        public boolean read;
        public long created = System.currentTimeMillis();
    }

    /** The moments state (Store.dynamic). */
    public static final class State {
        public final List<Moment> moments = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<DynMsg> msgs = new ArrayList<>();
        int nextMoment = 1;
        int nextComment = 1;
        int nextMsg = 1;
        int nextMedia = 1;
    }

    static void register(StubServer s) {
        s.route("api/moments/shareMoments", DynamicEndpoints::share);
        s.route("api/moments/momentsList", r -> {
            Account me = r.me();
            int rows = Math.max(1, r.i("rows", 10));
            int sex = r.i("sex", 3);
            String city = r.p("city");
            int before = r.i("loading_type", 1) == 1 ? 0 : r.i("moments_id", 0);
            List<Object> list = new ArrayList<>();
            for (Moment m : newestFirst(r.store)) {
                if (list.size() >= rows) break;
                if (before > 0 && m.id >= before) continue;
                Account a = visibleAuthor(r.store, m, me);
                if (a == null) continue;
                if ((sex == 1 || sex == 2) && a.sex != sex) continue;
                if (city != null && !city.isEmpty() && !city.equals(m.city)) continue;
                list.add(momentJson(r, m, me, false));
            }
            Map<String, Object> pack = new LinkedHashMap<>();
            pack.put("is_cache", 0);
            pack.put("moments_list", list);
            return pack;
        });
        s.route("api/moments/myMomentsList", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            int rows = Math.max(1, r.i("rows", 10));
            int before = r.i("moments_id", 0);
            List<Object> list = new ArrayList<>();
            for (Moment m : newestFirst(r.store)) {
                if (list.size() >= rows) break;
                if (!m.user_id.equals(target.user_id) || (before > 0 && m.id >= before)) continue;
                list.add(momentJson(r, m, me, false));
            }
            return list;
        });
        s.route("api/moments/momentsDetails", r -> {
            Account me = r.me();
            Moment m = moment(r);
            if (visibleAuthor(r.store, m, me) == null) throw ApiError.fail("该动态不存在或已删除");
            return momentJson(r, m, me, true);
        });
        s.route("api/moments/likeMoments", r -> {
            Account me = r.me();
            Moment m = moment(r);
            boolean liked = m.likes.remove(me.user_id);
            if (!liked) m.likes.add(me.user_id);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("like_state", liked ? 0 : 1);
            return StubServer.ok(liked ? "已取消点赞" : "点赞成功", e);
        });
        s.route("api/moments/momentsLikeList", r -> {
            Account me = r.me();
            Moment m = moment(r);
            List<Object> list = new ArrayList<>();
            List<String> ids = new ArrayList<>(m.likes);
            for (int i = ids.size() - 1; i >= 0; i--) {
                Account a = r.store.accounts.get(ids.get(i));
                if (a != null && !a.cancelled) list.add(UserEndpoints.userJson(r, a, me));
            }
            return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", 20)));
        });
        s.route("api/moments/publishComment", DynamicEndpoints::publishComment);
        s.route("api/moments/likeComment", r -> {
            Account me = r.me();
            Comment c = comment(r.store, r.i("comment_id", 0));
            boolean liked = c.likes.remove(me.user_id);
            if (!liked) c.likes.add(me.user_id);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("like_state", liked ? 0 : 1);
            return StubServer.ok(liked ? "已取消点赞" : "点赞成功", e);
        });
        s.route("api/moments/delMoments", r -> {
            Account me = r.me();
            Moment m = moment(r);
            if (!m.user_id.equals(me.user_id)) throw ApiError.fail("只能删除自己的动态");
            State st = r.store.dynamic;
            st.moments.remove(m);
            st.comments.removeIf(c -> c.moments_id == m.id);
            st.msgs.removeIf(x -> x.moments_id == m.id);
            return StubServer.ok("删除成功", new LinkedHashMap<>());
        });
        s.route("api/moments/delComment", r -> {
            Account me = r.me();
            State st = r.store.dynamic;
            Comment c = comment(r.store, r.i("comment_id", 0));
            Moment m = momentById(r.store, c.moments_id);
            if (!c.user_id.equals(me.user_id) && (m == null || !m.user_id.equals(me.user_id))) {
                throw ApiError.fail("只能删除自己的评论");
            }
            st.comments.remove(c);
            st.msgs.removeIf(x -> x.comment_id == c.id);
            return StubServer.ok("删除成功", new LinkedHashMap<>());
        });
        s.route("api/moments/informLabel", r -> {
            r.me();
            return r.store.strings("report_labels");
        });
        s.route("api/moments/informMoments", r -> {
            Account me = r.me();
            Moment m = moment(r);
            String label = r.need("content", "请选择举报原因");
            if (!r.store.strings("report_labels").contains(label)) throw ApiError.fail("请选择举报原因");
            Store.Report report = new Store.Report();
            report.reporter = me.user_id;
            report.reported = m.user_id;
            report.kind = "moment:" + m.id;
            report.content = label + (r.p("remark") == null ? "" : " " + r.p("remark"));
            r.store.reports.add(report);
            return StubServer.ok("举报成功，我们会尽快处理", new LinkedHashMap<>());
        });
        s.route("api/moments/interactMsgList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            List<DynMsg> msgs = r.store.dynamic.msgs;
            for (int i = msgs.size() - 1; i >= 0; i--) {
                DynMsg x = msgs.get(i);
                if (!x.to_user.equals(me.user_id)) continue;
                Account from = r.store.accounts.get(x.from_user);
                if (from == null || from.cancelled) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", x.id);
                m.put("moments_id", x.moments_id);
                m.put("comment_id", x.comment_id);
                m.put("m_user_id", Integer.parseInt(from.user_id));
                m.put("head_portrait", r.url(from.head_portrait));
                m.put("nickname", from.nickname);
                m.put("is_follow", r.store.isFollowing(me.user_id, from.user_id) ? 1 : 0);
                m.put("type", x.type);
                m.put("content", x.content);
                m.put("created_at", time(x.created));
                list.add(m);
                x.read = true;
            }
            return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", 20)));
        });
        s.route("api/moments/interactMsgCount", r -> {
            Account me = r.me();
            int count = 0;
            for (DynMsg x : r.store.dynamic.msgs) {
                Account from = r.store.accounts.get(x.from_user);
                if (x.to_user.equals(me.user_id) && !x.read && from != null && !from.cancelled) count++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count_msg", count);
            return m;
        });
        s.route("api/moments/delInteractMsg", r -> {
            Account me = r.me();
            int id = r.i("msg_id", 0);
            if (!r.store.dynamic.msgs.removeIf(x -> x.id == id && x.to_user.equals(me.user_id))) {
                throw ApiError.fail("消息不存在");
            }
            return StubServer.ok("删除成功", new LinkedHashMap<>());
        });
    }

    static Object share(Req r) {
        Account me = r.me();
        State st = r.store.dynamic;
        Moment m = new Moment();
        m.user_id = me.user_id;
        m.content = r.p("content") == null ? "" : r.p("content").trim();
        m.city = r.p("city") == null ? "" : r.p("city").trim();
        String video = r.p("video_url");
        if (r.i("type", 1) == 2) {
            if (video == null || video.isEmpty()) throw ApiError.fail("请选择视频");
            m.media.add(video);
            m.m_type = 2;
        } else {
            JsonArray pics = jsonArray(r.p("img_url"), "图片数据格式错误");
            for (JsonElement e : pics) m.media.add(e.getAsString());
            if (m.media.size() > 9) throw ApiError.fail("最多只能发布9张图片");
            m.m_type = m.media.isEmpty() ? 0 : 1;
        }
        if (m.content.isEmpty() && m.media.isEmpty()) throw ApiError.fail("请输入动态内容");
        if (CommEndpoints.hasSensitiveWord(r.store, m.content)) throw ApiError.fail("内容包含敏感词，请修改");
        m.inform = jsonArray(r.p("inform"), "提醒数据格式错误");
        m.id = st.nextMoment++;
        st.moments.add(m);
        return StubServer.ok("发布成功", new LinkedHashMap<>());
    }

    static Object publishComment(Req r) {
        Account me = r.me();
        State st = r.store.dynamic;
        Moment m = moment(r);
        if (visibleAuthor(r.store, m, me) == null) throw ApiError.fail("该动态不存在或已删除");
        String content = r.need("content", "请输入评论内容");
        if (content.length() > 200) throw ApiError.fail("评论不能超过200个字");
        if (CommEndpoints.hasSensitiveWord(r.store, content)) throw ApiError.fail("评论包含敏感词，请修改");
        Comment c = new Comment();
        c.moments_id = m.id;
        c.user_id = me.user_id;
        c.content = content;
        c.inform = jsonArray(r.p("inform"), "提醒数据格式错误");
        Comment parent = null;
        if (r.i("type", 1) == 2) {
            parent = comment(r.store, r.i("comment_id", 0));
            if (parent.moments_id != m.id) throw ApiError.fail("评论不存在");
            c.c_type = 2;
            c.b_user_id = parent.user_id;
        } else {
            c.c_type = 1;
        }
        c.id = st.nextComment++;
        st.comments.add(c);
        if (parent != null && !parent.user_id.equals(me.user_id)) msg(st, parent.user_id, me, c, 1);
        if (!m.user_id.equals(me.user_id) && (parent == null || !parent.user_id.equals(m.user_id))) {
            msg(st, m.user_id, me, c, 2);
        }
        Account b = c.b_user_id == null ? null : r.store.accounts.get(c.b_user_id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", c.id);
        json.put("moments_id", c.moments_id);
        json.put("comment_user_id", Integer.parseInt(me.user_id));
        json.put("comment_nickname", me.nickname);
        json.put("comment_pic", r.url(me.head_portrait));
        json.put("b_comment_user_id", b == null ? 0 : Integer.parseInt(b.user_id));
        json.put("b_comment_nickname", b == null ? "" : b.nickname);
        json.put("c_type", c.c_type);
        json.put("comment_content", c.content);
        json.put("create_time", time(c.created));
        return StubServer.ok(c.c_type == 2 ? "回复成功" : "评论成功", json);
    }

    private static void msg(State st, String to, Account from, Comment c, int type) {
        DynMsg x = new DynMsg();
        x.id = st.nextMsg++;
        x.to_user = to;
        x.from_user = from.user_id;
        x.moments_id = c.moments_id;
        x.comment_id = c.id;
        x.type = type;
        x.content = c.content;
        st.msgs.add(x);
    }

    /** The DynamicModel JSON; the detail carries every comment in all_moments_comment. */
    static Map<String, Object> momentJson(Req r, Moment m, Account viewer, boolean detail) {
        Store store = r.store;
        Account a = store.accounts.get(m.user_id);
        List<Comment> comments = new ArrayList<>();
        for (Comment c : store.dynamic.comments) {
            if (c.moments_id == m.id && visible(store, c.user_id, viewer)) comments.add(0, c);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", m.id);
        json.put("user_id", m.user_id);
        json.put("content", m.content);
        json.put("city", m.city);
        json.put("m_type", m.m_type);
        json.put("like_num", m.likes.size());
        json.put("comments_num", comments.size());
        json.put("created_at", time(m.created));
        json.put("inform", m.inform);
        json.put("is_top", 0);
        json.put("is_follow", store.isFollowing(viewer.user_id, m.user_id) ? 1 : 0);
        json.put("is_self", viewer.user_id.equals(m.user_id) ? 1 : 0);
        json.put("users", userInfo(r, a));
        json.put("head_frame_uri", r.url(a.head_frame_uri));
        List<Object> media = new ArrayList<>();
        for (int i = 0; i < m.media.size(); i++) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", m.id * 100 + i);
            bean.put("img_url", r.url(m.media.get(i)));
            bean.put("m_type", m.m_type);
            bean.put("h5_url", "");
            bean.put("h5_img", "");
            bean.put("moments_id", m.id);
            media.add(bean);
        }
        json.put("moments_url", media);
        json.put("is_like", m.likes.contains(viewer.user_id) ? 1 : 0);
        List<Object> latest = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Comment c : comments) {
            if (latest.size() < 3) latest.add(commentJson(r, c, viewer));
            if (detail) all.add(commentJson(r, c, viewer));
        }
        json.put("moments_comment", latest);
        json.put("all_moments_comment", all);
        return json;
    }

    private static Map<String, Object> commentJson(Req r, Comment c, Account viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", c.id);
        json.put("moments_id", c.moments_id);
        json.put("comment_user_id", Integer.parseInt(c.user_id));
        json.put("b_comment_user_id", c.b_user_id == null ? 0 : Integer.parseInt(c.b_user_id));
        json.put("c_type", c.c_type);
        json.put("comment_content", c.content);
        json.put("c_like_num", c.likes.size());
        json.put("created_at", time(c.created));
        json.put("comment_users", userInfo(r, r.store.accounts.get(c.user_id)));
        if (c.b_user_id != null) json.put("b_comment_users", userInfo(r, r.store.accounts.get(c.b_user_id)));
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("id", c.likes.contains(viewer.user_id) ? c.id : 0);
        json.put("moments_comment_like", like);
        json.put("inform", c.inform);
        return json;
    }

    private static Map<String, Object> userInfo(Req r, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", a == null ? "" : a.nickname);
        m.put("head_portrait", a == null ? "" : r.url(a.head_portrait));
        m.put("sex", a == null ? 0 : a.sex);
        return m;
    }

    /** The moment's author when the viewer may see it (not cancelled, no block either way), else null. */
    private static Account visibleAuthor(Store store, Moment m, Account viewer) {
        return visible(store, m.user_id, viewer) ? store.accounts.get(m.user_id) : null;
    }

    private static boolean visible(Store store, String userId, Account viewer) {
        Account a = store.accounts.get(userId);
        return a != null && !a.cancelled && !store.blackList(viewer.user_id).contains(userId)
                && !store.blackList(userId).contains(viewer.user_id);
    }

    private static List<Moment> newestFirst(Store store) {
        List<Moment> list = new ArrayList<>(store.dynamic.moments);
        java.util.Collections.reverse(list);
        return list;
    }

    private static Moment moment(Req r) {
        Moment m = momentById(r.store, r.i("moments_id", 0));
        if (m == null) throw ApiError.fail("该动态不存在或已删除");
        return m;
    }

    private static Moment momentById(Store store, int id) {
        for (Moment m : store.dynamic.moments) {
            if (m.id == id) return m;
        }
        return null;
    }

    private static Comment comment(Store store, int id) {
        for (Comment c : store.dynamic.comments) {
            if (c.id == id) return c;
        }
        throw ApiError.fail("评论不存在或已删除");
    }

    /** A JSON array parameter; absent or empty is an empty array. */
    static JsonArray jsonArray(String value, String msg) {
        if (value == null || value.trim().isEmpty()) return new JsonArray();
        try {
            return new JsonParser().parse(value).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.fail(msg);
        }
    }

    /** Times as the app shows them: yyyy-MM-dd HH:mm. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
