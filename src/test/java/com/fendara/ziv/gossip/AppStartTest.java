package com.fendara.ziv.gossip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fendara.ziv.gossip.home.splash.SplashActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MyApp, then the launcher activity from the launcher intent, run until the screen
 * settles; prints the activity that shows and its texts. After a fresh install that is login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void freshInstallStartsAtLogin() {
        assertTrue(run.app() instanceof MyApp);
        Activity first = run.launch();
        assertTrue(first instanceof SplashActivity);

        LoginActivity login = run.runUntilShowing(LoginActivity.class, 10_000);
        run.settle(500);
        Activity showing = run.current();
        System.out.println("Showing: " + showing.getClass().getName());
        System.out.println("Texts: " + AppRun.visibleTexts(showing));
        assertNotNull(login);
    }
}
