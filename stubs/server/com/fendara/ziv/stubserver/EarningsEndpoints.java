// Stands in for the app's backend (stubs/server): the earnings endpoints of EarningsAPI: the wallet
// overview, the payout account (Alipay / bank card) and the second password, both confirmed with the SMS
// code sent to the bound phone, withdrawal applications (recorded, not paid out), exchanging earnings
// into diamonds, giving diamonds to another user, and the minors' refund application and its records
// (recorded for review; nothing is paid back).
package com.fendara.ziv.stubserver;

import com.fendara.ziv.stubserver.Store.Account;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EarningsEndpoints {

    /** One account's payout settings. */
    public static final class Payee {
        public String second_password;
        public int is_verify;
        public String real_name;
        public String identity_card;
        public String alipay_card = "";
        public String bank = "";
        public String bank_branch = "";
        public String bank_number = "";
    }

    public static final class Withdrawal {
        public String user_id;
        public int amount;
        public int cheques;
        public String state = "pending";
        public long created = System.currentTimeMillis();
    }

    /** A minor's refund application; status 1 pending, 2 refused, 3 agreed. */
    public static final class Refund {
        public int id;
        public String user_id;
        public Map<String, String> fields = new LinkedHashMap<>();
        public int diamonds;
        public String money;
        public int status = 1;
        public String remark = "";
        public long created = System.currentTimeMillis();
    }

    /** The earnings state (Store.earnings). */
    public static final class State {
        public final Map<String, Payee> payees = new HashMap<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Refund> refunds = new ArrayList<>();
        int nextRefund = 1;
    }

    static final String[] REFUND_KEYS = {"real_name", "identity_card", "identity_font_img", "identity_rev_img",
            "alipay_card", "bank_number", "open_bank", "bank_branch", "phone"};

    static void register(StubServer s) {
        s.route("web/wallet/walletIndex", r -> {
            Account me = r.me();
            Payee p = payee(r.store, me);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("diamonds", me.diamonds);
            m.put("profit", me.money);
            m.put("is_bind_phone", me.phone != null ? 1 : 0);
            m.put("real_phone", me.phone == null ? "" : me.phone);
            m.put("phone", me.phone == null ? "" : me.phone.substring(0, 3) + "****" + me.phone.substring(7));
            m.put("is_set_password", p.second_password != null ? 1 : 0);
            m.put("is_bind_alipay", p.real_name != null ? 1 : 0);
            m.put("is_verify", p.is_verify);
            List<Object> accounts = new ArrayList<>();
            if (!p.alipay_card.isEmpty()) accounts.add(account(1, "支付宝", p.alipay_card, p.real_name));
            if (!p.bank_number.isEmpty()) accounts.add(account(2, p.bank, "****" + p.bank_number.substring(
                    Math.max(0, p.bank_number.length() - 4)), p.real_name));
            m.put("account_list", accounts);
            return m;
        });
        s.route("web/wallet/bindPayee", r -> {
            Account me = r.me();
            Payee p = payee(r.store, me);
            if (p.real_name != null) throw ApiError.fail("已绑定提现账户");
            String name = r.need("alipay_name", "请输入真实姓名");
            String idCard = checkIdCard(r.need("identity_card", "请输入身份证号"));
            String alipay = r.p("alipay_card") == null ? "" : r.p("alipay_card").trim();
            String bankNumber = r.p("bank_number") == null ? "" : r.p("bank_number").trim();
            if (alipay.isEmpty() && bankNumber.isEmpty()) throw ApiError.fail("请输入支付宝账号或银行卡号");
            String bank = bankNumber.isEmpty() ? "" : r.need("bank", "请输入开户银行");
            String branch = bankNumber.isEmpty() ? "" : r.need("bank_branch", "请输入开户支行");
            if (!bankNumber.isEmpty()) checkBankNumber(bankNumber);
            smsCode(r, me);
            p.bank = bank;
            p.bank_branch = branch;
            p.real_name = name;
            p.identity_card = idCard;
            p.alipay_card = alipay;
            p.bank_number = bankNumber;
            return StubServer.ok("绑定成功", new LinkedHashMap<>());
        });
        s.route("web/wallet/editAli", r -> {
            Account me = r.me();
            Payee p = bound(r.store, me);
            String alipay = r.need("alipay_card", "请输入支付宝账号");
            smsCode(r, me);
            p.alipay_card = alipay;
            return StubServer.ok("修改成功", new LinkedHashMap<>());
        });
        s.route("web/wallet/editBank", r -> {
            // the change-card screen shows the card on file and changes its branch
            Account me = r.me();
            Payee p = bound(r.store, me);
            String branch = r.need("bank_branch", "请输入开户支行");
            if (p.bank.isEmpty()) throw ApiError.fail("请先绑定银行卡");
            smsCode(r, me);
            p.bank_branch = branch;
            return StubServer.ok("修改成功", new LinkedHashMap<>());
        });
        s.route("web/wallet/setSecondPassword", r -> {
            Account me = r.me();
            Payee p = payee(r.store, me);
            if (p.second_password != null) throw ApiError.fail("已设置二级密码");
            String password = checkPassword(r.need("password", "请输入二级密码"));
            smsCode(r, me);
            p.second_password = password;
            return StubServer.ok("设置成功", new LinkedHashMap<>());
        });
        s.route("web/wallet/editSecondPassword", r -> {
            Account me = r.me();
            Payee p = payee(r.store, me);
            if (p.second_password == null) throw ApiError.fail("请先设置二级密码");
            String password = checkPassword(r.need("password", "请输入二级密码"));
            smsCode(r, me);
            p.second_password = password;
            return StubServer.ok("重置成功", new LinkedHashMap<>());
        });
        s.route("web/wallet/turnSecondPassword", r -> {
            Account me = r.me();
            Payee p = payee(r.store, me);
            if (p.second_password == null) throw ApiError.fail("请先设置二级安全密码");
            if (p.is_verify == 1) {
                if (!p.second_password.equals(r.p("password"))) throw ApiError.fail("二级密码错误");
                p.is_verify = 0;
                return StubServer.ok("已关闭二级密码验证", new LinkedHashMap<>());
            }
            p.is_verify = 1;
            return StubServer.ok("已开启二级密码验证", new LinkedHashMap<>());
        });
        s.route("api/wallet/applyWithdraw", r -> {
            Account me = r.me();
            Payee p = bound(r.store, me);
            int amount = positive(r.need("amount", "请输入提现金额"), "请输入正确的提现金额");
            int cheques = r.i("cheques", 0);
            if (cheques == 1 ? p.alipay_card.isEmpty() : cheques != 2 || p.bank_number.isEmpty()) {
                throw ApiError.fail("请先绑定提现账户");
            }
            password(r, p);
            if (amount > me.money) throw ApiError.fail("输入的收益不能大于收益余额");
            me.money -= amount;
            Withdrawal w = new Withdrawal();
            w.user_id = me.user_id;
            w.amount = amount;
            w.cheques = cheques;
            r.store.earnings.withdrawals.add(w);
            HomeEndpoints.notice(r.store, me, "提现通知", "你的" + amount + "元提现申请已提交，正在审核中");
            return StubServer.ok("提现申请提交成功", new LinkedHashMap<>());
        });
        s.route("api/wallet/applyExchange", r -> {
            Account me = r.me();
            int money = positive(r.need("money", "请输入兑换金额"), "请输入正确的兑换金额");
            password(r, payee(r.store, me));
            if (money > me.money) throw ApiError.fail("输入的收益不能大于收益余额");
            me.money -= money;
            me.diamonds += (long) money * r.store.conf("exchange_rate");
            return StubServer.ok("兑换成功", new LinkedHashMap<>());
        });
        s.route("api/wallet/applySend", r -> {
            Account me = r.me();
            if (r.store.conf("send_open") != 1) throw ApiError.fail("该功能暂未开放");
            Account to = r.store.accountByUid(r.need("uid", "请输入对方ID"));
            if (to == null) throw ApiError.fail("用户不存在");
            if (to == me) throw ApiError.fail("自己不能送自己哦");
            int diamonds = positive(r.need("diamonds", "请输入赠送数量"), "请输入正确的赠送数量");
            password(r, payee(r.store, me));
            if (diamonds > me.diamonds) throw ApiError.fail("输入的金币数量不能大于当前账户剩余金币");
            me.diamonds -= diamonds;
            to.diamonds += diamonds;
            HomeEndpoints.notice(r.store, to, "收到赠送", me.nickname + "（ID " + me.uid + "）赠送给你" + diamonds + "钻石");
            return StubServer.ok("赠送成功", new LinkedHashMap<>());
        });

        s.route("api/underAge/balance", r -> {
            Account me = r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("diamonds", me.diamonds);
            m.put("per_cent", perCent(r.store).toPlainString());
            return m;
        });
        s.route("api/underAge/oldRefundInfo", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Refund f : r.store.earnings.refunds) {
                if (!f.user_id.equals(me.user_id)) continue;
                Map<String, Object> m = new LinkedHashMap<>(f.fields);
                m.put("diamonds", String.valueOf(f.diamonds));
                m.put("id", String.valueOf(f.id));
                m.put("user_id", f.user_id);
                list.add(0, m);
            }
            return list;
        });
        s.route("api/underAge/underAgeRefund", r -> {
            Account me = r.me();
            Refund f = new Refund();
            f.fields.put("real_name", r.need("real_name", "请输入监护人姓名"));
            f.fields.put("identity_card", checkIdCard(r.need("identity_card", "请输入监护人身份证号")));
            f.fields.put("identity_font_img", r.need("identity_font_img", "请上传身份证正面照片"));
            f.fields.put("identity_rev_img", r.need("identity_rev_img", "请上传身份证反面照片"));
            for (String key : REFUND_KEYS) {
                if (!f.fields.containsKey(key)) f.fields.put(key, r.p(key) == null ? "" : r.p(key).trim());
            }
            if (f.fields.get("alipay_card").isEmpty() && f.fields.get("bank_number").isEmpty()) {
                throw ApiError.fail("请输入支付宝账号或银行卡号");
            }
            String phone = r.need("phone", "请输入监护人手机号");
            UserEndpoints.checkPhone(phone);
            f.diamonds = positive(r.need("diamonds", "请输入退款钻石数量"), "请输入正确的退款钻石数量");
            if (f.diamonds > me.diamonds) throw ApiError.fail("退款数量不能大于可退钻石数量");
            UserEndpoints.useSmsCode(r.store, phone, r.need("code", "请输入验证码"));
            me.diamonds -= f.diamonds;
            f.id = r.store.earnings.nextRefund++;
            f.user_id = me.user_id;
            f.money = perCent(r.store).multiply(BigDecimal.valueOf(f.diamonds)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            r.store.earnings.refunds.add(f);
            return StubServer.ok("退款申请已提交，请等待审核", new LinkedHashMap<>());
        });
        s.route("api/underAge/refundLog", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Refund f : r.store.earnings.refunds) {
                if (!f.user_id.equals(me.user_id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("created_at", DynamicEndpoints.time(f.created));
                m.put("diamonds", String.valueOf(f.diamonds));
                m.put("money", f.money);
                m.put("status", f.status);
                m.put("remark", f.remark);
                list.add(0, m);
            }
            return StubServer.page(list, r.i("page", 1), Math.max(1, r.i("rows", 20)));
        });
    }

    private static Map<String, Object> account(int cheques, String name, String number, String realName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cheques", cheques);
        m.put("name", name);
        m.put("cheques_number", number);
        m.put("cheques_name", realName);
        return m;
    }

    private static Payee payee(Store store, Account a) {
        return store.earnings.payees.computeIfAbsent(a.user_id, k -> new Payee());
    }

    private static Payee bound(Store store, Account a) {
        Payee p = payee(store, a);
        if (p.real_name == null) throw ApiError.fail("请先绑定提现账户");
        return p;
    }

    /** Checks the SMS code (sms_verify) sent to the account's bound phone. */
    private static void smsCode(Req r, Account me) {
        if (me.phone == null) throw ApiError.fail("请先绑定手机号");
        UserEndpoints.useSmsCode(r.store, me.phone, r.need("sms_verify", "请输入短信验证码"));
    }

    /** When the account turned second-password verification on, the request's password must match. */
    private static void password(Req r, Payee p) {
        if (p.is_verify != 1) return;
        String password = r.p("password");
        if (password == null || password.isEmpty()) throw ApiError.fail("请输入二级密码");
        if (!password.equals(p.second_password)) throw ApiError.fail("二级密码错误");
    }

    private static int positive(String value, String msg) {
        try {
            int n = Integer.parseInt(value);
            if (n <= 0) throw ApiError.fail(msg);
            return n;
        } catch (NumberFormatException e) {
            throw ApiError.fail(msg);
        }
    }

    private static String checkPassword(String password) {
        if (password.length() < 6) throw ApiError.fail("二级密码至少6位");
        return password;
    }

    private static String checkIdCard(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]")) throw ApiError.fail("请输入正确的身份证号");
        return idCard;
    }

    private static String checkBankNumber(String number) {
        if (!number.matches("\\d{12,19}")) throw ApiError.fail("请输入正确的银行卡号");
        return number;
    }

    private static BigDecimal perCent(Store store) {
        return new BigDecimal(store.config.get("refund_per_cent").getAsString());
    }
}
