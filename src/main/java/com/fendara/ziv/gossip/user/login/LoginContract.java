package com.fendara.ziv.gossip.user.login;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;

/**
 * MVP contract of the login screen: phone + SMS code or WeChat, then the first-login screens or
 * home.
 */
public interface LoginContract {
    interface Presenter extends IPresenter.Presenter<View> {
        void loginByPhone(String phone, String smsCode, String inviteCode);

        void loginByWX(String inviteCode);
    }

    /**
     * Also an SMSContract.View, so the activity serves both presenters.
     */
    interface View extends IView, SMSContract.View {
        void goFirstLogin();

        void goHome();
    }
}
