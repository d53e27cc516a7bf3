package com.fendara.ziv.gossip.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.LookPicActivity;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.dialog.PlayPersonSelectionDialog;
import com.fendara.ziv.gossip.play.order.PlaceOrderActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.stubserver.Store;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finding a companion: the recommended list and its filters, a player's skill card, following. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
    private AppRun run;
    private Activity home;

    @Before
    public void setUp() {
        run = new AppRun();
        // the push SDK binds from its own threads: its connection runs there, as on a device
        shadowOf(run.app()).setBindServiceCallsOnServiceConnectedDirectly(true);
        run.signIn("13800000002");
        run.launch();
        home = run.runUntilShowing(HomeActivity.class, 10_000);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void browseFilterAndOpenACompanion() {
        Activity list = run.openStarted(() -> PlayPersonListActivity.start(home));
        waitText(list, "小鹿");
        assertTrue(AppRun.visibleTexts(list).contains("优质推荐"));
        assertFalse(AppRun.visibleTexts(list).contains("晚风"));

        // filter: the second game (和平精英), any sex
        tap(list.findViewById(R.id.iv_select));
        run.settle(300);
        PlayPersonSelectionDialog dialog = find((FragmentActivity) list, PlayPersonSelectionDialog.class);
        RecyclerView games = dialog.getView().findViewById(R.id.recycler_type);
        assertTrue(run.runUntil(() -> games.getChildCount() == 3, 3_000));
        tap(games.getChildAt(1));
        tap(dialog.getView().findViewById(R.id.v_submit));
        waitText(list, "晚风");
        assertFalse(AppRun.visibleTexts(list).contains("小鹿"));

        // male companions of that game: none
        tap(list.findViewById(R.id.iv_select));
        run.settle(300);
        PlayPersonSelectionDialog again = find((FragmentActivity) list, PlayPersonSelectionDialog.class);
        tap(again.getView().findViewById(R.id.tv_male));
        tap(again.getView().findViewById(R.id.v_submit));
        RecyclerView people = list.findViewById(R.id.recycler_data);
        run.runUntil(() -> !AppRun.visibleTexts(list).contains("晚风"), 5_000);
        assertFalse(AppRun.visibleTexts(list).toString(), AppRun.visibleTexts(list).contains("晚风"));

        // back to all: tap the companion to open the profile
        tap(list.findViewById(R.id.iv_select));
        run.settle(300);
        PlayPersonSelectionDialog third = find((FragmentActivity) list, PlayPersonSelectionDialog.class);
        tap(third.getView().findViewById(R.id.tv_sex_all));
        tap(third.getView().findViewById(R.id.v_submit));
        waitText(list, "晚风");
        tap(people.getChildAt(0));
        assertNotNull(run.runUntilShowing(PersonPageActivity.class, 10_000));
    }

    @Test
    public void skillCardFollowAndPictures() {
        Store store = run.server.store();
        String xiaolu = store.accountByPhone("13800000001").user_id;
        String me = store.accountByPhone("13800000002").user_id;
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

        View follow = detail.findViewById(R.id.v_follow);
        assertFalse(follow.isSelected());
        tap(follow);
        assertTrue(run.runUntil(follow::isSelected, 10_000));
        assertTrue(store.isFollowing(me, xiaolu));
        tap(follow);
        assertTrue(run.runUntil(() -> !follow.isSelected(), 10_000));
        assertFalse(store.isFollowing(me, xiaolu));

        // the picture carousel opens the viewer with the player's pictures
        ViewGroup banner = detail.findViewById(R.id.banner);
        assertTrue(run.runUntil(() -> banner.getChildCount() > 0, 5_000));
        tap(banner.getChildAt(0));
        LookPicActivity look = run.runUntilShowing(LookPicActivity.class, 5_000);
        assertNotNull(look);
        assertTrue(AppRun.visibleTexts(look).contains("1/1"));
        look.finish();
        run.settle(200);

        tap(detail.findViewById(R.id.v_submit));
        assertNotNull(run.runUntilShowing(PlaceOrderActivity.class, 5_000));
    }

    /** A user's tap: one per frame (ButterKnife drops a second click within the same frame). */
    private void tap(View view) {
        view.performClick();
        run.settle(100);
    }

    private void waitText(Activity activity, String text) {
        run.runUntil(() -> AppRun.visibleTexts(activity).contains(text), 10_000);
        assertTrue(AppRun.visibleTexts(activity).toString(), AppRun.visibleTexts(activity).contains(text));
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }
}
