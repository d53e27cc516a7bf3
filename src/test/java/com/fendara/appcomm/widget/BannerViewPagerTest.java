/*
 * Signs a user in through AppRun, opens home and checks that BannerFragment's BannerViewPager
 * turns through two banners on its own. The adapter holds four pages, so the pager moves 1, 2,
 * then back to 1 and so on. wait advances the main looper in 100 ms steps so each three-second
 * turn runs at its time. A touch down holds the page still, and touch up starts the timer again.
 */
package com.fendara.appcomm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.banner.BannerFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home banner: two banners turn every three seconds, round and round, and stay while touched.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerViewPagerTest {
    /**
     * Created before each test and stopped after it, so each test starts with a fresh server and
     * app state.
     */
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
    public void theHomeBannerTurnsRoundAndRestsWhileTouched() {
        // home returns null if the home screen never shows, hence the check below.
        HomeActivity home = run.home("13800000002");
        assertNotNull(home);
        // The banner is usable only once its fragment is added and the pager has an adapter.
        run.runUntil(() -> AppRun.fragment(home, BannerFragment.class) != null
                && banner(home).getAdapter() != null, 10_000);
        BannerViewPager banner = banner(home);
        // [second, first, second, first]: the real banners sit at 1 and 2.
        assertEquals(4, banner.getAdapter().getCount());
        wait(300);
        // 300 ms in, the pager sits on page 1, the first real banner.
        assertEquals(1, banner.getCurrentItem());

        wait(3000);
        assertEquals(2, banner.getCurrentItem());
        // On to the copy of the first, and back to the first itself.
        wait(3000);
        // Six seconds in, the pager is back on page 1 rather than on copy page 3, so the jump back
        // does not wait for another turn.
        assertEquals(1, banner.getCurrentItem());
        wait(3000);
        assertEquals(2, banner.getCurrentItem());

        touch(banner, MotionEvent.ACTION_DOWN);
        wait(9000);
        // Nine seconds, three turns' worth, pass with the finger down and the page unchanged.
        assertEquals(2, banner.getCurrentItem());
        touch(banner, MotionEvent.ACTION_UP);
        wait(3300);
        // After the finger lifts, 3.3 s brings one turn, from 2 through the copy back to 1, so the
        // timer restarts on release.
        assertEquals(1, banner.getCurrentItem());
    }

    private static BannerViewPager banner(HomeActivity home) {
        return AppRun.fragment(home, BannerFragment.class).requireView().findViewById(R.id.banner);
    }

    /** Lets the time pass in small steps. */
    private static void wait(int millis) {
        // Runs millis / 100 steps of 100 ms each. A remainder below 100 is dropped, so 3300 gives
        // 33 steps.
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void touch(BannerViewPager banner, int action) {
        long now = SystemClock.uptimeMillis();
        // Both times are the current uptime, and (10, 10) lies inside the banner. The event is
        // recycled once the pager has dispatched it.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        banner.dispatchTouchEvent(event);
        event.recycle();
    }

}
