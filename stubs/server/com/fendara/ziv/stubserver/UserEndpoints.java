// Stands in for the app's backend (stubs/server): the account endpoints of UserAPI (login by phone or
// WeChat, profile and first-login steps, follows, fans, visitors, footprints, black list, report, photos,
// wallet, levels, youth mode, logout, cancel account) and the sign-in of HomeAPI; it keeps the accounts'
// user cards in the IM cloud stand-in (NimCloud), as the backend does with the IM server.
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.cloud.NimCloud;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserEndpoints {

    static final int PAGE_SIZE = 20;
    static final String DEFAULT_HEAD = "{base}img/head_default.png";

    static void register(StubServer s) {
        s.route("register/phoneRegister", UserEndpoints::phoneRegister);
        s.route("register/weChatRegister", UserEndpoints::weChatRegister);
        s.route("api/users/loginOut", r -> {
            r.store.endSessions(r.me());
            return StubServer.ok("退出登录成功", new LinkedHashMap<>());
        });
        s.route("api/setting/doCancelAccount", r -> {
            Account me = r.me();
            r.store.endSessions(me);
            me.cancelled = true;
            return StubServer.ok("账号已注销", new LinkedHashMap<>());
        });

        s.route("api/users/getUserInfo", r -> {
            Account me = r.me();
            Account target = r.p("user_id") == null || r.p("user_id").isEmpty() ? me : r.user("user_id");
            if (target != me) visit(r.store, me, target);
            return userJson(r, target, me);
        });
        s.route("api/users/getSimpleUserInfo", r -> {
            Account me = r.me();
            Account target = r.store.accountByUid(r.need("uid", "请输入用户ID"));
            if (target == null) throw ApiError.fail("用户不存在");
            return userJson(r, target, me);
        });
        s.route("api/rooms/getUserInfo", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            Map<String, Object> json = userJson(r, target, me);
            json.put("is_give", target != me && r.store.conf("send_open") == 1 ? 1 : 0);
            json.put("my_role", roomRole(r.store, me, RoomEndpoints.currentRoomId(r.store, me)));
            json.put("else_role", roomRole(r.store, target, RoomEndpoints.currentRoomId(r.store, me)));
            return json;
        });

        s.route("api/users/setUserInfo", UserEndpoints::setUserInfo);
        s.route("api/users/bindInviteCode", UserEndpoints::bindInviteCode);
        s.route("api/users/isFreeNickname", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_free", r.me().nickname_changes == 0 ? 1 : 0);
            return m;
        });
        s.route("api/users/chargeNickname", r -> {
            Account me = r.me();
            String nickname = checkNickname(r);
            int cost = r.store.conf("rename_cost_gold");
            if (me.gold < cost) throw ApiError.fail("金币不足，修改昵称需要" + cost + "金币");
            me.gold -= cost;
            me.nickname = nickname;
            me.nickname_changes++;
            imCard(me, r.base);
            return StubServer.ok("昵称修改成功", new LinkedHashMap<>());
        });
        s.route("api/users/labelList", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label_list", tags(r.store.strings("personal_labels"), r.me().personal_label));
            return m;
        });
        s.route("api/users/hobbyList", r -> tags(r.store.strings("hobbies"), r.me().hobby));
        s.route("api/users/intentList", r -> tags(r.store.strings("intents"), r.me().intent));
        s.route("api/users/professionList", r -> tags(r.store.strings("professions"),
                Collections.singletonList(r.me().profession)));

        s.route("api/users/uploadPhoto", UserEndpoints::uploadPhoto);
        s.route("api/users/myPhotoWall", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            List<Object> list = new ArrayList<>();
            for (Store.Photo p : r.store.photos) {
                if (!p.user_id.equals(target.user_id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("photo_url", p.photo_url);
                m.put("thumb_url", p.thumb_url);
                m.put("url_type", p.url_type);
                m.put("is_free", p.is_free);
                m.put("price", p.price);
                m.put("is_pay", target == me || p.is_free == 1 ? 1 : 0);
                list.add(m);
            }
            return list;
        });
        s.route("api/users/delPhoto", r -> {
            Account me = r.me();
            List<String> ids = Arrays.asList(r.need("photo_id", "请选择照片").split(","));
            int removed = 0;
            for (Iterator<Store.Photo> it = r.store.photos.iterator(); it.hasNext(); ) {
                Store.Photo p = it.next();
                if (p.user_id.equals(me.user_id) && ids.contains(String.valueOf(p.id))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) throw ApiError.fail("照片不存在");
            return StubServer.ok("删除成功", new LinkedHashMap<>());
        });
        s.route("api/users/myGiftWall", r -> {
            r.me();
            Account target = r.user("user_id");
            Map<Integer, Integer> got = r.store.receivedGifts.get(target.user_id);
            List<Object> list = new ArrayList<>();
            if (got != null) {
                for (JsonElement e : r.store.list("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    Integer num = got.get(g.get("gift_id").getAsInt());
                    if (num == null || num <= 0) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("gift_name", g.get("gift_name").getAsString());
                    m.put("gift_icon", r.url(g.get("gift_icon").getAsString()));
                    m.put("gift_url", r.url(g.get("gift_url").getAsString()));
                    m.put("gift_num", num);
                    list.add(m);
                }
            }
            return list;
        });

        s.route("api/follow/onFollow", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            if (target == me) throw ApiError.fail("不能关注自己");
            if (r.store.blackList(target.user_id).contains(me.user_id)) throw ApiError.fail("对方已将你拉黑，无法关注");
            r.store.following(me.user_id).add(target.user_id);
            return StubServer.ok("关注成功", new LinkedHashMap<>());
        });
        s.route("api/follow/delFollow", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            r.store.following(me.user_id).remove(target.user_id);
            return StubServer.ok("已取消关注", new LinkedHashMap<>());
        });
        s.route("api/follow/isMyFriends", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isMyFriends", r.store.isFollowing(me.user_id, target.user_id)
                    && r.store.isFollowing(target.user_id, me.user_id) ? 1 : 0);
            return m;
        });
        s.route("api/follow/myFollowList", r -> {
            Account me = r.me();
            String keyWord = r.p("key_word");
            List<String> ids = new ArrayList<>(r.store.following(me.user_id));
            Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                Account a = r.store.accounts.get(id);
                if (a == null || a.cancelled) continue;
                if (keyWord != null && !keyWord.isEmpty() && !a.nickname.contains(keyWord) && !a.uid.equals(keyWord)) continue;
                list.add(userJson(r, a, me));
            }
            return list;
        });
        s.route("api/follow/myFansList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (String id : r.store.fansOf(me.user_id)) list.add(userJson(r, r.store.accounts.get(id), me));
            return list;
        });
        s.route("api/follow/myVisitorList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Store.Visit v : visitsNewestFirst(r.store)) {
                if (!v.visited.equals(me.user_id)) continue;
                Account a = r.store.accounts.get(v.visitor);
                if (a == null || a.cancelled) continue;
                Map<String, Object> m = userJson(r, a, me);
                m.put("visitor_say", ago(v.time) + "看过你");
                list.add(m);
            }
            return StubServer.page(list, r.i("page", 1), PAGE_SIZE);
        });
        s.route("api/follow/myFootList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Store.Visit v : visitsNewestFirst(r.store)) {
                if (!v.visitor.equals(me.user_id)) continue;
                Account a = r.store.accounts.get(v.visited);
                if (a != null && !a.cancelled) list.add(userJson(r, a, me));
            }
            return StubServer.page(list, r.i("page", 1), PAGE_SIZE);
        });

        s.route("api/users/pullBlack", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            if (target == me) throw ApiError.fail("不能拉黑自己");
            r.store.blackList(me.user_id).add(target.user_id);
            r.store.following(me.user_id).remove(target.user_id);
            r.store.following(target.user_id).remove(me.user_id);
            return StubServer.ok("已加入黑名单", new LinkedHashMap<>());
        });
        s.route("api/setting/blackList", r -> {
            Account me = r.me();
            List<String> ids = new ArrayList<>(r.store.blackList(me.user_id));
            Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                Account a = r.store.accounts.get(id);
                if (a == null || a.cancelled) continue;
                Map<String, Object> m = userJson(r, a, me);
                m.put("black_id", a.user_id);
                list.add(m);
            }
            return list;
        });
        s.route("api/setting/delBlackUser", r -> {
            Account me = r.me();
            boolean removed = false;
            for (String id : r.need("ids", "请选择用户").split(",")) {
                removed |= r.store.blackList(me.user_id).remove(id.trim());
            }
            if (!removed) throw ApiError.fail("该用户不在黑名单中");
            return StubServer.ok("已移出黑名单", new LinkedHashMap<>());
        });
        s.route("api/users/pullReport", r -> {
            Account me = r.me();
            Account target = r.user("user_id");
            if (target == me) throw ApiError.fail("不能举报自己");
            Store.Report report = new Store.Report();
            report.reporter = me.user_id;
            report.reported = target.user_id;
            report.kind = "user";
            r.store.reports.add(report);
            return StubServer.ok("举报成功，我们会尽快处理", new LinkedHashMap<>());
        });

        s.route("api/users/userWallet", r -> wallet(r.store, r.me()));
        s.route("api/users/moduleDisplay", r -> wallet(r.store, r.me()));
        s.route("api/manage/myRank", r -> {
            Account me = r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("wealth", levelJson(r.store, "wealth", me.wealth_value));
            m.put("charm", levelJson(r.store, "charm", me.charm_value));
            return m;
        });

        s.route("api/welcome/welcomeList", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.store.list("welcome")) {
                JsonObject w = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", w.get("id").getAsInt());
                m.put("content", w.get("content").getAsString());
                m.put("is_action", w.get("id").getAsInt() == me.welcome_id ? 1 : 0);
                list.add(m);
            }
            return list;
        });
        s.route("api/welcome/setWelcome", r -> {
            Account me = r.me();
            int id = r.i("welcome_id", 0);
            boolean known = false;
            for (JsonElement e : r.store.list("welcome")) known |= e.getAsJsonObject().get("id").getAsInt() == id;
            if (!known) throw ApiError.fail("请选择欢迎语");
            me.welcome_id = id;
            return StubServer.ok("设置成功", new LinkedHashMap<>());
        });

        s.route("api/setting/setYongPassword", r -> {
            Account me = r.me();
            me.young_password = checkYoungPassword(r.need("y_password", "请输入密码"));
            return StubServer.ok("密码设置成功", new LinkedHashMap<>());
        });
        s.route("api/setting/resetYongPassword", r -> {
            Account me = r.me();
            String proof = r.need("sms_verify", "请输入验证码");
            String password = checkYoungPassword(r.need("new_password", "请输入新密码"));
            if (me.young_password != null && me.young_password.equals(proof)) {
                me.young_password = password;
                return StubServer.ok("密码修改成功", new LinkedHashMap<>());
            }
            // the modify screen sends the old password, the reset screen the SMS code sent to the bound phone
            if (me.phone == null || !r.store.smsCodes.containsKey(me.phone)) {
                throw ApiError.fail(me.young_password != null ? "原密码错误" : "验证码已失效，请重新获取");
            }
            useSmsCode(r.store, me.phone, proof);
            me.young_password = password;
            return StubServer.ok("密码重置成功", new LinkedHashMap<>());
        });
        s.route("api/setting/setYongMode", r -> {
            Account me = r.me();
            int mode = r.i("y_mode", -1);
            if (mode != 0 && mode != 1) throw ApiError.fail("参数错误: y_mode");
            if (me.young_password == null) throw ApiError.fail("请先设置青少年模式密码");
            if (mode == 0 && !me.young_password.equals(r.p("y_password"))) throw ApiError.fail("密码错误");
            me.y_mode = mode;
            return StubServer.ok(mode == 1 ? "已开启青少年模式" : "已关闭青少年模式", new LinkedHashMap<>());
        });
        s.route("api/setting/bindPhone", r -> {
            Account me = r.me();
            String phone = r.need("phone", "请输入手机号");
            checkPhone(phone);
            Account other = r.store.accountByPhone(phone);
            if (other != null && other != me) throw ApiError.fail("该手机号已绑定其他账号");
            useSmsCode(r.store, phone, r.need("code", "请输入验证码"));
            me.phone = phone;
            return StubServer.ok("手机号绑定成功", new LinkedHashMap<>());
        });
        s.route("api/users/wxAuth", r -> {
            Account me = r.me();
            String openid = r.need("openid", "微信授权失败");
            Account other = r.store.accountByOpenid(openid);
            if (other != null && other != me) throw ApiError.fail("该微信已绑定其他账号");
            me.openid = openid;
            me.wx_auth = 1;
            return StubServer.ok("微信绑定成功", new LinkedHashMap<>());
        });

        s.route("api/manage/signList", r -> signPage(r, r.me()));
        s.route("api/manage/signOn", UserEndpoints::signOn);
    }

    // ------------------------------------------------------------------ login

    static Object phoneRegister(Req r) {
        String phone = r.need("phone", "请输入手机号");
        checkPhone(phone);
        useSmsCode(r.store, phone, r.need("sms_code", "请输入验证码"));
        Account a = r.store.accountByPhone(phone);
        boolean created = a == null;
        if (created) {
            Account inviter = inviter(r);
            a = r.store.newAccount();
            a.phone = phone;
            a.nickname = "用户" + a.uid.substring(a.uid.length() - 4);
            a.head_portrait = DEFAULT_HEAD;
            if (inviter != null) a.inviter_id = inviter.user_id;
            imCard(a, r.base);
        }
        return loginModel(r, a, created);
    }

    static Object weChatRegister(Req r) {
        String openid = r.need("openid", "微信授权失败，请重试");
        Account a = r.store.accountByOpenid(openid);
        boolean created = a == null;
        if (created) {
            Account inviter = inviter(r);
            a = r.store.newAccount();
            a.openid = openid;
            a.wx_auth = 1;
            String nickname = r.p("we_chat_nickname");
            a.nickname = nickname == null || nickname.isEmpty() ? "用户" + a.uid.substring(a.uid.length() - 4) : nickname;
            String pic = r.p("we_chat_pic");
            a.head_portrait = pic == null || pic.isEmpty() ? DEFAULT_HEAD : pic;
            int sex = r.i("we_chat_sex", 0);
            a.sex = sex == 1 || sex == 2 ? sex : 0;
            a.user_area = r.p("we_chat_area") == null ? "" : r.p("we_chat_area");
            if (inviter != null) a.inviter_id = inviter.user_id;
            imCard(a, r.base);
        }
        return loginModel(r, a, created);
    }

    static Object bindInviteCode(Req r) {
        Account me = r.me();
        if (me.inviter_id != null) throw ApiError.fail("您已绑定过邀请码");
        Account inviter = r.store.accountByInviteCode(r.need("invite_code", "请输入邀请码"));
        if (inviter == null) throw ApiError.fail("邀请码不存在");
        if (inviter == me) throw ApiError.fail("不能绑定自己的邀请码");
        me.inviter_id = inviter.user_id;
        return StubServer.ok("绑定成功", new LinkedHashMap<>());
    }

    private static Account inviter(Req r) {
        String code = r.p("invite_code");
        if (code == null || code.isEmpty()) return null;
        Account inviter = r.store.accountByInviteCode(code);
        if (inviter == null) throw ApiError.fail("邀请码不存在");
        return inviter;
    }

    private static StubServer.Answer loginModel(Req r, Account a, boolean created) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", r.store.newSession(a));
        m.put("user_id", a.user_id);
        m.put("room_id", a.room_id);
        m.put("is_first_login", created ? 1 : 0);
        m.put("wy_token", a.wy_token);
        m.put("is_bind_invite", a.inviter_id != null ? 1 : 0);
        StubServer.log("  login user " + a.user_id + (created ? " (new account)" : ""));
        return StubServer.ok("登录成功", m);
    }

    static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw ApiError.fail("请输入正确的手机号");
    }

    /** Checks the code issued for the phone and uses it up. */
    static void useSmsCode(Store store, String phone, String code) {
        Store.SmsCode issued = store.smsCodes.get(phone);
        long valid = store.conf("sms_code_valid_seconds") * 1000L;
        if (issued == null || System.currentTimeMillis() - issued.issued > valid) {
            throw new ApiError(StubServer.BAD_CODE, "验证码已失效，请重新获取");
        }
        if (!issued.code.equals(code.trim())) throw new ApiError(StubServer.BAD_CODE, "验证码错误");
        store.smsCodes.remove(phone);
    }

    // ------------------------------------------------------------------ profile

    static Object setUserInfo(Req r) {
        Account me = r.me();
        boolean first = "1".equals(r.p("is_first"));
        String msg = "修改成功";
        if (r.p("nickname") != null) {
            String nickname = checkNickname(r);
            if (!first && !nickname.equals(me.nickname)) {
                if (me.nickname_changes > 0) throw ApiError.fail("修改昵称需要花费" + r.store.conf("rename_cost_gold") + "金币");
                me.nickname_changes++;
            }
            me.nickname = nickname;
        }
        if (r.p("sex") != null) {
            int sex = r.i("sex", 0);
            if (sex != 1 && sex != 2) throw ApiError.fail("请选择性别");
            me.sex = sex;
        }
        if (r.p("head_portrait") != null) me.head_portrait = r.need("head_portrait", "请上传头像");
        if (r.p("cover") != null) me.cover = r.need("cover", "请上传封面");
        if (r.p("signature") != null) {
            String signature = r.p("signature").trim();
            if (signature.length() > 60) throw ApiError.fail("签名不能超过60个字");
            if (CommEndpoints.hasSensitiveWord(r.store, signature)) throw ApiError.fail("签名包含敏感词，请修改");
            me.signature = signature;
        }
        if (r.p("birthday") != null) {
            String birthday = r.need("birthday", "请选择生日");
            // the profile editor sends the chosen day as epoch seconds
            if (birthday.matches("\\d+")) {
                birthday = java.time.Instant.ofEpochSecond(Long.parseLong(birthday))
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
            }
            if (age(birthday) < 0) throw ApiError.fail("生日格式不正确");
            me.birthday = birthday;
        }
        if (r.p("user_area") != null) me.user_area = r.need("user_area", "请选择城市");
        if (r.p("profession") != null) me.profession = r.p("profession").trim();
        if (r.p("income") != null) me.income = r.p("income").trim();
        if (r.p("stature") != null) me.stature = r.p("stature").trim();
        if (r.p("hobby") != null) me.hobby = chosen(r.p("hobby"), r.store.strings("hobbies"), "爱好");
        if (r.p("intent") != null) me.intent = chosen(r.p("intent"), r.store.strings("intents"), "交友意向");
        if (r.p("impression") != null) {
            List<String> labels = chosen(r.p("impression"), r.store.strings("personal_labels"), "标签");
            if (labels.isEmpty()) throw ApiError.fail("请选择一个标签哦~");
            me.personal_label = labels;
        }
        if (first) me.first_login_done = true;
        imCard(me, r.base);
        return StubServer.ok(msg, new LinkedHashMap<>());
    }

    /**
     * Registers or updates the account's user card (nickname, avatar) in the IM cloud, as the
     * backend does through the IM server's API when it makes the IM account and when the profile
     * changes; base is this server's address for seed pictures.
     */
    static void imCard(Account a, String base) {
        NimCloud.get().putUser(a.user_id, a.nickname, a.head_portrait.replace("{base}", base), null, null, null);
    }

    private static String checkNickname(Req r) {
        String nickname = r.need("nickname", "请输入昵称");
        if (nickname.length() > 12) throw ApiError.fail("昵称不能超过12个字");
        if (CommEndpoints.hasSensitiveWord(r.store, nickname)) throw ApiError.fail("昵称包含敏感词，请修改");
        return nickname;
    }

    /** The comma-joined choices, each one of the catalogue's. */
    private static List<String> chosen(String csv, List<String> catalogue, String what) {
        List<String> list = new ArrayList<>();
        for (String item : csv.split(",")) {
            item = item.trim();
            if (item.isEmpty() || list.contains(item)) continue;
            if (!catalogue.contains(item)) throw ApiError.fail("未知的" + what + ": " + item);
            list.add(item);
        }
        return list;
    }

    private static String checkYoungPassword(String password) {
        if (password.length() < 4) throw ApiError.fail("密码至少4位");
        return password;
    }

    private static List<Object> tags(List<String> catalogue, List<String> selected) {
        List<Object> list = new ArrayList<>();
        for (String content : catalogue) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", content);
            m.put("is_select", selected.contains(content) ? 1 : 0);
            list.add(m);
        }
        return list;
    }

    static Object uploadPhoto(Req r) {
        Account me = r.me();
        JsonArray items;
        try {
            items = new JsonParser().parse(r.need("photo_json", "请选择照片")).getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw ApiError.fail("照片数据格式错误");
        }
        if (items.size() == 0) throw ApiError.fail("请选择照片");
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            Store.Photo p = new Store.Photo();
            p.id = r.store.nextPhotoId();
            p.user_id = me.user_id;
            p.photo_url = Store.str(o, "url");
            p.thumb_url = Store.str(o, "thumb_url");
            if (p.photo_url.isEmpty()) throw ApiError.fail("照片地址为空");
            if (p.thumb_url.isEmpty()) p.thumb_url = p.photo_url;
            p.url_type = o.has("url_type") ? o.get("url_type").getAsInt() : 1;
            p.is_free = o.has("is_free") ? o.get("is_free").getAsInt() : 1;
            p.price = o.has("price") ? o.get("price").getAsString() : "0";
            p.duration = Store.str(o, "duration");
            r.store.photos.add(p);
        }
        return StubServer.ok("上传成功", new LinkedHashMap<>());
    }

    // ------------------------------------------------------------------ views of a user

    /** The UserModel JSON of a as viewer sees it. */
    public static Map<String, Object> userJson(Req r, Account a, Account viewer) {
        Store store = r.store;
        Map<String, Object> m = new LinkedHashMap<>();
        boolean self = viewer != null && viewer.user_id.equals(a.user_id);
        m.put("user_id", a.user_id);
        m.put("room_id", a.room_id);
        m.put("uid", a.uid);
        m.put("head_portrait", r.url(a.head_portrait));
        m.put("nickname", a.nickname);
        m.put("signature", a.signature);
        m.put("cover", r.url(a.cover));
        m.put("user_area", a.user_area);
        m.put("stature", a.stature);
        m.put("profession", a.profession);
        m.put("income", a.income);
        m.put("bind_phone", self && a.phone != null ? a.phone : "");
        m.put("often_play", a.often_play);
        m.put("personal_label", a.personal_label);
        m.put("hobby", a.hobby);
        m.put("intent", a.intent);
        m.put("birthday", a.birthday);
        m.put("age", Math.max(0, age(a.birthday)));
        m.put("sex", a.sex);
        int follows = 0;
        for (String id : store.following(a.user_id)) {
            Account f = store.accounts.get(id);
            if (f != null && !f.cancelled) follows++;
        }
        m.put("follow_num", follows);
        m.put("fans_num", store.fansOf(a.user_id).size());
        m.put("is_follow", viewer != null && store.isFollowing(viewer.user_id, a.user_id) ? 1 : 0);
        int footMarks = 0;
        int visitors = 0;
        for (Store.Visit v : store.visits) {
            if (v.visitor.equals(a.user_id)) footMarks++;
            if (v.visited.equals(a.user_id)) visitors++;
        }
        m.put("foot_mark", footMarks);
        m.put("visitor", visitors);
        int wealthLevel = level(store, "wealth", a.wealth_value);
        m.put("wealth_level", wealthLevel);
        m.put("wealth_value", a.wealth_value);
        m.put("charm_level", level(store, "charm", a.charm_value));
        m.put("charm_value", a.charm_value);
        m.put("grow_level", wealthLevel);
        m.put("is_self", self ? 1 : 0);
        m.put("head_frame_uri", r.url(a.head_frame_uri));
        m.put("wx_auth", a.wx_auth);
        m.put("y_password", a.young_password != null ? 1 : 0);
        m.put("y_mode", a.y_mode);
        return m;
    }

    /** Role of the user in the room: 1 owner, 2 admin, 3 everybody else. */
    static int roomRole(Store store, Account a, String roomId) {
        return RoomEndpoints.level(RoomEndpoints.room(store, roomId), a.user_id);
    }

    private static void visit(Store store, Account visitor, Account visited) {
        for (Iterator<Store.Visit> it = store.visits.iterator(); it.hasNext(); ) {
            Store.Visit v = it.next();
            if (v.visitor.equals(visitor.user_id) && v.visited.equals(visited.user_id)) it.remove();
        }
        store.visits.add(new Store.Visit(visitor.user_id, visited.user_id, System.currentTimeMillis()));
    }

    private static List<Store.Visit> visitsNewestFirst(Store store) {
        List<Store.Visit> list = new ArrayList<>(store.visits);
        Collections.reverse(list);
        return list;
    }

    private static String ago(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return minutes / (24 * 60) + "天前";
    }

    /** Age in years from yyyy-MM-dd; -1 when not a date, 0 when empty. */
    static int age(String birthday) {
        if (birthday == null || birthday.isEmpty()) return 0;
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ wallet, levels

    static Map<String, Object> wallet(Store store, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("diamonds", a.diamonds);
        m.put("gold", a.gold);
        m.put("money", String.format("%.2f", a.money));
        m.put("exchange_open", store.conf("exchange_open"));
        m.put("withdrawal_open", store.conf("withdrawal_open"));
        m.put("send_open", store.conf("send_open"));
        EarningsEndpoints.Payee payee = store.earnings.payees.get(a.user_id);
        m.put("password_verify", payee == null ? 0 : payee.is_verify);
        return m;
    }

    static int level(Store store, String kind, int value) {
        JsonArray steps = store.seed.getAsJsonObject("levels").getAsJsonArray(kind);
        int level = 0;
        for (int i = 0; i < steps.size(); i++) {
            if (value >= steps.get(i).getAsInt()) level = i;
        }
        return level;
    }

    static Map<String, Object> levelJson(Store store, String kind, int value) {
        JsonArray steps = store.seed.getAsJsonObject("levels").getAsJsonArray(kind);
        int rank = level(store, kind, value);
        boolean top = rank >= steps.size() - 1;
        int from = steps.get(rank).getAsInt();
        int to = top ? from : steps.get(rank + 1).getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("exp", value);
        m.put("rank", rank);
        m.put("next_rank", top ? rank : rank + 1);
        m.put("differ_exp", top ? 0 : to - value);
        m.put("ratio", top ? 1f : (float) (value - from) / (to - from));
        return m;
    }

    // ------------------------------------------------------------------ daily sign-in

    static Map<String, Object> signPage(Req r, Account me) {
        Store.SignState state = r.store.signs.get(me.user_id);
        LocalDate today = LocalDate.now();
        boolean signedToday = state != null && today.equals(state.last);
        boolean going = state != null && (signedToday || today.minusDays(1).equals(state.last));
        int streak = going ? state.streak : 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("today_is_sign", signedToday ? 1 : 0);
        m.put("already_sign", streak);
        m.put("miss_sign", state == null || going ? 0 : (int) (today.toEpochDay() - state.last.toEpochDay() - 1));
        List<Object> days = new ArrayList<>();
        for (JsonElement e : r.store.list("sign_rewards")) {
            JsonObject d = e.getAsJsonObject();
            int day = d.get("day").getAsInt();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("day", day);
            item.put("img", r.url(d.get("img").getAsString()));
            item.put("num", d.get("gold").getAsInt());
            item.put("is_sign", day <= streak ? 1 : 0);
            days.add(item);
        }
        m.put("data", days);
        return m;
    }

    static Object signOn(Req r) {
        Account me = r.me();
        Store.SignState state = r.store.signs.computeIfAbsent(me.user_id, k -> new Store.SignState());
        LocalDate today = LocalDate.now();
        if (today.equals(state.last)) throw ApiError.fail("今天已经签到过了");
        JsonArray rewards = r.store.list("sign_rewards");
        boolean going = state.last != null && today.minusDays(1).equals(state.last);
        state.streak = going ? state.streak % rewards.size() + 1 : 1;
        state.last = today;
        JsonObject reward = rewards.get(state.streak - 1).getAsJsonObject();
        int gold = reward.get("gold").getAsInt();
        me.gold += gold;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("img", r.url(reward.get("img").getAsString()));
        m.put("num", gold);
        return StubServer.ok("签到成功，获得" + gold + "金币", m);
    }
}
