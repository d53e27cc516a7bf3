package com.fendara.ziv.gossip.app.web;

import android.content.Context;
import android.content.Intent;

public class PlayerWebActivity extends WebActivity{

    /**
     * Opens this screen (not the plain WebActivity the inherited start would open), without a
     * toolbar, like WebActivity.start(context, url).
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, PlayerWebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("need_token", true);
        starter.putExtra("hasToolbar", false);
        context.startActivity(starter);
    }

    @Override
    protected void loadUrl() {
        url += "&user_id=" + viewModel.getSelfUserData().getUser_id();
        super.loadUrl();
    }
}
