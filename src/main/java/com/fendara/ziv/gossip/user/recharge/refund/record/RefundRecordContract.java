/*
 * Contract between the refund record screen and its presenter. The view receives a loaded page, an
 * empty page or a failure, and the presenter exposes loadData for each page request.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRecordModel;

import java.util.List;

public interface RefundRecordContract {

    interface View extends IView {
        void onSuccess(List<RefundRecordModel> recordModelList);

        void onEmpty();

        /**
         * RefundRecordPresenter passes -1 as the code together with the error's message.
         */
        void onFailure(int code, String message);
    }

    interface Presenter extends IPresenter.Presenter<RefundRecordContract.View> {
        void loadData();
    }
}
