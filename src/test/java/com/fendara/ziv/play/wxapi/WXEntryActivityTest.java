/*
 * Feeds WeChat SDK answers into the app the way WeChat delivers them, then checks what the entry
 * activities post on the RxBus. answer() sends through MMessageActV2 and captures the intent that
 * was started. It resolves that intent through the PackageManager, following an activity-alias to
 * its target, and opens the resolved class. Sign-in and share answers reach the bus as WeiXin
 * objects, with type 1 and 2 and a code carrying the auth code or the error string. For pay, a
 * failed PayResp posts nothing, and a successful one posts the PayResp itself.
 */
package com.fendara.ziv.play.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppRun;
import com.fendara.ziv.play.wxapi.bean.WeiXin;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat hands its answers (sign-in, share, pay) to the entry screens, which post them on the RxBus. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * A fresh app per test, stopped in tearDown.
     */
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
    public void signInAndShareAnswersReachTheBus() {
        // Subscribes before any answer is sent, so both posts land in the observer.
        TestObserver<WeiXin> bus = RxBus.getInstance().toObservable(WeiXin.class).test();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-1";
        // A null entry leaves the target class to the SDK, which names the package's
        // .wxapi.WXEntryActivity.
        Activity entry = answer(auth, null);
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        share.errStr = "cancelled";
        answer(share, null);

        bus.assertValueCount(2);
        assertEquals(1, bus.values().get(0).getType());
        assertEquals(0, bus.values().get(0).getErrCode());
        assertEquals("wx-code-1", bus.values().get(0).getCode());
        assertEquals(2, bus.values().get(1).getType());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, bus.values().get(1).getErrCode());
        assertEquals("cancelled", bus.values().get(1).getCode());
        // The entry activity finishes once it has handled the answer.
        assertTrue(entry.isFinishing());
        // Disposes the subscription so the singleton bus does not keep this observer after the
        // test.
        bus.dispose();
    }

    @Test
    public void onlyAPaidAnswerReachesTheBus() {
        TestObserver<BaseResp> bus = RxBus.getInstance().toObservable(BaseResp.class).test();
        PayResp failed = new PayResp();
        // ERR_COMM is not a success, so nothing is posted.
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        answer(failed, ".wxapi.WXPayEntryActivity");
        bus.assertNoValues();
        // errCode is left at its int default of 0, which is ERR_OK, so this counts as paid.
        PayResp paid = new PayResp();
        paid.prepayId = "prepay-1";
        Activity entry = answer(paid, ".wxapi.WXPayEntryActivity");
        bus.assertValueCount(1);
        assertEquals("prepay-1", ((PayResp) bus.values().get(0)).prepayId);
        assertTrue(entry.isFinishing());
        bus.dispose();
    }

    /**
     * WeChat answers the app through its SDK channel: an intent to the app package's
     * .wxapi.WXEntryActivity (or the named entry), resolved as Android resolves it.
     */
    private Activity answer(BaseResp resp, String entry) {
        // toBundle writes the answer's fields into the bundle that the entry activity reads back.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The same token string goes into the bundle and into args.token below.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = run.app().getPackageName();
        if (entry != null) {
            args.targetClassName = run.app().getPackageName() + entry;
        }
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(run.app(), args);
        // Robolectric records started activities without launching them; this pops the intent the
        // SDK started.
        Intent intent = shadowOf(run.app()).getNextStartedActivity();
        assertNotNull(intent);
        // resolveActivity returns null when the manifest declares nothing for the intent; the
        // assertion message names the component that was asked for.
        ResolveInfo resolved = run.app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no entry for " + intent.getComponent(), resolved);
        ActivityInfo info = resolved.activityInfo;
        // For an activity-alias, targetActivity names the real class; otherwise name is the class.
        // Setting it lets run.open build the concrete activity.
        intent.setClassName(info.packageName, info.targetActivity != null ? info.targetActivity : info.name);
        Activity activity = run.open(intent);
        // Gives the entry activity time to handle the answer and post it before the caller checks
        // the bus.
        run.settle(100);
        return activity;
    }
}
