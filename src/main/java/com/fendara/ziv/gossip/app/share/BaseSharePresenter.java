/*
 * Base presenter that runs a WeChat share task and passes the result to subclasses: a successful
 * emission calls onShareSuccess, and a failure goes through the observer's default error path and
 * then the presenter's handleException.
 */
package com.fendara.ziv.gossip.app.share;

import android.content.Intent;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.play.wxapi.bean.WeiXin;

public abstract class BaseSharePresenter<T extends IView> extends AppPresenter<T> {

    private ShareToWXTask shareToWXTask;

    public BaseSharePresenter(ShareToWXTask shareToWX) {
        this.shareToWXTask = shareToWX;
    }

    public void shareToWX(ShareToWXTask.RequestValues requestValues) {
        // The emitted WeiXin value is not read; each emission simply triggers onShareSuccess.
        shareToWXTask.execute(requestValues, new DefObserver<WeiXin>(getDisposable()) {
            @Override
            public void onNext(WeiXin weiXin) {
                onShareSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The observer's own error handling runs first, then the presenter-wide handler.
                super.onError(e);
                BaseSharePresenter.this.handleException(e);
            }
        });
    }


    /**
     * Subclasses decide what a completed share does, and the body may be empty.
     */
    protected abstract void onShareSuccess();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
