/*
 * Defines the contract between the withdraw screen and its presenter. The presenter pushes the
 * balance, the password flag and account data into View. View calls requestWithdraw with the
 * chosen type, the amount text and a password.
 */
package com.fendara.ziv.gossip.user.profit.withdraw;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.WalletIndex;

import java.util.List;

public interface WithdrawContract {

    interface View extends IView {

        void updateCurrency(CurrencyModel model);

        void updateFun(CurrencyModel model);

        void showMoreWithdrawType();

        void buildAllWithdrawType(List<WalletIndex.WalletAccount> list);

        void changeWithdrawType(WalletIndex.WalletAccount account);

        /**
         * The amount that was sent; the view subtracts it from its balance.
         */
        void onSuccess(int money);

        void onFailure(int code, String error);
    }

    interface Presenter extends IPresenter.Presenter<View> {

        /**
         * The view passes its account's cheques value as withdrawType and an empty password when
         * none is required.
         */
        void requestWithdraw(int withdrawType, String costMoney, String password);
    }
}
