/*
 * Checks the secondary-password form and sends it through EarningsRepository, reporting to the
 * attached view. onStart loads wallet data so the view can show the phone. Both request methods
 * run the same checks in order: password, confirmation and SMS code must be present, then password
 * must equal confirmation. The first failed check toasts a prompt and stops. Requests that pass go
 * to setSecurePwd or editSecurePwd, and each subscription is added to getDisposable().
 */
package com.fendara.ziv.gossip.user.profit.pwd;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.WalletIndex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SecurePwdPresenter extends AppPresenter<SecurePwdContract.View>
        implements SecurePwdContract.Presenter {

    private EarningsRepository earningsRepository;

    @Inject
    public SecurePwdPresenter(EarningsRepository earningsRepository) {
        this.earningsRepository = earningsRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Wallet data is fetched on every start, so returning to the screen refreshes the phone
        // shown.
        walletIndex();
    }

    @Override
    public void requestInitSetSecurePwd(String pwd, String confirmPwd, String smsCode) {
        // Only the first failed check is reported; for example, pwd "1234" with an empty
        // confirmation and an empty code shows only the confirmation prompt.
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showMessage("请输入二级密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastHelper.showMessage("请再次输入二级密码");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastHelper.showMessage("请输入短信验证码");
            return;
        }

        // The match is exact, with no trimming, so "1234" and "1234 " count as different.
        if (!pwd.equals(confirmPwd)) {
            ToastHelper.showMessage("两次输入二级密码不一致");
            return;
        }

        // Only one copy of the password and the SMS code are sent; the confirmation is checked
        // only here.
        Disposable disposable = earningsRepository.setSecurePwd(pwd, smsCode)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        mView.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error reaches the view as code -1 with the throwable's message.
                        mView.onFailure(-1, throwable.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void requestResetSecurePwd(String pwd, String confirmPwd, String smsCode) {
        // The checks, prompts and order match requestInitSetSecurePwd; only the repository call
        // differs.
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showMessage("请输入二级密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastHelper.showMessage("请再次输入二级密码");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastHelper.showMessage("请输入短信验证码");
            return;
        }

        if (!pwd.equals(confirmPwd)) {
            ToastHelper.showMessage("两次输入二级密码不一致");
            return;
        }

        // Success and failure reach the view exactly as in the initial set, so the view cannot
        // tell which request produced them.
        Disposable disposable = earningsRepository.editSecurePwd(pwd, smsCode)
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

    private void walletIndex() {
        Disposable disposable = earningsRepository.walletIndex()
                .subscribe(new Consumer<WalletIndex>() {
                    @Override
                    public void accept(WalletIndex walletIndex) throws Exception {
                        mView.updateView(walletIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to the base handleException rather than onFailure, so a failed
                        // load leaves the phone label and stored phone unset.
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

}
