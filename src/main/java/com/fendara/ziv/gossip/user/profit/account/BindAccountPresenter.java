/*
 * Loads the wallet index when started so the view can show the phone number, and sends payee
 * details to EarningsRepository.bindPayee when asked. Results come back through the view's
 * callbacks, and each subscription is added to the disposable container returned by getDisposable.
 */
package com.fendara.ziv.gossip.user.profit.account;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.WalletIndex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class BindAccountPresenter extends AppPresenter<BindAccountContract.View> implements BindAccountContract.Presenter {


    private EarningsRepository earningsRepository;


    @Inject
    public BindAccountPresenter(EarningsRepository earningsRepository){
        this.earningsRepository = earningsRepository;
    }

    @Override
    public void onStart(){
        super.onStart();
        // The wallet fetch runs on every onStart, after the base start logic, so coming back to
        // the screen reloads the phone.
        walletIndex();

    }


    @Override
    public void requestBindWithdrawAccount(String realName,String idCardNum,String bankCardNum,
                                           String bank,String bankBranch,String alipayAccount,String smsCode) {
        // bindPayee takes the values in a different order from this method, with the Alipay
        // account first and the bank card number sixth, so keep the mapping in step when editing
        // either signature.
        Disposable smsRequest = earningsRepository.bindPayee(alipayAccount, realName,idCardNum,bank,
                                                             bankBranch,bankCardNum, smsCode)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult result) throws Exception {
                        // Any emitted result counts as success, because its contents are not
                        // checked here.
                        mView.onSuccess();
                    }
                }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are reported with code -1 and the throwable's message, which may be null.
                mView.onFailure(-1, throwable.getMessage());
            }
        });
        getDisposable().add(smsRequest);
    }



    private void walletIndex() {
        Disposable wallet = earningsRepository.walletIndex()
                .subscribe(new Consumer<WalletIndex>() {
                    @Override
                    public void accept(WalletIndex wallet) throws Exception {
                        mView.setPhoneView(wallet);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Wallet errors go to the shared handleException instead of the view's
                        // onFailure.
                        handleException(throwable);
                    }
                });
        getDisposable().add(wallet);
    }
}
