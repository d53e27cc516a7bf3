/*
 * Loads wallet data when started and submits a bank card change, reporting both results through
 * the attached view. onStart triggers the wallet load, whose result reaches updateView and whose
 * errors go to handleException. requestBankcardAccount forwards the card text and code to
 * EarningsRepository.editBank, sending any emission to onSuccess and any error to onFailure. Each
 * subscription is added to the presenter's disposable container.
 */
package com.fendara.ziv.gossip.user.profit.bank;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.WalletIndex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class BankChangePresenter extends AppPresenter<BankChangeContract.View> implements BankChangeContract.Presenter {

    private EarningsRepository earningsRepository;

    @Inject
    public BankChangePresenter(final EarningsRepository earningsRepository) {
        this.earningsRepository = earningsRepository;
    }

    /**
     * super.onStart runs first and the wallet load follows, so every start issues a fresh request.
     */
    @Override
    public void onStart() {
        super.onStart();
        walletIndex();
    }

    /**
     * Load errors go to handleException rather than onFailure, so on failure this class never
     * calls updateView and the view's phone and card labels stay unset.
     */
    private void walletIndex() {
        final Disposable disposable = earningsRepository.walletIndex()
                .subscribe(new Consumer<WalletIndex>() {
                    @Override
                    public void accept(WalletIndex walletIndex) throws Exception {
                        mView.updateView(walletIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Any emitted NetResult counts as success, and its content is not inspected. Errors always
     * reach the view with code -1 and the throwable's message.
     */
    @Override
    public void requestBankcardAccount(String bankcard, String smsCode) {
        final Disposable disposable = earningsRepository.editBank(bankcard, smsCode)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFailure(-1, throwable.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }
}
