/*
 * Pairs the feed screen with its presenter. The presenter fetches list pages and hands the view an
 * adapter, and the view stops its refresh spinner when told to.
 */
package com.fendara.ziv.gossip.square.dynamic;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.square.adapter.DynamicAdapter;

public class DynamicContract {
    interface View extends IView {
        void bindAdapter(DynamicAdapter dynamicAdapter);

        void refreshFinish();
    }

    interface Presenter extends IPresenter.Presenter<DynamicContract.View> {
        void getDynamicList(int sex, String province, int page, boolean b);
    }
}
