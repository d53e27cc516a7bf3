/*
 * Loads the profit screen's data whenever onStart runs by executing two tasks and forwarding each
 * emitted CurrencyModel to the attached view. Both observers are built with getDisposable(), which
 * ties their subscriptions to the presenter's disposable holder. Each onStart starts both requests
 * again, so returning to the screen refreshes the balance and tiles.
 */
package com.fendara.ziv.gossip.user.profit;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import javax.inject.Inject;

public class UserProfitPresenter extends AppPresenter<UserProfitContract.View> implements UserProfitContract.Presenter {

    private EarningsRepository repository;
    private GetCurrencyTask currencyTask;
    private GetFunDisplayTask funDisplayTask;

    @Inject
    public UserProfitPresenter(EarningsRepository repository, GetCurrencyTask currencyTask, GetFunDisplayTask funDisplayTask) {
        this.repository = repository;
        this.currencyTask = currencyTask;
        this.funDisplayTask = funDisplayTask;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing here orders the two results; each view method updates its own part of the screen
        // independently.
        updateCurrency();
        updateFun();
    }

    private void updateCurrency() {
        currencyTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel model) {
                // mView is the view given to attachView; the task runs with a null parameter.
                mView.updateCurrency(model);
            }
        });
    }

    private void updateFun() {
        funDisplayTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel model) {
                mView.updateFun(model);
            }
        });
    }
}
