/*
 * Pairs the personal page's view, which receives user and currency data to display, with its
 * presenter, which loads that data and carries out the copy-id, apply and union actions.
 */
package com.fendara.ziv.gossip.home.mine;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;

//个人页契约
public class MineContract {
    //V层
    interface View extends IView{
        void updateUserInfo(UserModel data);
        /**
         * Receives the wallet balances; the view decides whether to show them or keep them masked.
         */
        void updateCurrency(CurrencyModel data);
    }
    //P层
    interface Presenter extends IPresenter.Presenter<MineContract.View>{
        void updateUserInfo();
        void updateCurrency();
        void copyShowId();
        void applyForMaster();
        void myUnion();
    }
}
