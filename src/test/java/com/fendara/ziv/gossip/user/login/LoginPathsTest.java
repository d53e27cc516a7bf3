/*
 * Drives the login screen under Robolectric against the stub server whose Store each test reads.
 * login() marks the user policy as viewed, launches the app and requires LoginActivity. The phone
 * test reads the SMS code from the server and types it in. It checks that the saved token and the
 * chat SDK account both map to the seeded account. It then logs out through settings and checks
 * that all three are cleared.
 */
package com.fendara.ziv.gossip.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.setting.SettingActivity;
import com.fendara.ziv.stubserver.Store;
import com.netease.nimlib.cloud.NimCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login paths besides a new phone user's: a returning phone user and logging out; WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginPathsTest {
    private AppRun run;
    private Store store;

    @Before
    public void setUp() {
        run = new AppRun();
        store = run.server.store();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private LoginActivity login() {
        // Set before launch so the app starts with the policy already viewed; the helper then
        // needs LoginActivity within 10 000 ms.
        SPDataHelper.viewUserPolicy();
        run.launch();
        LoginActivity login = run.runUntilShowing(LoginActivity.class, 10_000);
        assertNotNull(login);
        return login;
    }

    @Test
    public void returningPhoneUserGoesHomeAndLogsOut() {
        Store.Account lu = store.accountByPhone("13800000001");
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.et_phone)).setText(lu.phone);
        login.findViewById(R.id.btn_sms_code).performClick();
        // The code comes from the stub server, not the UI: the tap makes the server hold one for
        // this phone, and the assertion fails if none appears within 5000 ms.
        assertTrue(run.runUntil(() -> run.server.smsCode(lu.phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(run.server.smsCode(lu.phone));
        login.findViewById(R.id.tv_login).performClick();
        // closeYouthReminder gets whatever runUntilShowing returned, so the null check below also
        // catches a home screen that never came; the latest toast goes into the failure message.
        HomeActivity home = run.closeYouthReminder(run.runUntilShowing(HomeActivity.class, 10_000));
        assertNotNull("home, toast " + ShadowToast.getTextOfLatestToast(), home);
        String token = AppInject.getAppComponent().getLocalRepository().getToken();
        // The locally stored token must resolve on the server to the same seeded account.
        assertEquals(lu, store.accountByToken(token));
        assertEquals(lu.user_id, NimCloud.get().getAccount());

        Activity settings = run.openStarted(() -> SettingActivity.start(home));
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout asks first: the ConfirmDialog fragment has to exist before its commit button can
        // be tapped.
        assertTrue(run.runUntil(() -> AppRun.fragment((SettingActivity) settings, ConfirmDialog.class) != null, 5000));
        AppRun.fragment((SettingActivity) settings, ConfirmDialog.class).getView().findViewById(R.id.tv_commit).performClick();
        assertNotNull(run.runUntilShowing(LoginActivity.class, 5000));
        assertTrue(TextUtils.isEmpty(AppInject.getAppComponent().getLocalRepository().getToken()));
        // The old token no longer finds an account, so the session ended on the server side too.
        assertNull(store.accountByToken(token));
        assertTrue(TextUtils.isEmpty(NimCloud.get().getAccount()));
    }

    /** The WeChat SDK checks the WeChat app's signature, so only its absence can be had here. */
    @Test
    public void weChatLoginNeedsTheWeChatApp() {
        LoginActivity login = login();
        login.findViewById(R.id.tv_wx_login).performClick();
        // Gives the click 300 ms to run before the latest toast is read.
        run.settle(300);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // When the app is missing, the screen stays open and no token is stored.
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(AppInject.getAppComponent().getLocalRepository().getToken()));
    }
}
