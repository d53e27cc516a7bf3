/*
 * Pairs the recharge screen with its presenter. The view receives balances and the package list,
 * and the presenter receives the package the user chose through toRecharge.
 */
package com.fendara.ziv.gossip.user.recharge;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.RechargeModel;

import java.util.List;

public interface RechargeContract {
    interface View extends IView {
        void setCurrency(CurrencyModel currency);

        void onRechargeItemData(List<RechargeModel> data);
    }

    interface Presenter extends IPresenter.Presenter<RechargeContract.View> {
        void toRecharge(RechargeModel rechargeModel);
    }
}
