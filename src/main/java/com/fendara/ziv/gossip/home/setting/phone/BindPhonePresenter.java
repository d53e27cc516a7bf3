/*
 * Checks bind-phone input and performs the bind request for the view. watchSMS and watchBind rely
 * on ValidatorHelper throwing IllegalArgumentException for bad input: a throw becomes a false
 * enable flag, and a passing check becomes true. executeBindPhone subscribes to the repository's
 * bindPhone call and adds the subscription to the container returned by getDisposable. Every
 * method uses mView, so the view must be attached first.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.helper.ValidatorHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class BindPhonePresenter extends AppPresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    private UserRepository repository;

    @Inject
    public BindPhonePresenter(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public void watchSMS(String phone) {
        try {
            // The return value is not used; only whether the call throws matters. A phone rejected
            // here jumps to the catch and disables the code button.
            ValidatorHelper.isPhone(phone);
            mView.onSmsCodeEnable(true);
        } catch (IllegalArgumentException e) {
            mView.onSmsCodeEnable(false);
        }
    }

    @Override
    public void watchBind(String phone, String smsCode) {
        try {
            ValidatorHelper.isPhone(phone);
            // isSMSCode runs only after isPhone passes, and a throw from either disables the bind
            // button. For example, a valid phone with an invalid code still gives false.
            ValidatorHelper.isSMSCode(smsCode);
            mView.onBindEnable(true);
        } catch (IllegalArgumentException e) {
            mView.onBindEnable(false);
        }
    }

    @Override
    public void executeBindPhone(String phone, String smsCode) {
        Disposable disposable = repository.bindPhone(phone, smsCode)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // On success, the self user's bound phone is updated (settings shows it on
                        // return), then the server message shows and the screen closes. Failures go
                        // to handleException.
                        AppViewModel viewModel = AppInject.getAppComponent().getAppViewModel();
                        UserModel self = viewModel.getSelfUserData();
                        // phone is the trimmed value that was just sent in the bind request.
                        self.setBind_phone(phone);
                        viewModel.setSelfData(self);
                        mView.showToast(netResult.getMsg());
                        mView.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        // The subscription is kept in the presenter's disposable container rather than dropped, so
        // it can be disposed together with the presenter's others.
        getDisposable().add(disposable);
    }
}
