/*
 * Covers the mine tab, the fourth page of home's pager: profile and wallet texts, copying the ID,
 * the screen each entry opens, and the task cards above the tab. Each test changes the seeded
 * Store account first and then opens the tab, so the changed values are what the screen loads.
 * Taps go through tap, which waits past the 800 ms fast-tap guard before clicking and returns the
 * intent the click asked for.
 */
package com.fendara.ziv.gossip.home.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.PlayerWebActivity;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.UserInviteActivity;
import com.fendara.ziv.gossip.home.banner.BannerTaskFragment;
import com.fendara.ziv.gossip.home.mine.coupon.CouponListDialog;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.stubserver.RoomEndpoints;
import com.fendara.ziv.stubserver.Store;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: profile, wallet behind the eye, copy ID, its entries, and the pending-task cards. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * A fresh harness per test; tearDown stops it.
     */
    private AppRun run;
    /**
     * The signed-in account; the test changes its fields in the store to set what the screen will
     * show.
     */
    private Store.Account me;
    private Store.Account jie;

    @Before
    public void setUp() {
        run = new AppRun();
        me = run.server.store().accountByPhone("13800000001");
        // Another account, used where a second user's invite code or room is needed.
        jie = run.server.store().accountByPhone("13800000002");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private HomeActivity mine() {
        HomeActivity home = run.home(me.phone);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        run.settle(1000);
        return home;
    }

    private String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the view once the fast-tap guard (800 ms) let go, and returns what it started. */
    private Intent tap(HomeActivity home, int id) {
        // 850 ms is just over the 800 ms guard, so taps made one after another each take effect.
        run.settle(850);
        home.findViewById(id).performClick();
        // Returns null if the tap started nothing; callers that ignore the result still get the
        // click.
        return shadowOf(run.app()).getNextStartedActivity();
    }

    @Test
    public void mineShowsProfileWalletCopiesIdAndOpensEntries() {
        // These are set before the screen opens so the first profile load reads them.
        me.diamonds = 12345;
        me.gold = 300;
        me.money = 8.5;
        HomeActivity home = mine();
        assertTrue(run.runUntil(() -> "小鹿".equals(text(home, R.id.tv_mine_name)), 5000));
        assertEquals("ID:" + me.uid, text(home, R.id.tv_mine_id));

        // the amounts show only while the eye is open
        home.findViewById(R.id.iv_account_eye).performClick();
        // The views take values from different fields: money 8.5 shows as is, 12345 diamonds show
        // in the gold view as 1.23w, 12345 / 10000 at two decimals, and 300 gold show in the
        // silver view.
        assertEquals(Arrays.asList("8.5", "1.23w", "300"), Arrays.asList(text(home, R.id.tv_wallet_money),
                text(home, R.id.tv_wallet_gold), text(home, R.id.tv_wallet_silver)));
        // A short wait before the second eye tap, which closes the eye and masks the amounts
        // again.
        run.settle(100);
        home.findViewById(R.id.iv_account_eye).performClick();
        assertEquals("***", text(home, R.id.tv_wallet_gold));

        tap(home, R.id.tv_mine_copy);
        ClipboardManager clip = (ClipboardManager) run.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the uid shown after "ID:", without that prefix.
        assertEquals(me.uid, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制ID到粘贴板", ShadowToast.getTextOfLatestToast());

        int[] ids = {R.id.iv_selfPage, R.id.cl_account, R.id.v_balance, R.id.mine_mall, R.id.mine_setting,
                R.id.mine_about, R.id.iv_task, R.id.iv_invite, R.id.mine_order, R.id.mine_gift_list};
        // The last seven entries all open WebActivity, so the list has seven names for ten ids.
        String[] screens = {"PersonPageActivity", "UserProfitActivity", "RechargeActivity", "MallActivity",
                "SettingActivity", "AboutActivity", "WebActivity"};
        for (int i = 0; i < ids.length; i++) {
            // Math.min folds every index from 6 up onto the last name: i = 8 gives min(8, 6) = 6,
            // which is WebActivity.
            assertTrue(tap(home, ids[i]).getComponent().getClassName().endsWith("." + screens[Math.min(i, 6)]));
        }
        // a certified companion (seeded): the master entry leads to the certification centre
        tap(home, R.id.mine_master);
        PlayerWebActivity master = run.runUntilShowing(PlayerWebActivity.class, 5000);
        // The master entry opens a separate player web screen, awaited here; its url is checked
        // for the certCenter route.
        assertTrue(master.getIntent().getStringExtra("url").endsWith("#/certCenter"));
    }

    @Test
    public void taskCardsBindAnInviteCodeAndShowCoupons() {
        HomeActivity home = mine();
        RecyclerView cards = AppRun.fragment(home, BannerTaskFragment.class).getView().findViewById(R.id.banner);
        // The card list fills in after loading; three cards are expected for this account.
        assertTrue(run.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3, 5000));

        // invite-code card: own code refused, another user's code bound; the card goes
        cards.scrollToPosition(2);
        run.settle(300);
        // Card 2, the last, is the invite-code card; scrolling first lets its holder exist.
        cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_banner).performClick();
        UserInviteActivity invite = run.runUntilShowing(UserInviteActivity.class, 3000);
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText(me.invite_code);
        invite.findViewById(R.id.v_submit).performClick();
        // Submitting your own invite code is refused with a toast and the screen stays open.
        assertTrue(run.toasted("不能绑定自己的邀请码"));
        // Waits out the refusal and the tap guard before the second submit.
        run.settle(1000);
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText(jie.invite_code);
        invite.findViewById(R.id.v_submit).performClick();
        assertTrue(run.runUntil(invite::isFinishing, 5000));
        // The bind is written on the server to me's record, as jie's user id.
        assertEquals(jie.user_id, me.inviter_id);
        run.backTo(home);
        // Back on home, the cards reload and the bound invite card is gone, leaving two.
        assertTrue(run.runUntil(() -> cards.getAdapter().getItemCount() == 2, 5000));

        // coupon card: my coupons; "use" enters a room with people in it
        RoomEndpoints.room(run.server.store(), jie.room_id).members.add(jie.user_id);
        cards.scrollToPosition(0);
        // Waits past the tap guard, since the last tap was on the invite screen.
        run.settle(850);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_banner).performClick();
        run.runUntil(() -> AppRun.fragment(home, CouponListDialog.class) != null, 3000);
        View dialog = AppRun.fragment(home, CouponListDialog.class).getView();
        // The dialog header shows the coupon count in brackets before the rows are checked.
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(dialog).contains("(3)"), 5000));
        RecyclerView coupons = dialog.findViewById(R.id.recycler);
        // Counted on the adapter's data, not on visible rows, so rows off-screen also count.
        assertEquals(3, ((BaseQuickAdapter) coupons.getAdapter()).getData().size());
        assertTrue(AppRun.visibleTexts(coupons).containsAll(Arrays.asList("5金币陪玩券", "新人礼包", "5")));
        coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_use).performClick();
        Intent room = shadowOf(run.app()).getNextStartedActivity();
        // Using a coupon enters the room with people in it, jie's room; only the room id in
        // RoomHelper's bundle is checked.
        assertEquals(jie.room_id, room.getBundleExtra(RoomHelper.EXTRA_BUNDLE).getString(RoomHelper.EXTRA_ROOM_ID));
    }
}
