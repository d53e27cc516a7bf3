package com.fendara.ziv.gossip.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import com.fendara.ziv.gossip.mall.coupon.PropFragment;
import com.fendara.ziv.gossip.mall.packet.PacketFragment;
import com.fendara.ziv.gossip.mall.shop.ShopFragment;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall: buy and give vehicles and avatar frames, dress them from the backpack, use a prop. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    private static final String PHONE = "13900000005";
    private AppRun run;
    private Store store;
    private Store.Account me;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        run.signIn(PHONE);
        me = store.accountByPhone(PHONE);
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
        FragmentActivity mall = openMall();
        Fragment shop = page(mall, ShopFragment.class, 0);
        assertTrue(run.runUntil(() -> "炫酷座驾".equals(text(shop.getView(), R.id.tv_vehicle_name)), 5000));
        assertEquals("200", text(shop.getView(), R.id.tv_display_price));

        shop.getView().findViewById(R.id.iv_buy).performClick();
        DialogFragment buy = dialog(shop.getChildFragmentManager(), "ShopBuyDialog");
        View dialog = buy.getView();
        assertTrue(run.runUntil(() -> "1000".equals(text(dialog, R.id.tv_diamond_num)), 3000));
        assertEquals("7天", text(dialog, R.id.tv_day));
        assertEquals("200", text(dialog, R.id.tv_need_price));
        dialog.findViewById(R.id.tv_day).performClick();
        run.settle(200);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30天"));
        assertEquals("600", text(dialog, R.id.tv_need_price));
        dialog.findViewById(R.id.btn_commit).performClick();
        assertTrue(run.runUntil(() -> me.diamonds == 400, 3000));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        long expiry = store.mall.owned.get(me.user_id).get(2);
        assertTrue(expiry > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
    }

    @Test
    public void giveAvatarFrameToAnotherUser() {
        FragmentActivity mall = openMall();
        ((ViewPager) mall.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        Fragment frames = page(mall, ShopFragment.class, 1);
        assertTrue(run.runUntil(() -> "星光头像框".equals(text(frames.getView(), R.id.tv_vehicle_name)), 5000));

        frames.getView().findViewById(R.id.iv_give).performClick();
        DialogFragment give = dialog(frames.getChildFragmentManager(), "ShopGiveDialog");
        ((EditText) give.getView().findViewById(R.id.ed_id)).setText("8000001");
        run.settle(500);
        give.getView().findViewById(R.id.btn_commit).performClick();
        DialogFragment sure = dialog(give.getChildFragmentManager(), "NoticeSureDialog");
        assertEquals("确定将【星光头像框】赠送给【小鹿】ID【8000001】7天吗？", text(sure.getView(), R.id.content));
        sure.getView().findViewById(R.id.right).performClick();
        assertTrue(run.runUntil(() -> me.diamonds == 900, 3000));
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.mall.owned.get("100001").containsKey(1));
    }

    @Test
    public void dressFromBackpackAndUseProp() {
        synchronized (store) {
            store.mall.owned.computeIfAbsent(me.user_id, k -> new java.util.HashMap<>())
                    .put(2, System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        }
        FragmentActivity mall = openMall();
        mall.findViewById(R.id.v_package).performClick();
        FragmentActivity bag = run.runUntilShowing(MallPacketActivity.class, 3000);
        assertNotNull(bag);
        Fragment vehicles = page(bag, PacketFragment.class, 0);
        View v = vehicles.getView();
        assertTrue(run.runUntil(() -> "炫酷座驾".equals(text(v, R.id.tv_vehicle_name)), 5000));
        assertEquals("7天", first(v));
        v.findViewById(R.id.iv_use).performClick();
        assertTrue(run.runUntil(() -> v.findViewById(R.id.iv_use_cancel).getVisibility() == View.VISIBLE, 3000));
        assertEquals(Integer.valueOf(2), store.mall.dressed.get(me.user_id).get("1"));
        v.findViewById(R.id.iv_use_cancel).performClick();
        assertTrue(run.runUntil(() -> v.findViewById(R.id.iv_use).getVisibility() == View.VISIBLE, 3000));
        assertTrue(store.mall.dressed.get(me.user_id).isEmpty());

        ((ViewPager) bag.findViewById(R.id.vp_content)).setCurrentItem(3, false);
        run.settle(300);
        Fragment props = page(bag, PropFragment.class, 3);
        RecyclerView list = props.getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> data(list).size() == 2, 3000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DialogFragment use = dialog(props.getChildFragmentManager(), "PropUseDialog");
        use.getView().findViewById(R.id.v_use).performClick();
        assertNotNull(dialog(props.getChildFragmentManager(), "PropUseSuccessDialog"));
        assertEquals(50, me.gold);
        assertTrue(run.runUntil(() -> data(list).size() == 1, 3000));
    }


    @Test
    public void buyWithTooFewDiamondsAndGiveToNobody() {
        synchronized (store) {
            me.diamonds = 50;
        }
        FragmentActivity mall = openMall();
        Fragment shop = page(mall, ShopFragment.class, 0);
        assertTrue(run.runUntil(() -> "炫酷座驾".equals(text(shop.getView(), R.id.tv_vehicle_name)), 5000));
        shop.getView().findViewById(R.id.iv_buy).performClick();
        DialogFragment buy = dialog(shop.getChildFragmentManager(), "ShopBuyDialog");
        run.settle(500);
        buy.getView().findViewById(R.id.btn_commit).performClick();
        assertTrue(run.runUntil(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(buy.isAdded());
        assertEquals(50, me.diamonds);
        buy.getView().findViewById(R.id.btn_cancel).performClick();
        run.settle(300);
        assertTrue(!buy.isAdded());

        shop.getView().findViewById(R.id.iv_give).performClick();
        DialogFragment give = dialog(shop.getChildFragmentManager(), "ShopGiveDialog");
        ((EditText) give.getView().findViewById(R.id.ed_id)).setText("9999999");
        run.settle(500);
        give.getView().findViewById(R.id.btn_commit).performClick();
        assertTrue(run.runUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals(null, give.getChildFragmentManager().findFragmentByTag("NoticeSureDialog"));
    }

    // ---- helpers

    private static String first(View packet) {
        RecyclerView grid = packet.findViewById(R.id.recycler);
        return ((com.fendara.ziv.gossip.mall.model.ShopModel) data(grid).get(0)).getRemain_time();
    }

    /** The mall as a user opens it: the mine tab's mall entry, once the tab has loaded the profile. */
    private FragmentActivity openMall() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivity home = (HomeActivity) run.openStarted(() -> HomeActivity.start(host));
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        assertTrue(run.runUntil(() -> AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId() != null, 5000));
        run.settle(900);
        home.findViewById(R.id.mine_mall).performClick();
        FragmentActivity mall = run.runUntilShowing(MallActivity.class, 3000);
        assertNotNull(mall);
        run.settle(300);
        return mall;
    }

    /** The pager's fragment of this class at this page (the pager keeps its neighbours too). */
    private Fragment page(FragmentActivity activity, Class<? extends Fragment> type, int index) {
        run.runUntil(() -> find(activity, type, index) != null, 3000);
        Fragment f = find(activity, type, index);
        assertNotNull(type.getSimpleName(), f);
        return f;
    }

    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> type, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        return type.isInstance(f) && f.getView() != null ? f : null;
    }

    private DialogFragment dialog(FragmentManager manager, String tag) {
        run.runUntil(() -> {
            Fragment d = manager.findFragmentByTag(tag);
            return d != null && d.getView() != null;
        }, 3000);
        DialogFragment d = (DialogFragment) manager.findFragmentByTag(tag);
        assertNotNull(tag, d);
        return d;
    }

    private static java.util.List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
