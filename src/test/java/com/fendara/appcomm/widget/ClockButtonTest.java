/*
 * Launches the app to the login screen, agrees to the user policy, enters a phone number and taps
 * the SMS-code button. It then follows the button's text and enabled state as the main looper's
 * clock moves one second at a time. The server's record of the code issued for the phone confirms
 * the request went out.
 */
package com.fendara.appcomm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.gossip.user.login.policy.UserPolicyDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SMS-code button's countdown, on the login screen: after the code is sent it counts the seconds
 * down while it refuses taps, then offers a new code.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockButtonTest {
    /**
     * The key under which the server keeps the code it issued.
     */
    private static final String PHONE = "13700137001";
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
    public void countsDownAfterTheCodeIsSentThenOffersANewOne() {
        run.launch();
        LoginActivity login = run.runUntilShowing(LoginActivity.class, 10_000);
        assertNotNull(login);
        Fragment policy = AppRun.fragment(login, UserPolicyDialog.class);
        // Agreeing in the policy dialog comes before the code request in the login flow.
        policy.requireView().findViewById(R.id.iv_agree).performClick();
        run.settle(300);

        ClockButton button = login.findViewById(R.id.btn_sms_code);
        assertEquals("获取验证码", button.getText().toString());
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        button.performClick();
        // Waits for the button to disable, the sign that the countdown has begun.
        assertTrue(run.runUntil(() -> !button.isEnabled(), 10_000));
        String code = run.server.smsCode(PHONE);
        assertNotNull(code);
        // The countdown starts at 180 seconds and shows that value before any tick.
        assertEquals("180秒后重新获取", button.getText().toString());

        idle(Duration.ofSeconds(1));
        assertEquals("179秒后重新获取", button.getText().toString());
        idle(Duration.ofSeconds(178));
        // After 179 one-second ticks it reads 1 and still refuses taps. The 180th restores the
        // label and enables it.
        assertEquals("1秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        idle(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** Lets the time pass second by second. */
    private static void idle(Duration time) {
        // One idleFor per whole second lets each one-second tick run at its own time. Any fraction
        // of a second in the duration is ignored.
        for (long i = 0; i < time.getSeconds(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

}
