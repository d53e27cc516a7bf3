/*
 * Loads the wallet summary on each start, caches it, and uses it to route the settings actions.
 * Every action except clickPhone first requires a bound phone; otherwise it shows a confirm dialog
 * that leads to phone binding. clickPhone opens binding only when the phone is unbound. The
 * verification toggle needs a secure password, asks for it when turning verification off, and
 * updates the cache and the view only after the server call succeeds.
 */
package com.fendara.ziv.gossip.user.profit.setting;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneActivity;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.data.WalletIndex;
import com.fendara.ziv.gossip.user.profit.account.BindAccountActivity;
import com.fendara.ziv.gossip.user.profit.ali.AliChangeActivity;
import com.fendara.ziv.gossip.user.profit.bank.BankChangeActivity;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdActivity;
import com.netease.nim.uikit.business.redpackage.fragment.PasswordDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class EarningsSettingPresenter extends AppPresenter<EarningsSettingContract.View> implements EarningsSettingContract.Presenter {

    private EarningsRepository repository;

    @Inject
    public EarningsSettingPresenter(EarningsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloaded on every start, so changes made on the screens this one opens, such as binding
        // a phone or setting a password, appear on return.
        walletIndex();
    }

    /**
     * Null until the first walletIndex response arrives. isBindPhone and isBindAli treat null as
     * unbound, so actions taken before loading finishes behave as if the phone were unbound.
     */
    private WalletIndex walletIndex;

    private void walletIndex() {
        Disposable disposable = repository.walletIndex()
                .subscribe(new Consumer<WalletIndex>() {
                    @Override
                    public void accept(WalletIndex walletIndex) throws Exception {
                        EarningsSettingPresenter.this.walletIndex = walletIndex;

                        // The flags are ints and only 1 counts as true, so 0 or any other value
                        // means not bound or not verified.
                        boolean isBind = EarningsSettingPresenter.this.walletIndex.getIs_bind_phone() == 1;
                        mView.updatePhone(isBind, EarningsSettingPresenter.this.walletIndex.getPhone());

                        mView.verifyState(EarningsSettingPresenter.this.walletIndex.getIs_verify() == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the cached value is left unchanged, and it may still be null.
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void clickPhone() {
        // Does nothing when the phone is already bound; the row then only displays the number.
        if (!isBindPhone()) {
            BindPhoneActivity.start(mView.getContext());
        }
    }

    @Override
    public void clickAli() {
        if (!isBindPhone()) {
            showBindPhoneDialog();
            return;
        }

        if (isBindAli()) {
            AliChangeActivity.start(mView.getContext());
        } else {
            BindAccountActivity.start(mView.getContext());
        }
    }

    @Override
    public void clickBank() {
        if (!isBindPhone()) {
            showBindPhoneDialog();
            return;
        }

        if (isBindAli()) {
            BankChangeActivity.start(mView.getContext());
        } else {
            BindAccountActivity.start(mView.getContext());
        }
    }

    @Override
    public void securePassword() {
        if (!isBindPhone()) {
            showBindPhoneDialog();
            return;
        }

        // walletIndex is non-null here because isBindPhone returned true. The flag tells the
        // password screen whether a password already exists.
        SecurePwdActivity.start(mView.getContext(), walletIndex.getIs_set_password() == 1);
    }

    @Override
    public void changeVerify() {
        if (!isBindPhone()) {
            showBindPhoneDialog();
            return;
        }

        // Reached only with a loaded walletIndex, since isBindPhone returned true. Toggling
        // verification needs a secure password, so without one the user is offered the setup
        // screen instead.
        if (walletIndex.getIs_set_password() != 1) {
            showSetupSecurePwdDialog();
            return;
        }

        // If verification is on, the password is collected in a dialog and sent with target state
        // 0. If it is off, the call is made with no password and target state 1. Cancelling the
        // dialog changes nothing.
        if (walletIndex.getIs_verify() == 1) {
            PasswordDialog dialog = PasswordDialog.newInstance();
            dialog.setDialogClickListener(new PasswordDialog.DialogClickListener() {
                @Override
                public void onPositive(String value) {
                    changeVerify(value, 0);
                }

                @Override
                public void onNegative() {

                }
            });
            mView.showDialog(dialog);
        } else {
            changeVerify(null, 1);
        }

    }

    /**
     * secure is the state to store on success: 1 for on, 0 for off. The cache and the switch
     * change only after the repository call succeeds, so a failure leaves both as they were.
     */
    private void changeVerify(String password, int secure) {
        Disposable disposable = repository.turnSecondPassword(password)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        walletIndex.setIs_verify(secure);
                        mView.verifyState(secure == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    private boolean isBindPhone() {
        if (walletIndex == null) {
            return false;
        } else {
            return walletIndex.getIs_bind_phone() == 1;
        }
    }

    private boolean isBindAli() {
        if (walletIndex == null) {
            return false;
        } else {
            return walletIndex.getIs_bind_alipay() == 1;
        }
    }

    private void showBindPhoneDialog() {
        // The positive button opens phone binding; the negative button only closes the dialog.
        ConfirmDialog dialog = ConfirmDialog.newInstance("请先绑定手机号");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                BindPhoneActivity.start(mView.getContext());
            }

            @Override
            public void onNegative() {

            }
        });
        mView.showDialog(dialog);
    }

    private void showSetupSecurePwdDialog() {
        ConfirmDialog dialog = ConfirmDialog.newInstance("请先设置二级安全密码");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                // false tells the password screen that no password has been set yet, which matches
                // the is_set_password check that led here.
                SecurePwdActivity.start(mView.getContext(), false);
            }

            @Override
            public void onNegative() {

            }
        });
        mView.showDialog(dialog);
    }

}
