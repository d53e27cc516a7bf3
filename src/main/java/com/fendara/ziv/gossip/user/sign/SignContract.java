/*
 * Declares the sign-in screen's view callbacks, which receive a SignModel to display or to report
 * a normal or supplementary sign success, and the presenter actions onSign and onSignOmit.
 */
package com.fendara.ziv.gossip.user.sign;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.user.data.SignModel;

public interface SignContract {
    interface View extends IView {
        void bindSignModel(SignModel signModel);

        void showSignSuccessDialog(SignModel signModel);

        void showSupplementSignSuccessDialog(SignModel signModel);

    }

    interface Presenter extends IPresenter.Presenter<View> {
        void onSign();

        void onSignOmit();
    }
}
