/*
 * Exercises the companion list with its filter sheet and a player's skill card under Robolectric,
 * signed in as one seeded account whose home activity hosts every screen. The list test drives the
 * filter dialog, fetched or reopened through filter, across game, sex and location filters. It
 * simulates the location permission grant and a location fix by calling the activity's callbacks
 * directly. The card test checks the seeded skill fields, voice playback with a faked media
 * length, the follow toggle against the store, and where the card's buttons lead.
 */
package com.fendara.ziv.gossip.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.amap.api.location.AMapLocation;
import com.fendara.ziv.gossip.app.activity.LookPicActivity;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.dialog.PlayPersonSelectionDialog;
import com.fendara.ziv.gossip.play.order.PlaceOrderActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.stubserver.PlayEndpoints;
import com.fendara.ziv.stubserver.Store;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Finding a companion: the recommended list and its filters, a player's skill card, following. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
    private AppRun run;
    private Activity home;

    @Before
    public void setUp() {
        run = new AppRun();
        home = run.home("13800000002");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void browseFilterAndOpenACompanion() {
        // The first page must show the seeded companion and the recommended header, but not the
        // companion that appears only after the game is switched.
        PlayPersonListActivity list = (PlayPersonListActivity) run.openStarted(() -> PlayPersonListActivity.start(home));
        waitText(list, "小鹿");
        assertTrue(AppRun.visibleTexts(list).contains("优质推荐"));
        assertFalse(AppRun.visibleTexts(list).contains("晚风"));

        // the second game (和平精英), then its male companions: none
        RecyclerView games = filter(list).getView().findViewById(R.id.recycler_type);
        // All three game chips must be laid out before index 1 can be tapped.
        assertTrue(run.runUntil(() -> games.getChildCount() == 3, 3_000));
        run.tap(games.getChildAt(1));
        run.tap(filter(list).getView().findViewById(R.id.v_submit));
        waitText(list, "晚风");
        assertFalse(AppRun.visibleTexts(list).contains("小鹿"));
        // Adding the male filter on the same game leaves no companion, so the remaining one must
        // drop out of the list.
        run.tap(filter(list).getView().findViewById(R.id.tv_male));
        run.tap(filter(list).getView().findViewById(R.id.v_submit));
        assertTrue(run.runUntil(() -> !AppRun.visibleTexts(list).contains("晚风"), 5_000));

        // only my city: no location yet, so the app explains and asks for it
        run.tap(filter(list).getView().findViewById(R.id.tv_only_city));
        // Tapping city with no location opens the permission dialog; its confirm button triggers
        // the system request.
        run.tap(AppRun.fragment(list, PermissionDialog.class).getView().findViewById(R.id.tv_report));
        // the user allows it; the location SDK then reports the fix
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // Robolectric records the request instead of prompting, so the test grants it on the app
        // and feeds the result back to the activity itself.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(run.app()).grantPermissions(asked.requestedPermissions);
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The location SDK is not run; a gps fix with only the city set goes straight to the
        // listener.
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("杭州");
        list.onLocationChanged(fix);
        // Sex is reset to all, so that only the city filter narrows the list, which must still
        // exclude the other companion.
        run.tap(filter(list).getView().findViewById(R.id.tv_sex_all));
        run.tap(filter(list).getView().findViewById(R.id.tv_only_city));
        run.tap(filter(list).getView().findViewById(R.id.v_submit));
        // This runUntil's result is not asserted; the assertFalse below checks the final state.
        run.runUntil(() -> !AppRun.visibleTexts(list).contains("晚风"), 5_000);
        assertFalse(AppRun.visibleTexts(list).contains("晚风"));
        // Switching back to all locations brings the excluded companion back.
        run.tap(filter(list).getView().findViewById(R.id.tv_all_location));
        run.tap(filter(list).getView().findViewById(R.id.v_submit));
        waitText(list, "晚风");

        RecyclerView people = list.findViewById(R.id.recycler_data);
        run.tap(people.getChildAt(0));
        assertNotNull(run.runUntilShowing(PersonPageActivity.class, 10_000));
    }

    /** The filter sheet, opened from the list's filter button. */
    private PlayPersonSelectionDialog filter(FragmentActivity list) {
        // Reuses the sheet while it is attached, and otherwise taps the filter button to reopen
        // it, so callers can call this before every tap whether or not the sheet is open.
        PlayPersonSelectionDialog shown = AppRun.fragment(list, PlayPersonSelectionDialog.class);
        if (shown == null || !shown.isAdded()) {
            run.tap(list.findViewById(R.id.iv_select));
            run.settle(200);
            shown = AppRun.fragment(list, PlayPersonSelectionDialog.class);
        }
        return shown;
    }

    @Test
    public void skillCardFollowAndPictures() {
        Store store = run.server.store();
        String xiaolu = store.accountByPhone("13800000001").user_id;
        String me = store.accountByPhone("13800000002").user_id;
        // The voice URL points at the stub server, and ShadowMediaPlayer is told the file lasts 10
        // 000 ms, so playback has a known length.
        PlayEndpoints.GameAuth skill = PlayEndpoints.auth(store, 1);
        skill.voice_url = run.server.baseUrl() + "oss/intro.aac";
        skill.voice_duration = 10;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(skill.voice_url), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        Activity detail = run.openStarted(() -> PlayDetailActivity.start(home, 1));
        waitText(detail, "小鹿");
        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("王者荣耀") && texts.contains("20") && texts.contains("星耀"));
        assertTrue(texts.contains("辅助位稳定上分，声音好听"));
        assertTrue(detail.findViewById(R.id.tv_platform_android).isShown());
        assertTrue(detail.findViewById(R.id.tv_platform_ios).isShown());
        assertTrue(detail.findViewById(R.id.tv_area_qq).isShown());
        assertFalse(detail.findViewById(R.id.tv_area_wx).isShown());
        assertTrue(detail.findViewById(R.id.v_coupon).isShown());
        assertTrue(detail.findViewById(R.id.container_bottom).isShown());

        // the voice introduction counts down while it plays
        run.tap(detail.findViewById(R.id.tv_voice_time));
        // While playing, the label first drops to 9秒, then returns to 10秒 once the 10 s of fake
        // playback end.
        assertTrue(run.runUntil(() -> "9秒".equals(((TextView) detail.findViewById(R.id.tv_voice_time)).getText().toString()), 5_000));
        assertTrue(run.runUntil(() -> "10秒".equals(((TextView) detail.findViewById(R.id.tv_voice_time)).getText().toString()), 10_000));

        View follow = detail.findViewById(R.id.v_follow);
        // Follow toggles both the button's selected state and the store's follow relation, and
        // both are checked after each tap.
        assertFalse(follow.isSelected());
        run.tap(follow);
        assertTrue(run.runUntil(follow::isSelected, 10_000));
        assertTrue(store.isFollowing(me, xiaolu));
        run.tap(follow);
        assertTrue(run.runUntil(() -> !follow.isSelected(), 10_000));
        assertFalse(store.isFollowing(me, xiaolu));

        // the picture carousel opens the viewer with the player's pictures
        ViewGroup banner = detail.findViewById(R.id.banner);
        // The banner's children appear only once the pictures load; the viewer's 1/1 counter shows
        // a single picture.
        assertTrue(run.runUntil(() -> banner.getChildCount() > 0, 5_000));
        run.tap(banner.getChildAt(0));
        LookPicActivity look = run.runUntilShowing(LookPicActivity.class, 5_000);
        assertNotNull(look);
        assertTrue(AppRun.visibleTexts(look).contains("1/1"));
        look.finish();
        run.settle(200);

        // Head, chat and submit each open their own screen; the first two are finished so that the
        // card is current for the next tap.
        run.tap(detail.findViewById(R.id.iv_head));
        run.runUntilShowing(PersonPageActivity.class, 5_000).finish();
        run.tap(detail.findViewById(R.id.v_chat));
        run.runUntilShowing(P2PActivity.class, 5_000).finish();
        run.tap(detail.findViewById(R.id.v_submit));
        assertNotNull(run.runUntilShowing(PlaceOrderActivity.class, 5_000));
    }

    /**
     * Waits up to 10 s, then asserts with the visible texts as the failure message, because
     * runUntil's result alone would not show them.
     */
    private void waitText(Activity activity, String text) {
        run.runUntil(() -> AppRun.visibleTexts(activity).contains(text), 10_000);
        assertTrue(AppRun.visibleTexts(activity).toString(), AppRun.visibleTexts(activity).contains(text));
    }
}
