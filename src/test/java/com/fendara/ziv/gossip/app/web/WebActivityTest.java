/*
 * Tests the H5 container screen against a page served by the stub server. setUp opens the home
 * screen and starts WebActivity with a title and URL. It then fires onPageFinished by hand,
 * because the shadow WebView runs no page. The tests act as the page: send posts a JSON bridge
 * message to the JavaScript interface named BridgeNative. The app's answer is read back as
 * evaluated JavaScript, the next started activity's intent, a dialog or a toast. opened pairs a
 * message with the screen it must start and returns that intent for further checks on its extras.
 */
package com.fendara.ziv.gossip.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.BindWXDialog;
import com.fendara.ziv.gossip.play.auth.PersonAuthActivity;
import com.fendara.ziv.gossip.play.order.OrderDetailActivity;
import com.fendara.ziv.gossip.play.order.PlaceOrderActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The H5 container: the page gets the token, asks the app to open its screens, shares to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private AppRun run;
    private Activity web;
    private WebView page;
    private String url;

    @Before
    public void setUp() {
        run = new AppRun();
        Activity home = run.home("13800000002");
        // The page lives under the stub server's base URL so the loaded URL can be compared
        // exactly.
        url = run.server.baseUrl() + "h5/task.html";
        web = run.openStarted(() -> WebActivity.start(home, "任务中心", url));
        page = web.findViewById(R.id.web_bridge);
        // Robolectric's WebView loads nothing, so the client's page-finished callback is called
        // with the last loaded URL to run whatever the container does when a page is ready.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void pageLoadsWithTheTokenAndAsksForIt() throws Exception {
        // The token must be the signed-in user's, and the check at the end confirms the local
        // repository holds the same one.
        String token = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getToken();
        // The container appends the token as a query parameter: url + "?access_token=" + token.
        assertEquals(url + "?access_token=" + token, shadowOf(page).getLastLoadedUrl());
        assertEquals("任务中心", ((TextView) web.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(AppInject.getAppComponent().getLocalRepository().getToken(), token);

        send("getToken", "");
        // The reply is a JSON string escaped inside a script string, hence the backslash-quoted
        // responseData key; the whole script is the failure message.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript(), shadowOf(page).getLastEvaluatedJavascript()
                .contains("\\\"responseData\\\":\\\"" + token + "\\\""));
    }

    @Test
    public void pageOpensTheAppsScreens() throws Exception {
        // checkUser passes a bare user id rather than JSON; only its presence somewhere in the
        // extras is checked.
        Intent profile = opened("checkUser", "100001", PersonPageActivity.class);
        assertTrue(String.valueOf(profile.getExtras()), profile.getExtras().toString().contains("100001"));
        // orderCenterDetail passes its id (7) as EXTRA_ORDER_ID, while orderAgain passes
        // game_auth_id (1), not id, as EXTRA_PLAY_ID.
        assertEquals(7, opened("orderCenterDetail", "{\"id\":7,\"state\":5}", OrderDetailActivity.class)
                .getIntExtra("EXTRA_ORDER_ID", 0));
        assertEquals(1, opened("orderAgain", "{\"id\":7,\"game_auth_id\":1}", PlaceOrderActivity.class)
                .getIntExtra("EXTRA_PLAY_ID", 0));
        // certGame and certEdit open the same screen, told apart by isCert: true with game_id
        // here, false with auth_id below.
        Intent cert = opened("certGame", "{\"game_id\":3}", PersonAuthActivity.class);
        assertEquals(3, cert.getIntExtra("id", 0));
        assertTrue(cert.getBooleanExtra("isCert", false));
        Intent edit = opened("certEdit", "{\"auth_id\":1}", PersonAuthActivity.class);
        assertEquals(1, edit.getIntExtra("id", 0));
        // The default of true makes a missing isCert extra fail this check.
        assertTrue(!edit.getBooleanExtra("isCert", true));

        // binding WeChat needs the WeChat app
        send("doAuthWechat", "");
        // The bind dialog is found on the web activity; confirming it gives the not-installed
        // toast, since no WeChat app is present under Robolectric.
        run.tap(AppRun.fragment((FragmentActivity) web, BindWXDialog.class).getView().findViewById(R.id.iv_commit));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        send("closePage", "");
        // closePage only finishes the container.
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareToAWeChatFriendAndTellThePage() throws Exception {
        // Share data is JSON with title, desc, url and a logo image served by the stub server.
        send("shareToWechat", "{\"title\":\"来点伴\",\"desc\":\"一起玩\",\"url\":\"" + url
                + "\",\"logo\":\"" + run.server.baseUrl() + "img/head_8000002.png\"}");
        // 1500 ms of run time passes before WeChat's reply is simulated.
        run.settle(1500);
        // WeChat answers: shared
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = run.app().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(run.app(), args);
        // The recorded intent names an activity alias; its resolved targetActivity is set as the
        // class so the runner can open the real screen.
        Intent answer = shadowOf(run.app()).getNextStartedActivity();
        answer.setClassName(run.app(), run.app().getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity);
        run.open(answer);
        run.settle(300);

        // The page learns the result through an evaluated script naming shareBack, the success
        // state and the shared title.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("shareBack") && js.contains("succeed") && js.contains("来点伴"));
    }

    /** A message from the page to the named handler, as the page's bridge script posts it. */
    private void send(String handler, String data) throws Exception {
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("data", data);
        // The callback id is fixed, which is enough since each test checks only the latest answer.
        message.put("callbackId", "js_1");
        Object bridge = shadowOf(page).getJavascriptInterface("BridgeNative");
        // postMessage is found and called by reflection because only the registered object is
        // available here.
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, message.toString());
        // Idling the main looper runs everything the handler posted before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the page's message opens (taken before the runner starts it). */
    private Intent opened(String handler, String data, Class<? extends Activity> screen) throws Exception {
        send(handler, data);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // what this message started.
        Intent intent = shadowOf(run.app()).getNextStartedActivity();
        assertNotNull(handler + " opened nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
