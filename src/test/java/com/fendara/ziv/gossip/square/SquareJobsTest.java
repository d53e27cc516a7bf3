package com.fendara.ziv.gossip.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.helper.SPDataHelper;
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

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The find tab: the moments feed (like, follow, comment, open, delete own, filter) and people nearby. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SquareJobsTest {
    private AppRun run;
    private Store store;
    private Store.Account me;
    private Store.Account jie;
    private Store.Account feng;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
        me = store.accountByPhone("13800000001");
        jie = store.accountByPhone("13800000002");
        feng = store.accountByPhone("13800000003");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private DynamicEndpoints.Moment moment(int id, Store.Account author, String text, String city) {
        DynamicEndpoints.Moment m = new DynamicEndpoints.Moment();
        m.id = id;
        m.user_id = author.user_id;
        m.content = text;
        m.city = city;
        m.created = System.currentTimeMillis() - (1000 - id) * 60_000L;
        store.dynamic.moments.add(m);
        return m;
    }

    /** Home, then a tap on the bottom bar's "find" tab. */
    private HomeActivity find() {
        run.signIn(me.phone);
        run.launch();
        HomeActivity home = run.runUntilShowing(HomeActivity.class, 10_000);
        ViewGroup host = (ViewGroup) home.findViewById(R.id.viewpager).getParent();
        View bar = host.getChildAt(host.indexOfChild(home.findViewById(R.id.viewpager)) + 1);
        tabs(bar, 1).performClick();
        run.settle(500);
        return home;
    }

    private static View tabs(View view, int index) {
        List<View> found = new java.util.ArrayList<>();
        collectTabs(view, found);
        return found.get(index);
    }

    private static void collectTabs(View view, List<View> found) {
        if (view instanceof CommonPagerTitleView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private View rowOf(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.visibleTexts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " in " + AppRun.visibleTexts(rows));
    }

    private void tap(View view) {
        run.settle(850);
        view.performClick();
    }

    @Test
    public void feedLikesFollowsCommentsAndOpensMoments() {
        DynamicEndpoints.Moment reading = moment(101, feng, "读书笔记", "成都");
        moment(102, jie, "今晚开黑", "上海");
        HomeActivity home = find();
        RecyclerView feed = AppRun.fragment(home, DynamicFragment.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(feed).contains("读书笔记"), 5000));
        assertTrue(AppRun.visibleTexts(feed).indexOf("今晚开黑") < AppRun.visibleTexts(feed).indexOf("读书笔记"));

        tap(rowOf(feed, "读书笔记").findViewById(R.id.tv_zan));
        assertTrue(run.runUntil(() -> reading.likes.contains(me.user_id), 5000));
        tap(rowOf(feed, "今晚开黑").findViewById(R.id.iv_follow));
        assertTrue(run.runUntil(() -> store.isFollowing(me.user_id, jie.user_id), 5000));

        tap(rowOf(feed, "读书笔记").findViewById(R.id.tv_comment));
        assertTrue(run.runUntil(() -> AppRun.fragment(home, CommentDialog.class) != null, 3000));
        View comment = AppRun.fragment(home, CommentDialog.class).getView();
        ((EditText) comment.findViewById(R.id.et_chat_input)).setText("写得真好");
        comment.findViewById(R.id.btn_submit).performClick();
        assertTrue(run.runUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(feed).toString().contains("写得真好"), 3000));
        assertEquals(1, store.dynamic.comments.size());

        rowOf(feed, "读书笔记").performClick();
        Intent detail = shadowOf(run.app()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void ownMomentIsDeletedAndTheFeedIsFilteredBySex() {
        moment(101, me, "我的第一条动态", "杭州");
        moment(102, jie, "今晚开黑", "上海");
        HomeActivity home = find();
        RecyclerView feed = AppRun.fragment(home, DynamicFragment.class).getView().findViewById(R.id.recycler);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(feed).contains("我的第一条动态"), 5000));

        tap(rowOf(feed, "我的第一条动态").findViewById(R.id.iv_more_action));
        assertTrue(run.runUntil(() -> AppRun.fragment(home, DynActionDialog.class) != null, 3000));
        AppRun.fragment(home, DynActionDialog.class).getView().findViewById(R.id.tv_delete).performClick();
        assertTrue(run.runUntil(() -> AppRun.fragment(home, ConfirmDialog.class) != null, 3000));
        AppRun.fragment(home, ConfirmDialog.class).getView().findViewById(R.id.tv_commit).performClick();
        assertTrue(run.runUntil(() -> store.dynamic.moments.size() == 1, 5000));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(feed).contains("我的第一条动态"), 3000));

        // filter: women only; 阿杰's moment goes
        moment(103, me, "换个心情", "杭州");
        home.findViewById(R.id.iv_choose).performClick();
        PopupWindow filter = shadowOf(run.app()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.tv_sex_female).performClick();
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(feed).contains("换个心情"), 5000));
        assertFalse(AppRun.visibleTexts(feed).contains("今晚开黑"));
    }

    private void photo(Store.Account owner, int isFree, String price) {
        Store.Photo p = new Store.Photo();
        p.id = store.nextPhotoId();
        p.user_id = owner.user_id;
        p.photo_url = run.server.baseUrl() + "img/photo_" + p.id + ".png";
        p.thumb_url = p.photo_url;
        p.url_type = 1;
        p.is_free = isFree;
        p.price = price;
        store.photos.add(p);
    }

    @Test
    public void nearbyPeopleAfterTheLocationIsAllowed() throws Exception {
        // a fresh process: the first tap on the tab starts locating
        java.lang.reflect.Field first = NearFragment.FirstLocation.class.getDeclaredField("isFirst");
        first.setAccessible(true);
        first.setBoolean(null, true);
        HomeEndpoints.Location near = new HomeEndpoints.Location();
        near.lat = 30.2800;
        near.lon = 120.1600;
        near.time = System.currentTimeMillis();
        store.home.locations.put(jie.user_id, near);
        photo(jie, 1, "0");
        photo(jie, 2, "10");
        shadowOf(run.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) run.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        HomeActivity home = find();
        home.findViewById(R.id.tv_near).performClick();
        assertTrue(run.runUntil(() -> AppRun.fragment(home, PermissionDialog.class) != null, 3000));
        AppRun.fragment(home, PermissionDialog.class).getView().findViewById(R.id.tv_report).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setAccuracy(10);
        RecyclerView people = AppRun.fragment(home, NearFragment.class).getView().findViewById(R.id.recycler);
        // the GPS reports a fix now and then
        assertTrue(run.runUntil(() -> {
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(here);
            return AppRun.visibleTexts(people).contains("阿杰");
        }, 10_000));
        assertTrue(SPDataHelper.isHasLocationPermission());
        assertTrue(store.home.locations.containsKey(me.user_id));
        assertTrue(AppRun.visibleTexts(people).toString(), AppRun.visibleTexts(people).contains("28岁"));

        // a paid photo opens in the viewer, blurred with its price
        RecyclerView photos = rowOf(people, "阿杰").findViewById(R.id.recyclerView);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageViewpagerActivity viewer = run.runUntilShowing(ImageViewpagerActivity.class, 3000);
        assertTrue(run.runUntil(() -> AppRun.visibleTexts(viewer).contains("2/2"), 5000));
        assertTrue(AppRun.visibleTexts(viewer).contains("10解锁"));
        viewer.finish();

        rowOf(people, "阿杰").performClick();
        assertEquals(jie.user_id, shadowOf(run.app()).getNextStartedActivity().getStringExtra("INTENT_EXTRA_USER_ID"));

        // women only: 阿杰 goes
        home.findViewById(R.id.iv_choose).performClick();
        shadowOf(run.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sex_female).performClick();
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(people).contains("阿杰"), 5000));
    }
}
