/*
 * Presenter for the app share dialog. On init it fetches the share model, shows the reward count
 * and builds one reusable ShareDataModel from a fixed title and description, the server's URL, the
 * app logo as thumbnail and the user's picture as logo. The two share methods only set the chat or
 * timeline flag and send that model. Each successful share is reported through upShareTask, which
 * also refreshes the count on screen. Until the first fetch succeeds shareDataModel is null and
 * sharing is ignored.
 */
package com.fendara.ziv.gossip.app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.domain.GetShareModelTask;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.gossip.domain.UpShareTask;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class SharePresenter extends BaseSharePresenter<ShareContract.View> implements ShareContract.Presenter {

    private UpShareTask upShareTask;


    private GetShareModelTask getShareModelTask;

    private ShareDataModel shareDataModel;
    private AppViewModel viewModel;


    @Inject
    public SharePresenter(ShareToWXTask shareToWX,
                          UpShareTask upShareTask,
                          GetShareModelTask get,
                          AppViewModel viewModel) {
        super(shareToWX);
        this.upShareTask = upShareTask;
        this.viewModel = viewModel;
        this.getShareModelTask = get;
    }


    @Override
    protected void init() {
        super.init();
        // The fetch starts during init, and its callback writes to mView, so the view must be
        // attached by the time the result arrives.
        requestShareModel();
    }

    private void requestShareModel() {
        getShareModelTask.execute(null, new DefObserver<ShareModel>(getDisposable()) {
            @Override
            public void onNext(ShareModel shareModel) {
                mView.setShareGold(shareModel.getShareGold());
                initShareDateModel(shareModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SharePresenter.this.handleException(e);
            }
        });
    }

    private void initShareDateModel(ShareModel shareModel) {
        // Created once and then reused, so a later fetch updates the same object instead of
        // replacing it.
        if (shareDataModel == null) {
            shareDataModel = new ShareDataModel();
        }
        shareDataModel.setTitle("点伴星球 \u00a0声控语聊基地");
        shareDataModel.setDesc("最火爆的社区，年轻人都在玩的交友神器。");
        shareDataModel.setUrl(shareModel.getShareUrl());
        // The logo bitmap is decoded again each time the model is built, using the view's
        // resources.
        Bitmap bmp = BitmapFactory.decodeResource(mView.getResources(), R.mipmap.app_logo);
        // The buffer starts at the bitmap's uncompressed size, so it does not have to grow while
        // the compressed PNG is written.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bmp.getByteCount());
        // PNG is lossless, so the quality value of 80 has no effect. The resulting bytes become
        // the share thumbnail.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        shareDataModel.setThumbData(byteArrayOutputStream.toByteArray());
        UserModel userModel = viewModel.getSelfUserData();
        // If there is no self user data, the logo is left unchanged.
        if (userModel != null) shareDataModel.setLogo(userModel.getPic());
    }


    @Override
    protected void onShareSuccess() {
        // Tells the server a share happened. The returned model carries the new reward count, so
        // the screen shows the server's total rather than a count kept locally.
        upShareTask.execute(null, new DefObserver<ShareModel>(getDisposable()) {
            @Override
            public void onNext(ShareModel shareModel) {
                mView.setShareGold(shareModel.getShareGold());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SharePresenter.this.handleException(e);
            }
        });

    }

    @Override
    public void shareToWXFriend() {
        // A tap before the first fetch completes finds a null model and is ignored.
        if (shareDataModel == null) return;
        // true targets a chat session, and the timeline method sets false on the same object.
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
