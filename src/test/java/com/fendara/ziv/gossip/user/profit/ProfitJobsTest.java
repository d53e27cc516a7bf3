/*
 * Exercises jie's earnings screens against the stub server's earnings store, opening each from the
 * home activity that run.home returns. The helpers bundle the repeated moves. tap clicks and lets
 * 300 ms run, and next also waits for an activity. toast waits for an exact text and then resets
 * the record, so a repeated text must be shown anew. smsCode and password fill the code and
 * second-password steps. The seeded balances, 120.50 earnings and 1000 coins, are the base for
 * every worked amount. payee() writes the payout account into the Store before a screen loads it.
 */
package com.fendara.ziv.gossip.user.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.user.profit.account.BindAccountActivity;
import com.fendara.ziv.gossip.user.profit.ali.AliChangeActivity;
import com.fendara.ziv.gossip.user.profit.bank.BankChangeActivity;
import com.fendara.ziv.gossip.user.profit.bill.BillActivity;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangeActivity;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdActivity;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingActivity;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawActivity;
import com.fendara.ziv.stubserver.EarningsEndpoints;
import com.fendara.ziv.stubserver.Store;
import com.netease.nim.uikit.business.redpackage.fragment.PasswordDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Earnings: the wallet page and its features, payout account, second password, withdraw, exchange, give. */
@RunWith(RobolectricTestRunner.class)
public class ProfitJobsTest {
    private AppRun run;
    private Store store;
    private Store.Account jie;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        jie = store.accountByPhone("13800000002");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private Activity home() {
        return run.home(jie.phone);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        run.settle(300);
    }

    private <T extends Activity> T next(Activity a, int id, Class<T> type) {
        // Taps, then requires an activity of type within 5000 ms, with the type's name as the
        // failure message.
        tap(a, id);
        T shown = run.runUntilShowing(type, 5000);
        assertNotNull(type.getSimpleName(), shown);
        return shown;
    }

    private void toast(String text) {
        assertTrue("toast " + text + ", was " + ShadowToast.getTextOfLatestToast(),
                run.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
        ShadowToast.reset();
    }

    /** Asks for the SMS code (sent to the bound phone, shown masked) and types it. */
    private void smsCode(Activity a) {
        // The bound phone shows masked, keeping the first three and last four digits of
        // 13800000002; waiting on it also means the screen has loaded.
        assertTrue(run.runUntil(() -> "138****0002".equals(text(a, R.id.tv_phone)), 5000));
        // Any earlier code for this phone is dropped first, so the wait below passes only once
        // this tap made the server issue a new one.
        store.smsCodes.remove(jie.phone);
        tap(a, R.id.btn_sms_code);
        assertTrue(run.runUntil(() -> run.server.smsCode(jie.phone) != null, 5000));
        type(a, R.id.et_input_sms_code, run.server.smsCode(jie.phone));
    }

    private void password(FragmentActivity a, String password) {
        // PasswordDialog is a fragment: the helper waits for it, types the password, commits and
        // lets 300 ms run.
        assertTrue(run.runUntil(() -> AppRun.fragment(a, PasswordDialog.class) != null, 5000));
        View dialog = AppRun.fragment(a, PasswordDialog.class).getView();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.tv_commit).performClick();
        run.settle(300);
    }

