/*
 * Pairs the web screen's view, which only receives a share-success notice, with a presenter whose
 * four requests each take a bridge payload string and a callback for answering the page.
 */
package com.fendara.ziv.gossip.app.web;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;

public interface WebContract {

    interface View extends IView {

        void shareSuccess(ShareDataModel shareDataModel);
    }

    interface Presenter extends IPresenter.Presenter<WebContract.View> {

        void getToken(String data, CallBackFunction function);

        void showUserDialog(String data, CallBackFunction function);

        void shareToWechat(String data, CallBackFunction function);

        void shareToTimeLine(String data, CallBackFunction function);
    }
}
