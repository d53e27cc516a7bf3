package com.fendara.ziv.gossip.app.share;

import android.os.Bundle;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

import javax.inject.Inject;

/**
 * Share dialog for the current room: the same WeChat friend/timeline targets as ShareFragment,
 * sharing the room's ShareDataModel once RoomSharePresenter has fetched the share URL.
 */
public class RoomShareFragment extends ShareFragment {

    private static final String ARG_SHARE_DATA = "share_data";

    @Inject
    RoomSharePresenter roomSharePresenter;

    public static RoomShareFragment newInstance(ShareDataModel model) {
        RoomShareFragment fragment = new RoomShareFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SHARE_DATA, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        // Fills both presenters (the RoomShareFragment overload of inject).
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected ShareContract.Presenter initPresenter() {
        roomSharePresenter.attachView(this);
        ShareDataModel model = getArguments() == null ? null : getArguments().getParcelable(ARG_SHARE_DATA);
        roomSharePresenter.setShareDataModel(model);
        return roomSharePresenter;
    }
}