    /** Typed key by key, as the keyboard does (the field's input type filters keys, not setText). */
    private void keys(EditText field, String typed) {
        field.requestFocus();
        for (char c : typed.toCharArray()) {
            // '.' maps to KEYCODE_PERIOD and each digit to KEYCODE_0 plus its value, so '5' gives
            // KEYCODE_0 + 5; callers pass only digits and periods, each sent as a down then an up
            // event.
            int code = c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_0 + (c - '0');
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    private EarningsEndpoints.Payee payee(boolean bankCard) {
        // Binds a payout account for jie directly in the Store; the bank fields are filled only
        // when bankCard is true, so the card choices need payee(true).
        EarningsEndpoints.Payee p = new EarningsEndpoints.Payee();
        p.real_name = "王杰";
        p.identity_card = "310101199811020017";
        p.alipay_card = "jie@alipay.test";
        if (bankCard) {
            p.bank = "工商银行";
            p.bank_branch = "徐汇支行";
            p.bank_number = "6222020200112233445";
        }
        store.earnings.payees.put(jie.user_id, p);
        return p;
    }

    @Test
    public void walletShowsEarningsAndOpensFeatures() {
        // With exchange switched off, the grid has three entries: 0 opens the bill, 1 withdraw, 2
        // the red packet screen, as the clicks below use them.
        store.config.addProperty("exchange_open", 0);
        Activity wallet = run.openStarted(() -> UserProfitActivity.start(home()));
        RecyclerView grid = wallet.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> grid.getAdapter().getItemCount() == 3, 5000));
        assertEquals("120.50", text(wallet, R.id.tv_money));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.runUntilShowing(BillActivity.class, 5000).findViewById(R.id.layout_line_earnings_bill).performClick();
        // The earnings bill row starts a page whose url extra ends in #/incomeRecord; only that
        // intent is checked.
        assertTrue(shadowOf(run.app()).getNextStartedActivity().getStringExtra("url").endsWith("#/incomeRecord"));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(run.runUntilShowing(RedPacketActivity.class, 5000));

        // withdrawing: amounts are whole units (the screen parses integers), and an account is needed
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        WithdrawActivity withdraw = run.runUntilShowing(WithdrawActivity.class, 5000);
        keys(withdraw.findViewById(R.id.et_input_money), "1.5");
        // Typed key by key, 1.5 leaves 15, because the field drops the period.
        assertEquals("15", text(withdraw, R.id.et_input_money));
        tap(withdraw, R.id.btn_submit);
        // With no payee bound, submitting is refused with a toast.
        toast("请先绑定提现账户");
    }

    @Test
    public void bindPayeeSetSecondPasswordAndTurnVerificationOnAndOff() {
        Activity wallet = run.openStarted(() -> UserProfitActivity.start(home()));
        EarningsSettingActivity settings = next(wallet, R.id.v_manager, EarningsSettingActivity.class);
        assertTrue(run.runUntil(() -> "138****0002".equals(text(settings, R.id.tv_bind_phone_value)), 5000));

        BindAccountActivity bind = next(settings, R.id.layout_line_alipay, BindAccountActivity.class);
        type(bind, R.id.et_input_realname, "王杰");
        type(bind, R.id.et_input_idcard_num, "310101199811020017");
        type(bind, R.id.et_input_alipay_account, "jie@alipay.test");
        smsCode(bind);
        tap(bind, R.id.btn_submit);
        // Submitting with the SMS code stores the payee, which is then read back from
        // store.earnings.
        assertTrue(run.runUntil(bind::isFinishing, 5000));
        EarningsEndpoints.Payee payee = store.earnings.payees.get(jie.user_id);
        assertEquals("jie@alipay.test", payee.alipay_card);
        assertEquals("王杰", payee.real_name);

        SecurePwdActivity pwd = next(settings, R.id.layout_line_secure_pwd, SecurePwdActivity.class);
        smsCode(pwd);
        type(pwd, R.id.et_input_secure_pwd, "246810");
        type(pwd, R.id.et_input_secure_pwd_confirm, "246811");
        tap(pwd, R.id.btn_submit);
        // 246810 against 246811 is refused with a toast; the matching retry is saved as
        // second_password.
        toast("两次输入二级密码不一致");
        type(pwd, R.id.et_input_secure_pwd_confirm, "246810");
        tap(pwd, R.id.btn_submit);
        assertTrue(run.runUntil(pwd::isFinishing, 5000));
        assertEquals("246810", payee.second_password);

        // back on the settings page (it reloads its flags): verification on, then off with the password
        run.backTo(settings);
        Switch verify = settings.findViewById(R.id.sw_need_pwd);
        // The 1000 ms pauses before each toggle tap give the settings page's reload time to
        // finish.
        run.settle(1000);
        // Turning verification on needs no password; turning it off opens PasswordDialog, where
        // 111111 keeps the switch on and the set 246810 turns it off, each mirrored in
        // payee.is_verify.
        tap(settings, R.id.layout_line_pwd);
        assertTrue(run.runUntil(verify::isChecked, 5000));
        assertEquals(1, payee.is_verify);
        run.settle(1000);
        tap(settings, R.id.layout_line_pwd);
        password(settings, "111111");
        toast("二级密码错误");
        assertTrue(verify.isChecked());
        run.settle(1000);
        tap(settings, R.id.layout_line_pwd);
        password(settings, "246810");
        assertTrue(run.runUntil(() -> !verify.isChecked(), 5000));
        assertEquals(0, payee.is_verify);
    }

