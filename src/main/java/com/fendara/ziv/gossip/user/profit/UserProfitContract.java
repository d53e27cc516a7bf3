/*
 * Pairs the profit screen's view and presenter: the view receives a CurrencyModel through
 * updateCurrency for the balance and through updateFun for the set of feature tiles, and the
 * presenter adds nothing beyond the base presenter type.
 */
package com.fendara.ziv.gossip.user.profit;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

public interface UserProfitContract {

    interface View extends IView {

        void updateCurrency(CurrencyModel model);
        void updateFun(CurrencyModel model);

    }

    interface Presenter extends IPresenter.Presenter<UserProfitContract.View> {

    }
}
