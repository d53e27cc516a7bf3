/*
 * Contract between the mall shop screen and its presenter: the fragment asks getShopList for one
 * type, and the presenter answers with that type's items through updateView.
 */
package com.fendara.ziv.gossip.mall.shop;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.mall.model.ShopModel;

import java.util.List;

public interface ShopContract {

    interface View extends IView {
        void updateView(List<ShopModel> list);
    }

    interface Presenter extends IPresenter.Presenter<ShopContract.View> {
        /**
         * type 1 lists vehicles, 2 avatar frames.
         */
        void getShopList(int type);
    }
}
