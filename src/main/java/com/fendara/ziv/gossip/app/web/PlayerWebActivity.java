package com.fendara.ziv.gossip.app.web;

public class PlayerWebActivity extends WebActivity{

    @Override
    protected void loadUrl() {
        url += "&user_id=" + viewModel.getSelfUserData().getUser_id();
        super.loadUrl();
    }
}
