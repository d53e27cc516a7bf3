/*
 * Loads the data the withdraw screen needs and sends withdrawal requests, reporting every result
 * back through mView. init starts three independent loads: the balance, the password-verify flag
 * and the wallet accounts. Their results reach the view in whatever order they complete. Each
 * subscription goes into getDisposable(), so its lifetime is tied to that container.
 * requestWithdraw passes the amount text to the repository and, on success, hands the parsed
 * integer back to the view.
 */
package com.fendara.ziv.gossip.user.profit.withdraw;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.WalletIndex;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WithdrawPresenter extends AppPresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    private EarningsRepository earningsRepository;
    private GetCurrencyTask currencyTask;
    private GetFunDisplayTask funDisplayTask;

    @Inject
    public WithdrawPresenter(EarningsRepository repository, GetCurrencyTask currencyTask, GetFunDisplayTask funDisplayTask) {
        this.earningsRepository = repository;
        this.currencyTask = currencyTask;
        this.funDisplayTask = funDisplayTask;
    }

    @Override
    protected void init() {
        // The base init runs first; the three loads that follow do not depend on each other.
        super.init();
        getCurrentMoney();
        updateFun();
        walletIndex();
    }

    public void getCurrentMoney() {
        // Runs the task with a null parameter and passes the balance model straight to
        // updateCurrency.
        currencyTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel currencyModel) {
                mView.updateCurrency(currencyModel);
            }
        });
    }

    private void updateFun() {
        // The result carries the password_verify flag that the view turns into needPwd.
        funDisplayTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel currencyModel) {
                mView.updateFun(currencyModel);
            }
        });
    }

    public void walletIndex() {
        Disposable disposable = earningsRepository.walletIndex()
                .subscribe(new Consumer<WalletIndex>() {
                    @Override
                    public void accept(WalletIndex walletIndex) throws Exception {
                        // The first account always becomes the selected one. The popup is built
                        // only when there are more. For example, a list of alipay then bank card
                        // selects alipay, shows the arrow and fills both popup rows.
                        mView.changeWithdrawType(walletIndex.getAccount_list().get(0));
                        if (walletIndex.getAccount_list().size() > 1) {
                            mView.showMoreWithdrawType();
                            mView.buildAllWithdrawType(walletIndex.getAccount_list());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Load errors go to the base presenter's handleException instead of the
                        // view.
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void requestWithdraw(final int withdrawType, final String costMoney, String password) {
        // An empty amount sends nothing.
        if(TextUtils.isEmpty(costMoney)) return;

        // Parsed before the request so that success can report the amount. For example, "30"
        // becomes 30. parseInt accepts only whole numbers, and other text throws here before any
        // request is made.
        final int money = Integer.parseInt(costMoney);
        Disposable disposable = earningsRepository.withdraw(costMoney, password, withdrawType)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult s) throws Exception {
                       mView.onSuccess(money);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures are reported with code -1 and the exception's message.
                        mView.onFailure(-1,e.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }
}
