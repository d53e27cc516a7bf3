/*
 * Defines the view and presenter roles for requesting an SMS verification code, plus the string
 * codes for the request kinds: registration, binding and password.
 */
package com.fendara.ziv.gossip.app.sms;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

/*
发送短信验证码控制器
 */
public interface SMSContract {
    @interface SMSType{
        String REGISTER = "1";
        String BIND = "3";
        String PASSWORD = "4";
    }

    interface View extends IView {
        void startClockBtn();
    }

    interface Presenter extends IPresenter.Presenter<SMSContract.View> {
        void onGetImageCode(String phone, String smsType);
    }
}
