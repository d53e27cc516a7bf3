/*
 * Tests of the http layer against the test server. ParameterSignUtil fills and signs a parameter
 * map, which is checked by decrypting the sign and comparing the exact signed string. A session
 * ended on the server clears the local token at the next request and shows a notice that cannot be
 * cancelled and leads to login. With no active network info, a request stops before the network
 * with a toast.
 */
package com.fendara.ziv.gossip.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.fendara.appcomm.AppConfig;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.LoginExceptionDialog;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.stubserver.Store;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Request signing, the session token every request carries, and the forced logout on 10017. */
@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest {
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
    public void signsTheSortedParametersWithTheShortTimestamp() throws Exception {
        run.signIn("13800000002");
        // Signing in stores the token locally, and the server maps that same token to the
        // account's user_id.
        String token = AppInject.getAppComponent().getLocalRepository().getToken();
        assertEquals(run.server.store().accountByPhone("13800000002").user_id, run.server.store().sessions.get(token));
        AppConfig config = AppInject.getAppComponent().getAppConfig();
        // Fixes the service time and uuid so the signed string is known in advance; the uuid
        // appears under i_mei.
        config.setServiceTime(1712345678L);
        config.setUuid("utdid-7");

        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", "200002");
        params.put("page", 2);
        // A null value is dropped by signing, as the first assertion below checks.
        params.put("city", null);
        ParameterSignUtil.signParameters(params);

        assertFalse(params.containsKey("city"));
        assertEquals("1712345678", params.get("timestamp"));
        assertEquals(token, params.get("token"));
        // The sign is Base64 of AES/ECB/PKCS5Padding ciphertext, so decrypting with the same key
        // gives back the signed string.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_SIGN_KEY_16".getBytes(StandardCharsets.UTF_8), "AES"));
        String signed = new String(cipher.doFinal(Base64.decode((String) params.get("sign"), Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
        // Keys sorted ascending and joined as key=value with &, the added fields included; page 2
        // appears as "2". The timestamp in the signed string is the eight-digit 17145678, not the
        // ten-digit parameter value.
        assertEquals("i_mei=utdid-7&mobile_type=" + params.get("mobile_type")
                + "&nonce_str=" + params.get("nonce_str") + "&page=2&room_id=200002&system_type=1"
                + "&timestamp=17145678&token=" + token + "&version=1.0.2", signed);
        assertEquals(16, ((String) params.get("nonce_str")).length());
    }

    @Test
    public void anEndedSessionLogsOutWithANotice() {
        Activity home = run.home("13800000002");
        Store store = run.server.store();
        // signed in elsewhere meanwhile: this session ended on the server
        store.endSessions(store.accountByPhone("13800000002"));

        // Opening the play detail sends a request with the ended token, and the notice is shown on
        // that screen, so it is found there.
        Activity list = run.openStarted(() -> PlayDetailActivity.start(home, 1));
        assertTrue(run.runUntil(() -> AppRun.fragment((FragmentActivity) list, LoginExceptionDialog.class) != null, 10_000));
        LoginExceptionDialog notice = AppRun.fragment((FragmentActivity) list, LoginExceptionDialog.class);
        assertTrue(AppRun.visibleTexts(notice.getView()).contains("登录已过期，请重新登录"));
        // the local session is gone at once
        assertTrue(TextUtils.isEmpty(AppInject.getAppComponent().getLocalRepository().getToken()));
        // Not cancelable, so tv_ok is the only way out; it opens login and finishes the detail
        // screen.
        assertFalse(shadowOf(notice.getDialog()).isCancelable());

        notice.getView().findViewById(R.id.tv_ok).performClick();
        assertNotNull(run.runUntilShowing(LoginActivity.class, 10_000));
        assertTrue(list.isFinishing());
    }

    @Test
    public void offlineRequestsStopBeforeTheNetwork() {
        Activity home = run.home("13800000002");
        ConnectivityManager network = (ConnectivityManager) run.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info is what the app's offline check sees.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity card = run.openStarted(() -> PlayDetailActivity.start(home, 1));
        assertTrue(run.runUntil(() -> "网络未连接".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // The text shown once the detail loads is absent, so no response was rendered.
        assertFalse(AppRun.visibleTexts(card).contains("小鹿"));
    }
}
