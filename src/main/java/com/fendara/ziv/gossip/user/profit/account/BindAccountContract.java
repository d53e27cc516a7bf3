/*
 * Defines both sides of the bind account screen: the view also takes SMS view calls and receives
 * the wallet for the phone row plus a success or failure result, and the presenter takes all seven
 * form values in a single call.
 */
package com.fendara.ziv.gossip.user.profit.account;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.sms.SMSContract;
import com.fendara.ziv.gossip.user.data.WalletIndex;

public interface BindAccountContract {
    interface View extends IView, SMSContract.View{
        void setPhoneView(WalletIndex wallet);
        void onSuccess();
        void onFailure(int code, String msg);
    }

    interface Presenter extends IPresenter.Presenter<BindAccountContract.View> {
       void requestBindWithdrawAccount(String realName,String idCardNum,String bankCardNum,
                                       String bank,String bankBranch,String alipayAccount,String smsCode);
   }
}
