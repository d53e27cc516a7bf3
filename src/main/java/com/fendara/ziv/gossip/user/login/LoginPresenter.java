package com.fendara.ziv.gossip.user.login;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.helper.ValidatorHelper;
import com.fendara.commutils.Utils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.UmengHelper;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;
import com.fendara.ziv.gossip.user.domain.LoginWXTask;
import com.fendara.ziv.gossip.user.domain.RegisterByPhoneTask;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Logs in by phone + SMS code or by WeChat (both also log into IM), then reads the own user info
 * and sends the user to the first-login screens or home, as LoginModel.is_first_login says.
 */
public class LoginPresenter extends AppPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    RegisterByPhoneTask registerByPhoneTask;

    @Inject
    LoginWXTask loginWXTask;

    @Inject
    GetUserInfoTask getUserInfoTask;

    private CompositeDisposable wxDisposable;

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void loginByPhone(String phone, String smsCode, String inviteCode) {
        try {
            ValidatorHelper.isPhone(phone);
        } catch (IllegalArgumentException exception) {
            mView.showToast(exception.getMessage());
            return;
        }
        registerByPhoneTask.execute(new RegisterByPhoneTask.RequestValues(phone, smsCode, inviteCode),
                new LoginObserver(getDisposable(), true));
    }

    @Override
    public void loginByWX(String inviteCode) {
        // The WeChat task keeps listening for the WeChat answer; its own composite lets a failed
        // start (WeChat not installed) drop that subscription again.
        if (wxDisposable != null) getDisposable().remove(wxDisposable);
        wxDisposable = new CompositeDisposable();
        getDisposable().add(wxDisposable);
        try {
            loginWXTask.execute(new LoginWXTask.RequestValues(inviteCode), new LoginObserver(wxDisposable, false));
        } catch (IllegalArgumentException exception) {
            getDisposable().remove(wxDisposable);
            mView.showToast(exception.getMessage());
        }
    }

    /**
     * The account is stored and IM is logged in; the own user info is read before leaving, since
     * the next screens read it from AppViewModel. A new account (is_first_login 1) is a register
     * event too.
     */
    private void loginSuccess(final LoginModel loginModel) {
        UmengHelper umengHelper = new UmengHelper(AppInject.getAppComponent().getAppConfig(), Utils.getApp());
        if (loginModel.getIs_first_login() == 1) {
            umengHelper.upRegister(loginModel.getUser_id());
        }
        umengHelper.upLogin(loginModel.getUser_id());
        getUserInfoTask.execute(new GetUserInfoTask.RequestValues(null), new DefObserver<UserModel>(getDisposable(), mView) {
            @Override
            public void onNext(UserModel userModel) {
                userModel.upDateBase(loginModel);
                AppInject.getAppComponent().getAppViewModel().setSelfData(userModel);
                if (loginModel.getIs_first_login() == 1) {
                    mView.goFirstLogin();
                } else {
                    mView.goHome();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleException(e);
            }
        });
    }

    private class LoginObserver extends DefObserver<LoginModel> {

        LoginObserver(CompositeDisposable disposable, boolean loading) {
            super(disposable, loading ? mView : null);
        }

        @Override
        public void onNext(LoginModel loginModel) {
            loginSuccess(loginModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            handleException(e);
        }
    }
}
