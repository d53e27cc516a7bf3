/*
 * Contract between the bank card change screen and its presenter. The view also extends the SMS
 * view contract, so one activity serves as view for both presenters. The presenter takes the card
 * text and the SMS code in a single call.
 */
package com.fendara.ziv.gossip.user.profit.bank;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;
import com.fendara.ziv.gossip.user.data.WalletIndex;

public interface BankChangeContract {
    interface View extends IView, SMSContract.View {
        void onSuccess();

        void onFailure(final int code, final String msg);

        /**
         * Receives the loaded wallet data, which supplies the phone numbers and the account list
         * the screen shows.
         */
        void updateView(final WalletIndex walletIndex);
    }

    interface Presenter extends IPresenter.Presenter<View> {

        void requestBankcardAccount(final String bankcard, final String smsCode);
    }
}
