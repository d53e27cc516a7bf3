/*
 * Declares the view callbacks and the presenter action for the join-request screen. The view
 * receives the adapter and shows or hides the batch toolbar; the presenter switches batch mode.
 */
package com.fendara.ziv.gossip.home.union.manage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public class ApplyMemberContract {

    interface View extends IView {
        void bindAdapter(BaseQuickAdapter adapter);
        void closeBatch();
        void openBatch();
    }

    interface Presenter extends IPresenter.Presenter<View> {
        void switchModel();
    }
}
