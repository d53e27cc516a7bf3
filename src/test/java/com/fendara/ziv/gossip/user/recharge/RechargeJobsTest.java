/*
 * Drives the recharge screen and the minor's refund wizard end to end under Robolectric, against
 * the app's in-process server, whose Store each test both seeds and inspects. Every test gets a
 * fresh AppRun in setUp that tearDown stops. recharge() signs in with the seeded account and
 * starts RechargeActivity. The tests then click views, wait with runUntil or settle, and assert on
 * Store state: orders, refunds and the diamond balance. The refund test walks a bind form filled
 * from an earlier application and confirmed by SMS code, then an amount page, a commit, and the
 * paged record list.
 */
package com.fendara.ziv.gossip.user.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.user.recharge.refund.RefundActivity;
import com.fendara.ziv.gossip.user.recharge.refund.bind.BeforeRefundActivity;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindFragment;
import com.fendara.ziv.gossip.user.recharge.refund.coin.RefundNumberFragment;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordActivity;
import com.fendara.ziv.stubserver.EarningsEndpoints;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recharge (orders stay unpaid with the billing stand-in), youth mode, and the minor's refund wizard. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {
    /**
     * Owns the app and its server for one test; tearDown must stop it so the next test starts from
     * fresh state.
     */
    private AppRun run;
    private Store store;
    /**
     * The seeded account the tests sign in with; the server updates this object, so reads of
     * jie.diamonds show its balance after each action.
     */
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

    /**
     * Signs in through run.home (a null home means sign-in failed), then returns the activity that
     * RechargeActivity.start launched.
     */
    private RechargeActivity recharge() {
        Activity home = run.home(jie.phone);
        assertNotNull(home);
        return (RechargeActivity) run.openStarted(() -> RechargeActivity.start(home));
    }

    /**
     * Casts to TextView, so it also reads EditText inputs; it throws if the id names another kind
     * of view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void payingForAPackageLeavesAnUnpaidOrder() {
        RechargeActivity recharge = recharge();
        RecyclerView list = recharge.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> list.getAdapter().getItemCount() == 5, 5000));
        assertEquals("1000", text(recharge.getWindow().getDecorView(), R.id.tv_gold_num));

        // findViewHolderForAdapterPosition returns null until the row is bound; the wait's result
        // is not checked, so the click below throws if the row never appears.
        run.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 3000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a package shows the pay dialog; getLatestDialog returns the most recently shown
        // one.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.tv_weixin).performClick();
        assertFalse(pay.isShowing());
        assertTrue(run.runUntil(() -> store.orders.size() == 1, 5000));
        Store.Order order = store.orders.get(0);
        assertEquals(2, order.recharge_id);
        assertEquals("wx", order.channel);
        assertEquals("unpaid", order.state);
        // Gives any late balance update a second to arrive, so 1000 here shows that an unpaid
        // order credits nothing.
        run.settle(1000);
        assertEquals(1000, jie.diamonds);
    }

    @Test
    public void youthModeBlocksRecharging() {
        // Youth mode is set before the screen opens; the screen then shows a NoticeDialog and
        // loads no packages.
        jie.y_mode = 1;
        RechargeActivity recharge = recharge();
        assertTrue(run.runUntil(() -> AppRun.fragment(recharge, NoticeDialog.class) != null, 5000));
        run.settle(500);
        assertEquals(0, ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void minorRefundReusingAnEarlierApplication() {
        // An earlier application with status 2 and a remark, seeded before the screen opens so the
        // "use before" list has a row to choose from.
        EarningsEndpoints.Refund earlier = new EarningsEndpoints.Refund();
        earlier.id = 1;
        earlier.user_id = jie.user_id;
        earlier.diamonds = 10;
        earlier.money = "1.00";
        earlier.status = 2;
        earlier.remark = "身份证照片不清晰";
        // Keys and values the bind form reads back from the chosen application; the name and phone
        // are checked below, and identity_rev_img is checked on the new refund.
        String[][] fields = {{"real_name", "王建国"}, {"identity_card", "310101197001010011"},
                {"identity_font_img", run.server.baseUrl() + "img/id_front.png"},
                {"identity_rev_img", run.server.baseUrl() + "img/id_back.png"}, {"alipay_card", "wjg@alipay.test"},
                {"bank_number", "6222020200112233445"}, {"open_bank", "工商银行"}, {"bank_branch", "徐汇支行"},
                {"phone", "13911112222"}};
        for (String[] f : fields) earlier.fields.put(f[0], f[1]);
        store.earnings.refunds.add(earlier);

        RechargeActivity recharge = recharge();
        recharge.findViewById(R.id.iv_refund).performClick();
        RefundActivity refund = run.runUntilShowing(RefundActivity.class, 5000);
        View next = refund.findViewById(R.id.tv_next);
        View commit = refund.findViewById(R.id.tv_commit);
        // The bind form starts empty, so next stays disabled.
        assertFalse("next opens only for a complete form", next.isEnabled());
        View form = AppRun.fragment(refund, RefundBindFragment.class).getView();
        form.findViewById(R.id.tv_use_before).performClick();
        BeforeRefundActivity before = run.runUntilShowing(BeforeRefundActivity.class, 5000);
        RecyclerView old = before.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(old).contains("王建国"), 5000));
        old.findViewHolderForAdapterPosition(0).itemView.performClick();
        before.findViewById(R.id.tv_save).performClick();
        // Saving the chosen application fills the custodian name and phone, but next stays off
        // until an SMS code is entered.
        assertTrue(run.runUntil(() -> "王建国".equals(text(form, R.id.et_custodian_name)), 5000));
        assertEquals("13911112222", text(form, R.id.et_custodian_phone));
        assertFalse(next.isEnabled());

        form.findViewById(R.id.btn_message).performClick();
        // The server records the code it sends for a phone number; the test reads it back and
        // types it in.
        assertTrue(run.runUntil(() -> run.server.smsCode("13911112222") != null, 5000));
        ((EditText) form.findViewById(R.id.et_sms_code)).setText(run.server.smsCode("13911112222"));
        assertTrue(run.runUntil(next::isEnabled, 3000));
        next.performClick();
        // Lets the wizard swap the bind form for the amount page before that fragment is looked
        // up.
        run.settle(500);

        View amount = AppRun.fragment(refund, RefundNumberFragment.class).getView();
        // The amount page shows the balance as 1000.
        assertTrue(run.runUntil(() -> "1000".equals(text(amount, R.id.tv_coin_num)), 5000));
        assertFalse("commit opens only for an amount", commit.isEnabled());
        ((EditText) amount.findViewById(R.id.et_coin_back_num)).setText("5000");
        // An amount above the balance is cut to the balance: 5000 becomes 1000.
        assertEquals("1000", text(amount, R.id.et_coin_back_num));
        ((EditText) amount.findViewById(R.id.et_coin_back_num)).setText("150");
        // Money is the amount divided by 10: 150 gives 15.0 on screen, and the server stores
        // "15.00".
        assertEquals("15.0", text(amount, R.id.tv_money_count));
        assertTrue(run.runUntil(commit::isEnabled, 3000));
        // a cleared amount closes commit again
        ((EditText) amount.findViewById(R.id.et_coin_back_num)).setText("");
        assertTrue(run.runUntil(() -> !commit.isEnabled(), 3000));
        ((EditText) amount.findViewById(R.id.et_coin_back_num)).setText("150");
        assertTrue(run.runUntil(commit::isEnabled, 3000));
        commit.performClick();
        // A successful commit finishes the refund activity, and the new application is appended
        // after the earlier one.
        assertTrue(run.runUntil(refund::isFinishing, 5000));
        assertEquals(2, store.earnings.refunds.size());
        EarningsEndpoints.Refund sent = store.earnings.refunds.get(1);
        assertEquals(150, sent.diamonds);
        assertEquals("15.00", sent.money);
        assertEquals("王建国", sent.fields.get("real_name"));
        assertEquals(run.server.baseUrl() + "img/id_back.png", sent.fields.get("identity_rev_img"));
        // 1000 minus the 150 refunded.
        assertEquals(850, jie.diamonds);

        // with 21 older applications the records run past the first page of 20
        synchronized (store) {
            // Inserts the same earlier object 21 times at the front, so the records total 23: 21
            // copies, the earlier one and the new one.
            for (int i = 0; i < 21; i++) store.earnings.refunds.add(0, earlier);
        }
        Activity records = run.openStarted(() -> RefundRecordActivity.start(recharge));
        RecyclerView rows = records.findViewById(R.id.rv_list);
        // Waits for the first page of 20 to load.
        assertTrue(run.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 20, 5000));
        // Passes the visible texts as the failure message, so a miss shows what was on screen.
        assertTrue(AppRun.visibleTexts(rows).toString(), AppRun.visibleTexts(rows).contains("150"));
        // Scrolling to the last row makes the adapter load the next page; the list then holds all
        // 23 records.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(run.runUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 23, 5000));
    }
}
