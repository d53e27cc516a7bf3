/*
 * Contract between the Alipay change screen and its presenter. The view also extends the SMS view
 * contract, so one activity serves as view for both presenters. The presenter takes the account
 * text and the SMS code in a single call.
 */
package com.fendara.ziv.gossip.user.profit.ali;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;
import com.fendara.ziv.gossip.user.data.WalletIndex;

public interface AliChangeContract {
    interface View extends IView, SMSContract.View {
        void onSuccess();

        void onFailure(final int code, final String msg);

        /**
         * Receives the loaded wallet data, which supplies the phone numbers used by the screen.
         */
        void updateView(final WalletIndex walletIndex);

    }

    interface Presenter extends IPresenter.Presenter<View> {

        void requestAliAccount(final String ali, final String smsCode);

    }
}
