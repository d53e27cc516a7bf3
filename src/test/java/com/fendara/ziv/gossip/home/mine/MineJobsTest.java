/*
 * Opens lists, levels and the daily sign-in from the mine tab, signed in as jie. Each test seeds
 * follows, visits or nothing into the Store before the screen opens, then reads what the app
 * draws. list opens one of the four person lists, checks its title, waits for an expected row,
 * collects its texts, then closes the screen and settles, so the next list starts from the mine
 * tab again. Ordering matters because each screen must be finished before the next button is
 * clicked.
 */
package com.fendara.ziv.gossip.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.user.level.LevelActivity;
import com.fendara.ziv.gossip.user.level.LevelFragment;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.sign.SignDialog;
import com.fendara.ziv.gossip.user.sign.SignResultDialog;
import com.fendara.ziv.stubserver.Store;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the "mine" tab: follow, fan, visitor and footprint lists; levels; the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * One harness per test, stopped in tearDown.
     */
    private AppRun run;
    /**
     * The server's live store; changes here are seen by the app's next request, and the app's
     * writes show up here.
     */
    private Store store;
    private Store.Account jie;
    /**
     * The first seeded account; it is followed by jie and visits jie.
     */
    private Store.Account lu;
    /**
     * The third account; it follows jie and is visited by jie.
     */
    private Store.Account wind;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        jie = store.accountByPhone("13800000002");
        lu = store.accountByPhone("13800000001");
        wind = store.accountByPhone("13800000003");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private View mine() {
        HomeActivity home = run.home(jie.phone);
        assertNotNull(home);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // Index 3 is the mine page; the settle lets MineFragment's view exist before it is
        // returned.
        run.settle(500);
        return AppRun.fragment(home, MineFragment.class).getView();
    }

    private void visit(Store.Account from, Store.Account to) throws Exception {
        // Visit's constructor is not public, so reflection builds the record with from, to and the
        // current time.
        Constructor<Store.Visit> c = Store.Visit.class.getDeclaredConstructor(String.class, String.class, long.class);
        c.setAccessible(true);
        // Added straight to the store's list, so it counts as a visit just made.
        store.visits.add(c.newInstance(from.user_id, to.user_id, System.currentTimeMillis()));
    }

    /** Opens a list and returns its texts once the named user shows in it. */
    private List<String> list(View mine, int button, String title, String shown) {
        mine.findViewById(button).performClick();
        PersonListActivity screen = run.runUntilShowing(PersonListActivity.class, 5000);
        assertNotNull(screen);
        // The same activity serves all four lists; only the toolbar title tells which one opened.
        assertEquals(title, text(screen.getWindow().getDecorView(), R.id.tv_toolbar_title));
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        // The title is the assertion message, so a timeout names the list that failed.
        assertTrue(title, run.runUntil(() -> AppRun.visibleTexts(rows).contains(shown), 5000));
        List<String> texts = AppRun.visibleTexts(rows);
        screen.finish();
        // Lets the finish complete so the next button click opens a new list screen.
        run.settle(1000);
        return texts;
    }

    @Test
    public void followFanVisitorAndFootprintLists() throws Exception {
        // jie follows lu, so lu appears in jie's follow list.
        store.following(jie.user_id).add(lu.user_id);
        // wind follows jie, so wind is jie's fan; lu must not be a fan, since following is
        // one-way.
        store.following(wind.user_id).add(jie.user_id);
        // lu visited jie, so lu is jie's visitor, shown with the just-visited text.
        visit(lu, jie);
        // jie visited wind, so wind is in jie's footprints and lu is not.
        visit(jie, wind);
        View mine = mine();

        // The follow row also carries lu's signature text from the seeded profile.
        assertTrue(list(mine, R.id.tv_mine_follows, "我的关注", "小鹿").contains("今天也要开心呀"));
        assertFalse(list(mine, R.id.tv_mine_fans, "我的粉丝", "晚风").contains("小鹿"));
        assertTrue(list(mine, R.id.tv_mine_visitor, "我的访客", "小鹿").contains("刚刚看过你"));
        assertFalse(list(mine, R.id.tv_mine_mark, "我的足迹", "晚风").contains("小鹿"));

        // a followed user's row opens their page
        mine.findViewById(R.id.tv_mine_follows).performClick();
        PersonListActivity follows = run.runUntilShowing(PersonListActivity.class, 5000);
        RecyclerView rows = follows.findViewById(R.id.rv_list);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(rows).contains("小鹿"), 5000));
        // lu is the only one jie follows, so row 0 is lu.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(lu.user_id, page.getStringExtra("INTENT_EXTRA_USER_ID"));
    }

    @Test
    public void levelsShowWealthAndCharm() {
        mine().findViewById(R.id.mine_level).performClick();
        LevelActivity level = run.runUntilShowing(LevelActivity.class, 5000);
        List<View> tabs = new ArrayList<>();
        // Wealth and charm tabs are found by type in the fragment manager's order: the first is
        // wealth, the second charm.
        level.getSupportFragmentManager().getFragments().forEach(f -> {
            if (f instanceof LevelFragment) tabs.add(f.getView());
        });
        // The figures are the seeded account's wealth and charm values and the experience still
        // needed for the next level.
        assertTrue(run.runUntil(() -> "6000".equals(text(tabs.get(0), R.id.tv_level_value)), 5000));
        assertEquals("4000", text(tabs.get(0), R.id.tv_next_exp));
        assertEquals("200", text(tabs.get(1), R.id.tv_level_value));
        assertEquals("300", text(tabs.get(1), R.id.tv_next_exp));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void signInOncePerDay() {
        View mine = mine();
        HomeActivity home = (HomeActivity) run.current();
        mine.findViewById(R.id.mine_sign).performClick();
        assertTrue(run.runUntil(() -> AppRun.fragment(home, SignDialog.class) != null, 5000));
        View sign = AppRun.fragment(home, SignDialog.class).getView();
        RecyclerView days = sign.findViewById(R.id.recycler);
        // The sign dialog lists seven days; the action is enabled because jie has not signed
        // today.
        assertTrue(run.runUntil(() -> days.getAdapter().getItemCount() == 7, 5000));
        assertTrue(sign.findViewById(R.id.iv_sign_action).isEnabled());
        sign.findViewById(R.id.iv_sign_action).performClick();
        assertTrue(run.runUntil(() -> AppRun.fragment(home, SignResultDialog.class) != null, 5000));
        run.settle(300);
        View result = AppRun.fragment(home, SignResultDialog.class).getView();
        // Signing in awards ten gold, shown as x10 and written to jie's account on the server.
        assertEquals("x10", text(result, R.id.tv_result_gift_num));
        assertEquals(10, jie.gold);
        // Closes the result and waits so the next tap on the sign entry is not swallowed.
        result.findViewById(R.id.v_cancel).performClick();
        run.settle(1000);

        mine.findViewById(R.id.mine_sign).performClick();
        run.settle(1000);
        View again = AppRun.fragment(home, SignDialog.class).getView();
        // On the same day the action turns disabled once the dialog loads, and the total count
        // shows one sign-in.
        assertTrue(run.runUntil(() -> !again.findViewById(R.id.iv_sign_action).isEnabled(), 5000));
        assertEquals("1", text(again, R.id.tv_all_count));
    }
}
