/*
 * Exercises the home screen's find tab against the stub server. The tests put moments, locations
 * and photos straight into the shared Store, open the tab, act on rows, and then check both the
 * Store and the texts shown. Clicks follow a settle, and every wait is a bounded runUntil, because
 * list loads and server calls finish asynchronously. One test covers the moments feed. The other
 * covers the nearby list, which needs a location permission, an enabled GPS provider and repeated
 * simulated fixes.
 */
package com.fendara.ziv.gossip.square;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.dialog.CommentDialog;
import com.fendara.ziv.gossip.dynamic.dialog.DynActionDialog;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.square.dynamic.DynamicFragment;
import com.fendara.ziv.gossip.square.img.ImageViewpagerActivity;
import com.fendara.ziv.gossip.square.near.NearFragment;
import com.fendara.ziv.stubserver.DynamicEndpoints;
import com.fendara.ziv.stubserver.HomeEndpoints;
import com.fendara.ziv.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The find tab: the moments feed (like, follow, comment, open, delete own, filter) and people nearby. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SquareJobsTest {
    private AppRun run;
    /**
     * The stub server's data, written directly to seed content and read back to check what the app
     * sent.
     */
    private Store store;
    /**
     * me is the user who signs in; jie is the other account whose moment, location and photos are
     * used.
     */
    private Store.Account me;
    private Store.Account jie;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        me = store.accountByPhone("13800000001");
        jie = store.accountByPhone("13800000002");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Adds a moment to the store and returns it so a test can watch its likes.
     */
    private DynamicEndpoints.Moment moment(int id, Store.Account author, String text) {
        DynamicEndpoints.Moment m = new DynamicEndpoints.Moment();
        m.id = id;
        m.user_id = author.user_id;
        m.content = text;
        // A higher id is newer: created is now minus (1000 - id) minutes, so 101 is 899 minutes
        // old and 103 is 897.
        m.created = System.currentTimeMillis() - (1000 - id) * 60_000L;
        store.dynamic.moments.add(m);
        return m;
    }

    /** Home, then a tap on the bottom bar's "find" tab. */
    private HomeActivity find() {
        // The bottom bar is the pager's next sibling. From its first tab icon the code climbs
        // three parents to the tab container and clicks that container's second child.
        HomeActivity home = run.home(me.phone);
        View pager = home.findViewById(R.id.viewpager);
        ViewGroup host = (ViewGroup) pager.getParent();
        View icon = host.getChildAt(host.indexOfChild(pager) + 1).findViewById(R.id.iv_icon);
        ((ViewGroup) icon.getParent().getParent().getParent()).getChildAt(1).performClick();
        run.settle(500);
        return home;
    }

    private RecyclerView list(HomeActivity home, Class<? extends androidx.fragment.app.Fragment> tab, String shown) {
        // Waits up to 5000 ms for a known text, so callers get a loaded list; the text is also the
        // assertion message on timeout.
        RecyclerView list = AppRun.fragment(home, tab).getView().findViewById(R.id.recycler);
        assertTrue(shown, run.runUntil(() -> AppRun.visibleTexts(list).contains(shown), 5000));
        return list;
    }

    private void tap(View view) {
        // Settles 850 ms before clicking so earlier work has finished first.
        run.settle(850);
        view.performClick();
    }

    @Test
    public void feedLikesFollowsCommentsDeletesAndFilters() {
        DynamicEndpoints.Moment reading = moment(101, store.accountByPhone("13800000003"), "读书笔记");
        moment(102, jie, "今晚开黑");
        moment(103, me, "我的动态");
        HomeActivity home = find();
        RecyclerView feed = list(home, DynamicFragment.class, "读书笔记");
        // 102 is newer than 101, so 今晚开黑 must be listed above 读书笔记.
        assertTrue(AppRun.visibleTexts(feed).indexOf("今晚开黑") < AppRun.visibleTexts(feed).indexOf("读书笔记"));

        tap(AppRun.rowWith(feed, "读书笔记").findViewById(R.id.tv_zan));
        // Checks the store rather than the row, so the like must have reached the server.
        assertTrue(run.runUntil(() -> reading.likes.contains(me.user_id), 5000));
        tap(AppRun.rowWith(feed, "今晚开黑").findViewById(R.id.iv_follow));
        assertTrue(run.runUntil(() -> store.isFollowing(me.user_id, jie.user_id), 5000));
        tap(AppRun.rowWith(feed, "读书笔记").findViewById(R.id.tv_comment));
        // The comment dialog appears asynchronously; its input is filled only after it exists.
        run.runUntil(() -> AppRun.fragment(home, CommentDialog.class) != null, 3000);
        ((EditText) AppRun.fragment(home, CommentDialog.class).getView().findViewById(R.id.et_chat_input)).setText("写得真好");
        run.tapIn(home, CommentDialog.class, R.id.btn_submit);
        assertTrue(run.toasted("评论成功"));
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(feed).toString().contains("写得真好"), 3000));
        // Robolectric records the started activity without showing it, so the next started intent
        // is checked.
        AppRun.rowWith(feed, "读书笔记").performClick();
        assertEquals(DynamicDetailActivity.class.getName(),
                shadowOf(run.app()).getNextStartedActivity().getComponent().getClassName());

        tap(AppRun.rowWith(feed, "我的动态").findViewById(R.id.iv_more_action));
        run.tapIn(home, DynActionDialog.class, R.id.tv_delete);
        run.tapIn(home, ConfirmDialog.class, R.id.tv_commit);
        // Three moments minus the deleted one leaves two.
        assertTrue(run.runUntil(() -> store.dynamic.moments.size() == 2, 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(feed).contains("我的动态"), 3000));
        // women only: 阿杰's moment goes
        home.findViewById(R.id.iv_choose).performClick();
        // The filter opens as a popup window, and its female option is clicked inside that
        // window's content.
        shadowOf(run.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sex_female).performClick();
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(feed).contains("今晚开黑"), 5000));
        // 读书笔记 stays, so its author passes the filter.
        assertTrue(AppRun.visibleTexts(feed).contains("读书笔记"));
    }

    @Test
    public void nearbyPeopleAfterTheLocationIsAllowed() throws Exception {
        // a fresh process: the first tap on the tab starts locating
        java.lang.reflect.Field first = NearFragment.FirstLocation.class.getDeclaredField("isFirst");
        first.setAccessible(true);
        first.setBoolean(null, true);
        // jie's stored position lies a short way from the fix simulated below: 30.28, 120.16
        // against 30.2741, 120.1551.
        HomeEndpoints.Location near = new HomeEndpoints.Location();
        near.lat = 30.28;
        near.lon = 120.16;
        near.time = System.currentTimeMillis();
        store.home.locations.put(jie.user_id, near);
        // Two photos for jie, with is_free 1 and 2 and a price of 10. The one at position 1 is
        // later opened and shown locked with that price.
        for (int free = 1; free <= 2; free++) {
            Store.Photo p = new Store.Photo();
            p.user_id = jie.user_id;
            p.photo_url = run.server.baseUrl() + "img/photo_" + free + ".png";
            p.url_type = 1;
            p.is_free = free;
            p.price = "10";
            store.photos.add(p);
        }
        shadowOf(run.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) run.app().getSystemService(Context.LOCATION_SERVICE);
        // The permission is granted and the GPS provider enabled so the fragment can listen for
        // fixes.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        HomeActivity home = find();
        home.findViewById(R.id.tv_near).performClick();
        // Accepts the location permission dialog.
        run.tapIn(home, PermissionDialog.class, R.id.tv_report);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        RecyclerView people = AppRun.fragment(home, NearFragment.class).getView().findViewById(R.id.recycler);
        // the GPS reports a fix now and then
        assertTrue(run.runUntil(() -> {
            // The fix is restamped and sent again on each poll, so it arrives whenever the
            // fragment starts listening.
            here.setTime(System.currentTimeMillis());
            shadowOf(gps).simulateLocation(here);
            return AppRun.visibleTexts(people).contains("阿杰");
        }, 10_000));
        // My own position was uploaded to the store.
        assertTrue(store.home.locations.containsKey(me.user_id));
        assertTrue(AppRun.visibleTexts(people).contains("28岁"));

        // a paid photo opens in the viewer, blurred with its price
        RecyclerView photos = AppRun.rowWith(people, "阿杰").findViewById(R.id.recyclerView);
        // Opens the second photo, the one with is_free 2.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageViewpagerActivity viewer = run.runUntilShowing(ImageViewpagerActivity.class, 3000);
        // The viewer shows 2/2 for the second of two photos.
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(viewer).contains("2/2"), 5000));
        assertTrue(AppRun.visibleTexts(viewer).contains("10解锁"));
        viewer.finish();

        AppRun.rowWith(people, "阿杰").performClick();
        // Tapping the row starts an activity carrying jie's id as INTENT_EXTRA_USER_ID.
        assertEquals(jie.user_id, shadowOf(run.app()).getNextStartedActivity().getStringExtra("INTENT_EXTRA_USER_ID"));
        // women only: 阿杰 goes
        home.findViewById(R.id.iv_choose).performClick();
        shadowOf(run.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sex_female).performClick();
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(people).contains("阿杰"), 5000));
    }
}
