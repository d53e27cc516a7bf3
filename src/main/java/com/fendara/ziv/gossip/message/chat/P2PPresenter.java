package com.fendara.ziv.gossip.message.chat;

import com.fendara.ziv.gossip.base.presenter.AppPresenter;

import javax.inject.Inject;

/**
 * Presenter of the one-to-one chat. The chat itself runs through the IM panels in P2PActivity;
 * this presenter holds the disposables of the screen's requests (the word check before a send).
 */
public class P2PPresenter extends AppPresenter<P2PContract.View> implements P2PContract.Presenter {

    @Inject
    public P2PPresenter() {
    }
}
