/*
 * Declares the presenter and view roles for the refund-binding form. The view receives form data
 * and card images, and it also takes SMS view callbacks.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;

public class RefundBindContract {
    interface Presenter extends IPresenter.Presenter<View>{
        /**
         * All eight form values are passed on every call, and none are passed as partial updates.
         */
        void buildBindRequest(String custodian_name,String custodian_id,
                              String zfb,String bank_id,String bank_name,String bank_location,
                              String custodian_phone,String code);
    }
    interface View extends IView, SMSContract.View {
        /**
         * This fills the form from an existing record.
         */
        void setMinorView(RefundModel refundModel);
        void  setCardImgOn(String url);
        void  setCardImgOff(String url);
    }
}
