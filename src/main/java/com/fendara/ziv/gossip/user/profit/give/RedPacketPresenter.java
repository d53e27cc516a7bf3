/*
 * Loads data for the coin-sending screen and passes results to the view through mView. onStart
 * fetches the balance and the password-verification setting through two tasks. requestRecharge
 * sends coins, and requestUsername looks up a nickname. Every subscription is registered with the
 * shared getDisposable() container, and mView must be attached before any of these calls run.
 */
package com.fendara.ziv.gossip.user.profit.give;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class RedPacketPresenter extends AppPresenter<RedPacketContract.View>
        implements RedPacketContract.Presenter {

    private EarningsRepository earningsRepository;
    private UserRepository userRepository;
    private GetCurrencyTask currencyTask;
    private GetFunDisplayTask funDisplayTask;

    /**
     * Both tasks are built here around the same userRepository.
     */
    @Inject
    public RedPacketPresenter(EarningsRepository earningsRepository,
                              UserRepository userRepository,
                              GetFunDisplayTask funDisplayTask) {
        this.earningsRepository = earningsRepository;
        this.userRepository = userRepository;
        this.currencyTask = new GetCurrencyTask(userRepository);
        this.funDisplayTask = new GetFunDisplayTask(userRepository);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both fetches start on each onStart call, so the balance and the password setting are
        // refreshed each time.
        updateCurrency();
        updateFun();
    }

    private void updateCurrency() {
        // Only onNext is overridden, so failures are left to DefObserver's own handling.
        currencyTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel response) {
                // 获取成功
                mView.updateCurrency(response);
            }
        });
    }

    private void updateFun() {
        funDisplayTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel response) {
                // 获取成功
                mView.updateFun(response);
            }
        });
    }

    @Override
    public void requestRecharge(String userId, int money, String pwd) {
        // The amount goes out as a decimal string, e.g. 120 becomes "120". Any emitted result
        // counts as success and passes back the int amount for the view's local balance. Any error
        // reports code -1 with the throwable's message.
        Disposable disposable = earningsRepository.applySend(userId, money + "", pwd)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult result) throws Exception {
                        mView.onSuccess(money);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFailure(-1, throwable.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void requestUsername(String userId) {
        // An empty id makes no request.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Disposable disposable = userRepository.getSimpleUserInfo(userId)
                .subscribe(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        mView.onUserNameSuccess(userModel);
                    }
                }, new Consumer<Throwable>() {
                    // Lookup errors are swallowed, so the nickname simply stays blank.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getDisposable().add(disposable);
    }
}
