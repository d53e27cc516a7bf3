/*
 * Robolectric tests of the mall and backpack, signed in as PHONE with 1000 diamonds, drive the
 * real pager fragments and dialog fragments. page returns a pager fragment's view, dialog finds a
 * dialog fragment by tag in the owning fragment's child manager, and until polls a condition for
 * up to 5 s. Results are checked in the store: mall.owned maps user to item id to expiry in
 * milliseconds, mall.dressed maps user to slot to item id, and balances sit on the account.
 */
package com.fendara.ziv.gossip.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The mall: buy and give vehicles and avatar frames, dress them from the backpack, use a prop. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    private static final String PHONE = "13900000005";
    /**
     * One day in milliseconds, since expiry values are compared with System.currentTimeMillis.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private AppRun run;
    private Store store;
    private Store.Account me;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        run.signIn(PHONE);
        me = store.accountByPhone(PHONE);
        // Changes to the account's balance are made under the store's lock, as in every test
        // below.
        synchronized (store) {
            me.diamonds = 1000;
        }
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void buyVehicleForThirtyDays() {
        View shop = page(openMall(), 0);
        until(() -> "炫酷座驾".equals(text(shop, R.id.tv_vehicle_name)));
        // 200 is the price for the default 7 days; picking 30 days makes it 600, and 1000 - 600
        // leaves the 400 checked below.
        assertEquals("200", text(shop, R.id.tv_display_price));
        shop.findViewById(R.id.iv_buy).performClick();
        View buy = dialog(shop, "ShopBuyDialog");
        until(() -> "1000".equals(text(buy, R.id.tv_diamond_num)));
        assertEquals("7天", text(buy, R.id.tv_day));
        assertEquals("200", text(buy, R.id.tv_need_price));
        buy.findViewById(R.id.tv_day).performClick();
        run.settle(200);
        // The day choice opens its own dialog; clickText searches its decor view and clicks the
        // 30-day option.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30天"));
        assertEquals("600", text(buy, R.id.tv_need_price));
        buy.findViewById(R.id.btn_commit).performClick();
        until(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(400, me.diamonds);
        // Item 2 is the vehicle bought here; an expiry more than 29 days ahead leaves slack for
        // the run's own time.
        assertTrue(store.mall.owned.get(me.user_id).get(2) > System.currentTimeMillis() + 29 * DAY);
    }

    @Test
    public void giveAvatarFrameToAnotherUser() {
        FragmentActivity mall = openMall();
        ((ViewPager) mall.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        View frames = page(mall, 1);
        until(() -> "星光头像框".equals(text(frames, R.id.tv_vehicle_name)));
        frames.findViewById(R.id.iv_give).performClick();
        View give = dialog(frames, "ShopGiveDialog");
        ((EditText) give.findViewById(R.id.ed_id)).setText("8000001");
        run.settle(500);
        give.findViewById(R.id.btn_commit).performClick();
        View sure = dialog(give, "NoticeSureDialog");
        assertEquals("确定将【星光头像框】赠送给【小鹿】ID【8000001】7天吗？", text(sure, R.id.content));
        sure.findViewById(R.id.right).performClick();
        until(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // 1000 - 900 means the 7-day frame gift cost 100, and the receiver, not the sender, owns
        // item 1.
        assertEquals(900, me.diamonds);
        assertTrue(store.mall.owned.get("100001").containsKey(1));
    }

    @Test
    public void dressFromBackpackAndUseProp() {
        synchronized (store) {
            // Seeds vehicle 2 with 7 days left, which the backpack shows as the remaining time.
            store.mall.owned.computeIfAbsent(me.user_id, k -> new HashMap<>()).put(2, System.currentTimeMillis() + 7 * DAY);
        }
        openMall().findViewById(R.id.v_package).performClick();
        FragmentActivity bag = run.runUntilShowing(MallPacketActivity.class, 3000);
        View v = page(bag, 0);
        until(() -> "炫酷座驾".equals(text(v, R.id.tv_vehicle_name)));
        assertEquals("7天", ((ShopModel) data(v.findViewById(R.id.recycler)).get(0)).getRemain_time());
        v.findViewById(R.id.iv_use).performClick();
        until(() -> v.findViewById(R.id.iv_use_cancel).getVisibility() == View.VISIBLE);
        // Dressing records item 2 under slot "1"; cancelling empties the user's map again.
        assertEquals(Integer.valueOf(2), store.mall.dressed.get(me.user_id).get("1"));
        v.findViewById(R.id.iv_use_cancel).performClick();
        until(() -> v.findViewById(R.id.iv_use).getVisibility() == View.VISIBLE);
        assertTrue(store.mall.dressed.get(me.user_id).isEmpty());

        // Coupons: with no open room to use one in, the user is told so.
        ((ViewPager) bag.findViewById(R.id.vp_content)).setCurrentItem(2, false);
        RecyclerView coupons = page(bag, 2).findViewById(R.id.recycler);
        until(() -> !data(coupons).isEmpty());
        // With no open room, the toast shows right after the click, so it is checked without
        // waiting.
        coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_use).performClick();
        assertEquals("当前没有可进入的房间", ShadowToast.getTextOfLatestToast());

        ((ViewPager) bag.findViewById(R.id.vp_content)).setCurrentItem(3, false);
        View props = page(bag, 3);
        RecyclerView list = props.findViewById(R.id.recycler);
        // The props tab loads two entries; using the first raises gold to 50 and leaves one.
        until(() -> data(list).size() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog(props, "PropUseDialog").findViewById(R.id.v_use).performClick();
        dialog(props, "PropUseSuccessDialog");
        assertEquals(50, me.gold);
        until(() -> data(list).size() == 1);
    }

    @Test
    public void buyWithTooFewDiamondsAndGiveToNobody() {
        synchronized (store) {
            // 50 is below the 200 price, so buying fails and the balance stays as it is.
            me.diamonds = 50;
        }
        View shop = page(openMall(), 0);
        until(() -> "炫酷座驾".equals(text(shop, R.id.tv_vehicle_name)));
        shop.findViewById(R.id.iv_buy).performClick();
        View buy = dialog(shop, "ShopBuyDialog");
        run.settle(500);
        buy.findViewById(R.id.btn_commit).performClick();
        until(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, me.diamonds);
        buy.findViewById(R.id.btn_cancel).performClick();
        run.settle(300);
        // Cancel dismisses the buy dialog, which detaches its view.
        assertFalse(buy.isAttachedToWindow());

        shop.findViewById(R.id.iv_give).performClick();
        View give = dialog(shop, "ShopGiveDialog");
        ((EditText) give.findViewById(R.id.ed_id)).setText("9999999");
        run.settle(500);
        give.findViewById(R.id.btn_commit).performClick();
        until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The unknown ID is rejected before the confirmation dialog is ever added.
        assertNull(FragmentManager.findFragment(give).getChildFragmentManager().findFragmentByTag("NoticeSureDialog"));
    }

    // ---- helpers

    /** The mall as a user opens it: the mine tab's mall entry, once the tab has loaded the profile. */
    private FragmentActivity openMall() {
        // Starts home from a plain host activity as a user would, closes the youth reminder and
        // shows pager page 3. The profile's show ID must be set before the 900 ms settle and the
        // tap on the mall entry.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivity home = run.closeYouthReminder((HomeActivity) run.openStarted(() -> HomeActivity.start(host)));
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        until(() -> AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId() != null);
        run.settle(900);
        home.findViewById(R.id.mine_mall).performClick();
        FragmentActivity mall = run.runUntilShowing(MallActivity.class, 3000);
        run.settle(300);
        return mall;
    }

    /** The root view of the pager's page at this index. */
    private View page(FragmentActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        // The fragment's view exists only once the pager has attached it, so it is awaited.
        until(() -> f.getView() != null);
        return f.getView();
    }

    /** The root view of the dialog shown under this tag by the fragment owning the view. */
    private View dialog(View owner, String tag) {
        // Dialogs live in the child manager of the fragment whose view holds owner; an owner
        // outside any fragment makes findFragment throw.
        FragmentManager fm = FragmentManager.findFragment(owner).getChildFragmentManager();
        until(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView();
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, children from last to first. The first TextView whose text equals the given one
     * is clicked, and the result is what performClick returns; contentEquals also matches styled
     * text.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Fails the test if the condition is still false after 5 s.
     */
    private void until(BooleanSupplier condition) {
        assertTrue(run.runUntil(condition, 5000));
    }
}
