/*
 * Pairs the secondary-password screen with its presenter. The presenter takes two request kinds,
 * each with a password, a confirmation and an SMS code. The view also serves as an SMS view and
 * receives success, failure and wallet data.
 */
package com.fendara.ziv.gossip.user.profit.pwd;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;
import com.fendara.ziv.gossip.user.data.WalletIndex;

public interface SecurePwdContract {

    interface Presenter extends IPresenter.Presenter<View> {

        void requestInitSetSecurePwd(String pwd, String confirmPwd, String smsCode);

        void requestResetSecurePwd(String pwd, String confirmPwd, String smsCode);

    }

    interface View extends IView, SMSContract.View {

        void onSuccess();

        void onFailure(int code, String message);

        void updateView(WalletIndex walletIndex);
    }

}
