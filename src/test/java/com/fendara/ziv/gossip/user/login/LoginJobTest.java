/*
 * Runs a first login from app launch against the stub server. The steps are the policy dialog, an
 * SMS request, a wrong code and then the real one, four first-login screens, and finally home. The
 * code is read back from the stub server rather than taken from a constant. The final checks
 * compare the stored account with what was entered and with the IM client's account.
 */
package com.fendara.ziv.gossip.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetAvatarAndNickActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetSexActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetTagActivity;
import com.fendara.ziv.gossip.user.login.first.LoginShowPicActivity;
import com.fendara.ziv.gossip.user.login.policy.UserPolicyDialog;
import com.fendara.ziv.stubserver.Store;
import com.netease.nimlib.cloud.NimCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user's first job, from the launcher: accept the policy, get an SMS code, log in with the code
 * the server issued, go through the first-login screens and reach home, logged in to IM too.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Logging in with this number leads through the first-login screens.
     */
    private static final String PHONE = "13700137000";
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Clicks, then settles 300 ms so the click's work runs before the next step.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run.settle(300);
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Used between screens: it clicks, then waits up to 10000 ms for the expected activity.
     */
    private <T extends Activity> T next(Activity activity, int id, Class<T> type) {
        click(activity, id);
        T shown = run.runUntilShowing(type, 10_000);
        // On failure the message names both screens and the latest toast, so what the server said
        // is visible.
        assertNotNull(type.getSimpleName() + " after " + activity.getClass().getSimpleName()
                + ", toast: " + ShadowToast.getTextOfLatestToast(), shown);
        return shown;
    }

    @Test
    public void newUserLogsInByPhoneAndReachesHome() {
        run.launch();
        LoginActivity login = run.runUntilShowing(LoginActivity.class, 10_000);
        assertNotNull(login);

        // Searches login's fragments for the policy dialog; if there are several, the last one
        // found is used.
        UserPolicyDialog policy = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserPolicyDialog) {
                policy = (UserPolicyDialog) fragment;
            }
        }
        assertNotNull("the policy is asked first", policy);
        policy.getView().findViewById(R.id.iv_agree).performClick();
        run.settle(300);
        // Agreeing is saved in preferences.
        assertTrue(SPDataHelper.isViewUserPolicy());

        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_sms_code);
        // The stub server records the code it issued for this phone, so the test polls until that
        // code exists.
        assertTrue(run.runUntil(() -> run.server.smsCode(PHONE) != null, 10_000));
        String code = run.server.smsCode(PHONE);

        // A wrong code shows the server's message and stays on login.
        type(login, R.id.et_sms_code, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.tv_login);
        run.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // runUntil's result is not checked, so the toast is asserted here instead.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(run.current() instanceof LoginActivity);

        type(login, R.id.et_sms_code, code);
        LoginSetAvatarAndNickActivity nick = next(login, R.id.tv_login, LoginSetAvatarAndNickActivity.class);
        type(nick, R.id.et_name, "小雨");
        LoginSetSexActivity sex = next(nick, R.id.iv_next, LoginSetSexActivity.class);
        click(sex, R.id.iv_choose_female);
        LoginSetTagActivity tags = next(sex, R.id.iv_next, LoginSetTagActivity.class);
        // Gives the tag screen 1000 ms before its next button is tapped.
        run.settle(1000);
        LoginShowPicActivity pics = next(tags, R.id.iv_next, LoginShowPicActivity.class);
        run.closeYouthReminder(next(pics, R.id.iv_next, HomeActivity.class));

        Store.Account account = null;
        // Finds the account by phone over every stored account; the last match is kept.
        for (Store.Account a : run.server.store().accounts.values()) {
            if (PHONE.equals(a.phone)) {
                account = a;
            }
        }
        assertNotNull(account);
        assertEquals("小雨", account.nickname);
        // Choosing female is stored as sex 2.
        assertEquals(2, account.sex);
        assertFalse(account.personal_label.isEmpty());
        // The IM client's account must equal the stored user id, so the IM login used this user.
        assertEquals(account.user_id, NimCloud.get().getAccount());
    }
}
