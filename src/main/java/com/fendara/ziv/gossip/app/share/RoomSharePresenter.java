/*
 * Presenter for sharing a room to WeChat. The caller hands in share data, the share URL is fetched
 * from the server and written into that data, and only then do the share methods act. Until the
 * fetch succeeds, shareDataModel stays null and both share calls return without doing anything.
 */
package com.fendara.ziv.gossip.app.share;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.domain.GetShareModelTask;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

import javax.inject.Inject;

public class RoomSharePresenter extends BaseSharePresenter<ShareContract.View> implements ShareContract.Presenter {

    private GetShareModelTask getShareModelTask;


    private UserRepository userRepository;
    /**
     * Stays null until the share URL request succeeds, because it is only assigned inside onNext.
     */
    private ShareDataModel shareDataModel;


    @Inject
    public RoomSharePresenter(ShareToWXTask shareToWX,
                              GetShareModelTask get,
                              UserRepository userRepository) {
        super(shareToWX);
        this.getShareModelTask = get;
        this.userRepository = userRepository;
    }

    public void setShareDataModel(ShareDataModel shareDataModel) {
        // The task is run with no request values. The passed model is captured by the observer and
        // stored only after its URL is replaced by the server's share URL, so a failed request
        // leaves the field as it was.
        getShareModelTask.execute(null, new DefObserver<ShareModel>(getDisposable()) {
            @Override
            public void onNext(ShareModel shareModel) {
                shareDataModel.setUrl(shareModel.getShareUrl());
                RoomSharePresenter.this.shareDataModel = shareDataModel;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RoomSharePresenter.this.handleException(e);
            }
        });

    }


    @Override
    protected void onShareSuccess() {

    }

    @Override
    public void shareToWXFriend() {
        // Setting session to true picks the chat target, and the timeline method sets false. Both
        // change the same stored object, so the flag reflects the latest call.
        if (shareDataModel == null) return;
        shareDataModel.setSession(true);
        shareToWX(new ShareToWXTask.RequestValues(shareDataModel));
    }

    @Override
    public void shareToWXTimeline() {
        if (shareDataModel == null) return;
        shareDataModel.setSession(false);
        shareToWX(new ShareToWXTask.RequestValues(shareDataModel));
    }
}
