/*
 * Pairs the exchange screen's callbacks with the one call it makes on its presenter.
 * requestExchange takes the amount as text and a password that may be null, and the results arrive
 * through the View methods.
 */
package com.fendara.ziv.gossip.user.profit.exchange;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

public interface CoinExchangeContract {

    interface View extends IView {

        void onCurrentCoinBalance(CurrencyModel currencyModel);

        void updateFun(CurrencyModel currencyModel);

        void onSuccess(int coin);

        void onFailure(int code,String msg);
    }

    interface Presenter extends IPresenter.Presenter<CoinExchangeContract.View> {

        void requestExchange(String number,String pwd);
    }
}
