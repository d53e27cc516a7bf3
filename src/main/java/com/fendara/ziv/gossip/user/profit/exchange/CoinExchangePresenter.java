/*
 * Serves the exchange screen. On init it starts loading the balances and the password requirement,
 * and it sends exchange requests. Each asynchronous result is passed to mView, and every
 * subscription is registered in the container returned by getDisposable().
 */
package com.fendara.ziv.gossip.user.profit.exchange;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CoinExchangePresenter extends AppPresenter<CoinExchangeContract.View> implements CoinExchangeContract.Presenter{

    private EarningsRepository earningsRepository;
    private GetCurrencyTask currencyTask;
    private GetFunDisplayTask funDisplayTask;


    @Inject
    public CoinExchangePresenter(EarningsRepository repository, GetCurrencyTask currencyTask, GetFunDisplayTask funDisplayTask){

        this.earningsRepository=repository;
        this.currencyTask=currencyTask;
        this.funDisplayTask=funDisplayTask;
    }



    @Override
    protected void init() {
        // Runs the base init first, then starts both loads. Nothing here orders their results, so
        // onCurrentCoinBalance and updateFun may reach the view in either order.
        super.init();

        getCurrentMoney();
        updateFun();
    }

    @Override
    public void requestExchange(String num,String pwd) {

        // num must be an integer string; for example, "20" gives 20. parseInt runs before the
        // request is built, and the int is what the view later receives.
        int coin= Integer.parseInt(num);
        Disposable disposable = earningsRepository.exchange(num, pwd)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {

                        mView.onSuccess(coin);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Every error is reported with code -1 and the throwable's message.
                        mView.onFailure(-1,throwable.getMessage());

                    }
                });
        getDisposable().add(disposable);



    }


    public void getCurrentMoney(){

        // Passes null as the task parameter and gives DefObserver the shared disposable container;
        // only onNext is overridden here.
        currencyTask.execute(null,new DefObserver<CurrencyModel>(getDisposable()){
            @Override
            public void onNext(CurrencyModel value) {

                mView.onCurrentCoinBalance(value);
            }
        });
    }

    public void updateFun(){

        funDisplayTask.execute(null,new DefObserver<CurrencyModel>(getDisposable()){
            @Override
            public void onNext(CurrencyModel value) {

                mView.updateFun(value);
            }
        });
    }
}
