/*
 * Defines the owned-items screen contract: the presenter loads shop items and equips or unequips
 * one, and the view redraws from each list.
 */
package com.fendara.ziv.gossip.mall.packet;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.mall.model.ShopModel;

import java.util.List;

public interface PacketContract {

    interface View extends IView {
        void updateView(List<ShopModel> list);
    }

    interface Presenter extends IPresenter.Presenter<PacketContract.View> {
        /**
         * Takes Object so callers can pass either the fragment's int tab type or an item's own
         * String type.
         */
        void getShopList(Object type);

        void useShop(ShopModel model);

        void cancelShop(ShopModel model);
    }
}
