/*
 * Two-way contract for the coin-sending screen. Presenter takes send and nickname-lookup requests.
 * View receives the balance, the password-verification setting, send results and the looked-up
 * user.
 */
package com.fendara.ziv.gossip.user.profit.give;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

public interface RedPacketContract {
    interface View extends IView {
        void updateCurrency(CurrencyModel response);

        void updateFun(CurrencyModel response);

        void onSuccess(int money);

        void onFailure(int code, String msg);

        void onUserNameSuccess(UserModel userModel);
    }

    interface Presenter extends IPresenter.Presenter<View> {
        void requestRecharge(String userId, int money, String pwd);

        void requestUsername(String username);
    }
}