    @Test
    public void changeTheBoundAlipayAccountAndBankBranch() {
        // A payee with a bank card, so the bank row opens BankChangeActivity and shows the card as
        // ****3445, its last four digits.
        EarningsEndpoints.Payee p = payee(true);
        Activity home = home();
        EarningsSettingActivity settings = (EarningsSettingActivity) run.openStarted(() -> EarningsSettingActivity.start(home));
        run.settle(1000);
        AliChangeActivity ali = next(settings, R.id.layout_line_alipay, AliChangeActivity.class);
        type(ali, R.id.et_input_alipay, "jie2@alipay.test");
        smsCode(ali);
        tap(ali, R.id.btn_submit);
        assertTrue(run.runUntil(ali::isFinishing, 5000));
        assertEquals("jie2@alipay.test", p.alipay_card);

        BankChangeActivity bank = next(settings, R.id.layout_line_bankcard, BankChangeActivity.class);
        assertTrue(run.runUntil(() -> "****3445".equals(text(bank, R.id.tv_bankcard_num)), 5000));
        type(bank, R.id.et_input_bank_branch, "陆家嘴支行");
        smsCode(bank);
        tap(bank, R.id.btn_submit);
        assertTrue(run.runUntil(bank::isFinishing, 5000));
        assertEquals("陆家嘴支行", p.bank_branch);
        // Only the branch changes; the card number is kept.
        assertEquals("6222020200112233445", p.bank_number);

        // without a bound phone, every row asks for one first
        jie.phone = null;
        run.backTo(settings);
        run.settle(1000);
        tap(settings, R.id.layout_line_alipay);
        assertTrue(run.runUntil(() -> AppRun.fragment(settings, ConfirmDialog.class) != null, 5000));
        assertTrue(AppRun.visibleTexts(AppRun.fragment(settings, ConfirmDialog.class).getView()).contains("请先绑定手机号"));
    }

