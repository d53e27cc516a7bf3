/*
 * Defines the contract for the item purchase dialog. The presenter receives the item together with
 * the view and reacts to buy, give, recharge, cancel and duration clicks. It then pushes the
 * currency balance, the item details and the chosen price back to the view.
 */
package com.fendara.ziv.gossip.mall.buy;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.mall.model.PriceModel;
import com.fendara.ziv.gossip.mall.model.ShopModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

public interface ShopBuyContract {
    interface View extends IView {
        void dismissAllowingStateLoss();

        void updateCurrency(CurrencyModel userModel);

        void bindShopMode(ShopModel vehicleModel);

        void selectDay(PriceModel priceModel);
    }

    interface Presenter extends IPresenter.Presenter<View> {

        void attachView(View viewModel, ShopModel vehicleModel);

        void onBuyClick();

        void onRechargeClick();

        void onCancelClick();

        void onSpDayClick(int position);

        void onGiveClick(String showId);

    }
}
