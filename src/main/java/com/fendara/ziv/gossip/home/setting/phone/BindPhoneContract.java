/*
 * Defines the phone-binding view and presenter pair. The presenter checks phone and SMS code input
 * and runs the bind request; the view turns the SMS-code and bind buttons on or off in response
 * and also implements SMSContract.View.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;

public interface BindPhoneContract {
    interface Presenter extends IPresenter.Presenter<View> {
        void watchSMS(String phone);

        void watchBind(String phone, String smsCode);

        void executeBindPhone(String phone, String smsCode);
    }

    interface View extends IView, SMSContract.View {
        void onSmsCodeEnable(boolean enable);

        void onBindEnable(boolean enable);
    }
}