    @Test
    public void withdrawToTheBoundAccountOrAnotherChosenOne() {
        payee(true);
        Activity home = home();
        WithdrawActivity withdraw = (WithdrawActivity) run.openStarted(() -> WithdrawActivity.start(home));
        assertTrue(run.runUntil(() -> "支付宝账户jie@alipay.test".equals(text(withdraw, R.id.tv_withdraw_account)), 5000));
        assertEquals("收益余额：120.50", text(withdraw, R.id.tv_earnings));
        // 121 exceeds the 120.50 balance and is refused; 100 passes and leaves 120.50 − 100 =
        // 20.50 on screen and in jie.money.
        type(withdraw, R.id.et_input_money, "121");
        tap(withdraw, R.id.btn_submit);
        toast("输入的收益不能大于收益余额");
        type(withdraw, R.id.et_input_money, "100");
        tap(withdraw, R.id.btn_submit);
        toast("提现申请提交成功");
        assertEquals("收益余额：20.50", text(withdraw, R.id.tv_earnings));
        assertEquals(20.5, jie.money, 0.001);
        // The Alipay withdrawal is recorded with cheques 1; after the card is picked in the popup,
        // the next one is recorded with cheques 2.
        assertEquals(1, store.earnings.withdrawals.get(0).cheques);

        tap(withdraw, R.id.iv_open);
        PopupWindow choice = shadowOf(run.app()).getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.layout_cons_withdraw_bankcard).performClick();
        // Picking an entry closes the popup and switches the shown account to the card.
        assertFalse(choice.isShowing());
        assertEquals("工商银行账户****3445", text(withdraw, R.id.tv_withdraw_account));
        type(withdraw, R.id.et_input_money, "10");
        tap(withdraw, R.id.btn_submit);
        toast("提现申请提交成功");
        assertEquals(2, store.earnings.withdrawals.get(1).cheques);
    }

    @Test
    public void exchangeEarningsForCoinsWithTheSecondPassword() {
        EarningsEndpoints.Payee p = payee(false);
        p.second_password = "246810";
        // is_verify 1 makes the exchange ask for the second password.
        p.is_verify = 1;
        Activity home = home();
        CoinExchangeActivity exchange = (CoinExchangeActivity) run.openStarted(() -> CoinExchangeActivity.start(home));
        assertTrue(run.runUntil(() -> "金币余额：1000".equals(text(exchange, R.id.tv_coin)), 5000));
        run.settle(500);
        // Typed key by key, 1.5 becomes 15 earnings, which buys 150 coins: 1000 + 150 = 1150 coins
        // and 120.50 − 15 = 105.50 earnings.
        keys(exchange.findViewById(R.id.et_input_income), "1.5");
        tap(exchange, R.id.btn_submit);
        password(exchange, "000000");
        toast("二级密码错误");
        // A wrong password leaves the coin balance as it was.
        assertEquals(1000, jie.diamonds);

        tap(exchange, R.id.btn_submit);
        password(exchange, "246810");
        toast("兑换成功");
        assertEquals("金币余额：1150", text(exchange, R.id.tv_coin));
        assertEquals("收益余额：105.50", text(exchange, R.id.tv_earnings));
        assertEquals(1150, jie.diamonds);
        assertEquals(105.5, jie.money, 0.001);
    }

    @Test
    public void giveCoinsToAnotherUserByShownId() {
        Store.Account lu = store.accountByPhone("13800000001");
        Activity home = home();
        RedPacketActivity give = (RedPacketActivity) run.openStarted(() -> RedPacketActivity.start(home, null, false));
        assertTrue(run.runUntil(() -> "1000".equals(text(give, R.id.tv_earnings)), 5000));

        // Giving to the sender's own uid is refused with a toast.
        type(give, R.id.et_input_user_id, jie.uid);
        type(give, R.id.et_input_money, "100");
        type(give, R.id.et_input_money_confirm, "100");
        tap(give, R.id.btn_submit);
        toast("自己不能送自己哦");

        type(give, R.id.et_input_user_id, lu.uid);
        // Entering lu's uid makes the screen show his nickname.
        assertTrue(run.runUntil(() -> "小鹿".equals(text(give, R.id.tv_nickname)), 5000));
        assertEquals("壹", text(give, R.id.tv_100_value));
        type(give, R.id.et_input_money_confirm, "10");
        tap(give, R.id.btn_submit);
        // A confirmation of 10 against 100 is refused.
        toast("两次输入金币数量不一致");

        type(give, R.id.et_input_money_confirm, "100");
        tap(give, R.id.btn_submit);
        toast("发送成功");
        // 100 coins leave jie with 1000 − 100 = 900, lu ends with 100, and the screen stays open.
        assertEquals("900", text(give, R.id.tv_earnings));
        assertEquals(900, jie.diamonds);
        assertEquals(100, lu.diamonds);
        assertFalse(give.isFinishing());
    }
}
