/*
 * Handles a click on a push notification delivered through the Umeng notify-click activity. After
 * the base class handles the intent, it logs the body and sends the user to the splash screen.
 */
package com.fendara.ziv.gossip.receiver;

import android.content.Intent;

import com.fendara.ziv.gossip.home.splash.SplashActivity;
import com.orhanobut.logger.Logger;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Logger.e("MfrMessageActivity body = " + body);
        Intent intent2 = new Intent(this, SplashActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The new-task flag lets the splash screen start as the root of a fresh task, and finish
        // removes this relay screen from the back stack.
        startActivity(intent2);
        finish();
    }
}
