/*
 * Robolectric test that drives the app through AppRun. It signs in, grants the photo permission
 * and opens a person page from the intent PersonPageActivity.start builds. It then taps the avatar
 * until the viewer fragment appears, checks its title, hidden right button and single-page pager,
 * waits for the picture to load, and closes it with the back arrow. Each test gets a fresh AppRun,
 * which is stopped afterwards.
 */
package com.fendara.appcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fendara.appcomm.pick.PhotoPicker;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full-screen picture viewer, as the person page opens it when the avatar is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerViewFragmentTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    @Test
    public void tappingTheAvatarShowsItFullScreenUntilBack() {
        run.signIn("13800000002");
        // Granted beforehand, so the run proceeds as if the user had already allowed photo access.
        shadowOf(run.app()).grantPermissions(PhotoPicker.PHOTO_PICKER_PERMISSION);
        FragmentActivity page = openPersonPage("100001");

        View head = page.findViewById(com.fendara.ziv.gossip.R.id.iv_head);
        // The tap is repeated inside the wait, since the page may not open the viewer on the first
        // try; runUntil stops once the fragment is found or after 10 000 ms.
        run.runUntil(() -> {
            head.performClick();
            return AppRun.fragment(page, ImagePagerViewFragment.class) != null;
        }, 10_000);
        ImagePagerViewFragment viewer = AppRun.fragment(page, ImagePagerViewFragment.class);
        assertNotNull(viewer);
        View view = viewer.requireView();
        // One picture gives the title 1/1, that is position over count.
        assertEquals("1/1", ((TextView) view.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.iv_toolbar_right).getVisibility());
        ViewPager pager = view.findViewById(R.id.viewpager_photo_preview);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof SubsamplingScaleImageView);
        // The picture arrives from the server and the loading spinner goes.
        assertTrue(run.runUntil(() -> view.findViewById(R.id.progress_loading).getVisibility() == View.GONE, 10_000));

        view.findViewById(R.id.iv_toolbar_left).performClick();
        // Allows 300 ms for the close to take effect before checking that the fragment was
        // removed.
        run.settle(300);
        assertFalse(viewer.isAdded());
    }

    /** Opens the page from the intent PersonPageActivity.start builds (as a screen of the app would). */
    private FragmentActivity openPersonPage(String userId) {
        // One-slot array so the anonymous context can hand the intent out; startActivity is
        // overridden to capture the intent instead of launching it.
        Intent[] started = new Intent[1];
        PersonPageActivity.start(new ContextWrapper(run.app()) {
            @Override
            public void startActivity(Intent intent, Bundle options) {
                started[0] = intent;
            }
        }, userId);
        // run.open starts the captured intent as a real activity.
        return (FragmentActivity) run.open(started[0]);
    }

}
