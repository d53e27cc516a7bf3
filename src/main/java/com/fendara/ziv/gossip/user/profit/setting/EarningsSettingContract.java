/*
 * Pairs the screen's presenter actions, one per clickable row, with the two view callbacks the
 * presenter uses to report phone binding and the verification state.
 */
package com.fendara.ziv.gossip.user.profit.setting;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public interface EarningsSettingContract {

    interface Presenter extends IPresenter.Presenter<EarningsSettingContract.View> {

        void clickPhone();

        void clickAli();

        void clickBank();

        void securePassword();

        void changeVerify();
    }

    interface View extends IView {

        /**
         * newPhone is shown only when isBind is true.
         */
        void updatePhone(boolean isBind, String newPhone);

        void verifyState(boolean secure);

    }

}
