/*
 * Places orders through the order screen against the in-process server, checking the shown final
 * price against the store's coupons and the signed-in account's coins. Each test opens the screen
 * from the home activity with open(), which waits for the companion's data and the balance to
 * load. Coupons are chosen on the coupon list screen, and the choice returns to the order screen
 * by returnResult. A successful order finishes the order screen, opens the chat and writes an
 * order to the store. The prices traced here are 20 per unit and coupons worth 10 and 5.
 */
package com.fendara.ziv.gossip.play.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.play.coupon.SelectCouponActivity;
import com.fendara.ziv.gossip.play.dialog.CouponDesDialog;
import com.fendara.ziv.gossip.play.dialog.OrderRemarkDialog;
import com.fendara.ziv.stubserver.PlayEndpoints;
import com.fendara.ziv.stubserver.Store;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Placing an order for a companion's skill: quantity, remark, coupon, the coin check. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    private AppRun run;
    private Activity home;
    /**
     * Live store record of the signed-in account; tests set diamonds on it directly and read the
     * charge back from it.
     */
    private Store.Account me;

    @Before
    public void setUp() {
        run = new AppRun();
        run.signIn("13800000002");
        me = run.server.store().accountByPhone("13800000002");
        run.launch();
        // closeYouthReminder returns the home activity once its reminder is dismissed, and open()
        // launches from that activity.
        home = run.closeYouthReminder(run.runUntilShowing(HomeActivity.class, 10_000));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void coinCheckRemarkAndOrder() {
        // 15 coins are enough for one unit after the 10 coupon, but not for two units.
        me.diamonds = 15;
        Activity order = open();
        // price 20, best coupon 10 applied: pays 10 of 15
        assertEquals("10", text(order, R.id.tv_final_money));
        // Two units cost 40; less the 10 coupon that is 30, more than the 15 held.
        run.tap(order.findViewById(R.id.iv_plus));
        assertEquals("30", text(order, R.id.tv_final_money));
        // The coin check runs before any request: the notice shows, and the store still holds no
        // order.
        run.tap(order.findViewById(R.id.v_submit));
        NoticeSureDialog notice = AppRun.fragment((FragmentActivity) order, NoticeSureDialog.class);
        assertTrue(AppRun.visibleTexts(notice.getView()).contains("您的金币不足，请先完成充值"));
        run.tap(notice.getView().findViewById(R.id.right));
        assertTrue(run.server.store().play.orders.isEmpty());

        run.tap(order.findViewById(R.id.iv_minus));
        // The quantity was 2, and two minus taps leave it at 1.
        run.tap(order.findViewById(R.id.iv_minus));
        assertEquals("1", text(order, R.id.tv_num));
        run.tap(order.findViewById(R.id.tv_remark));
        OrderRemarkDialog remark = AppRun.fragment((FragmentActivity) order, OrderRemarkDialog.class);
        ((EditText) remark.getView().findViewById(R.id.et_remark)).setText("  今晚八点 ");
        run.tap(remark.getView().findViewById(R.id.sure));
        // The remark comes back with its surrounding spaces trimmed.
        assertEquals("今晚八点", text(order, R.id.tv_remark));

        run.tap(order.findViewById(R.id.v_submit));
        assertNotNull(run.runUntilShowing(P2PActivity.class, 10_000));
        PlayEndpoints.PlayOrder placed = run.server.store().play.orders.get(0);
        // One unit of 20 less the 10 coupon: 10 paid, leaving 15 - 10 = 5.
        assertEquals("1 今晚八点 10", placed.num + " " + placed.remark + " " + placed.paid);
        assertEquals(5, me.diamonds);
        assertTrue(order.isFinishing());
    }

    @Test
    public void chooseACouponOrNone() {
        Activity order = open();
        run.tap(order.findViewById(R.id.v_coupon));
        SelectCouponActivity coupons = run.runUntilShowing(SelectCouponActivity.class, 5_000);
        RecyclerView list = coupons.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> list.getAdapter().getItemCount() >= 4, 10_000));
        // rows after the "none" header: the two 5-coin coupons expire first, then the 10-coin one
        run.tap(row(list, 1));
        // Choosing row 1 puts its 5-coin value in the header, and the order then costs 20 - 5 =
        // 15.
        assertEquals("5", text(coupons, R.id.tv_coupon_money));
        run.tap(coupons.findViewById(R.id.v_submit));
        run.returnResult(coupons, order);
        assertEquals("15", text(order, R.id.tv_final_money));

        run.tap(order.findViewById(R.id.v_coupon));
        SelectCouponActivity again = run.runUntilShowing(SelectCouponActivity.class, 5_000);
        RecyclerView list2 = again.findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> list2.getAdapter().getItemCount() >= 4, 10_000));
        // The list reopens with the previous choice checked.
        assertTrue(row(list2, 1).findViewById(R.id.v_check).isSelected());
        // The none row is chosen by tapping its check's parent, after which the full 20 is
        // charged.
        run.tap((View) row(list2, 0).findViewById(R.id.v_check).getParent());
        run.tap(again.findViewById(R.id.v_submit));
        run.returnResult(again, order);
        assertEquals("20", text(order, R.id.tv_final_money));

        run.tap(order.findViewById(R.id.v_submit));
        assertNotNull(run.runUntilShowing(P2PActivity.class, 10_000));
        // With no coupon the full 20 is paid, so 980 means the account held 1000 before.
        assertEquals(980, me.diamonds);
    }

    @Test
    public void couponRulesShowAndClose() {
        Activity order = open();
        run.tap(order.findViewById(R.id.v_coupon));
        SelectCouponActivity coupons = run.runUntilShowing(SelectCouponActivity.class, 5_000);
        run.tap(coupons.findViewById(R.id.v_coupon_des));
        // The rules dialog is added asynchronously, so the test waits for it before reading its
        // texts.
        assertTrue(run.runUntil(() -> AppRun.fragment(coupons, CouponDesDialog.class) != null, 5_000));
        List<String> rules = AppRun.visibleTexts(AppRun.fragment(coupons, CouponDesDialog.class).getView());
        // The first visible text is the title, and the second holds the rule text.
        assertEquals("优惠券说明", rules.get(0));
        assertTrue(rules.get(1), rules.get(1).contains("面额高于订单金额时实付0金币"));
        run.tapIn(coupons, CouponDesDialog.class, R.id.close);
        assertTrue(run.runUntil(() -> AppRun.fragment(coupons, CouponDesDialog.class) == null, 5_000));
    }

    @Test
    public void serverRefusals() {
        Activity order = open();
        // the coins were spent elsewhere meanwhile: the server refuses with 401
        me.diamonds = 0;
        run.tap(order.findViewById(R.id.v_submit));
        // The 401 refusal shows only as a toast, and no order is stored.
        assertTrue(run.runUntil(() -> "您的金币不足，请先完成充值".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(run.server.store().play.orders.isEmpty());

        // the applied coupon was used up meanwhile: 402 reloads the card, which offers the next one
        me.diamonds = 1000;
        // Marks the 10-coin coupon as used and leaves the 5-coin ones free.
        for (PlayEndpoints.Ticket t : run.server.store().play.tickets) {
            t.used = t.price == 10;
        }
        run.tap(order.findViewById(R.id.v_submit));
        // The refusal makes the screen reload its coupon, now a 5-coin one: 20 - 5 = 15, and still
        // no order is stored.
        assertTrue(run.runUntil(() -> "15".equals(text(order, R.id.tv_final_money)), 10_000));
        assertTrue(run.server.store().play.orders.isEmpty());
        run.tap(order.findViewById(R.id.v_submit));
        assertNotNull(run.runUntilShowing(P2PActivity.class, 10_000));
        // The second submit pays 15: 1000 - 15 = 985.
        assertEquals(985, me.diamonds);
    }

    private Activity open() {
        Activity order = run.openStarted(() -> PlaceOrderActivity.start(home, 1));
        // The wait needs the loaded name and a balance other than "0", so the account must hold
        // coins when open() runs.
        assertTrue(run.runUntil(() -> "小鹿".equals(text(order, R.id.tv_name))
                && !"0".equals(text(order, R.id.tv_balance)), 10_000));
        // The shown balance must equal the store's value at the time of opening.
        assertEquals(String.valueOf(me.diamonds), text(order, R.id.tv_balance));
        return order;
    }

    private View row(RecyclerView list, int position) {
        // Scrolling first gives the position a bound view holder, and the settle lets that layout
        // run.
        list.scrollToPosition(position);
        run.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
