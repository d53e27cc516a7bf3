/*
 * Screen for changing the young-mode password. onClickCommit validates in order, stopping at the
 * first failure with a toast: the old password's length, the new password's length, a non-empty
 * confirmation, then equality of new and confirmation. modifyPassword then sends
 * resetYongPassword(oldPwd, pwd), shows the server's message on success and leaves the screen.
 * Unlike the other young-mode screens it holds no user model and updates no local state.
 * Subscriptions are disposed in onDestroy.
 */
package com.fendara.ziv.gossip.home.young;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YongModeModifyPasswordActivity extends AppActivity {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    private UserRepository userRepository;
    /**
     * Holds the request subscription so onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, YongModeModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewAndData() {
        userRepository = AppInject.getAppComponent().getUserRepository();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting_yongmode_modify_password;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Disposal stops a pending response from toasting or navigating after the activity is
        // gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_forgot_password)
    void onClickForgotPassword() {
        // Starts the reset screen without finishing this one, so back returns here.
        YongModeResetPasswordActivity.start(YongModeModifyPasswordActivity.this);
    }

    @OnClick(R.id.btn_commit)
    void onClickCommit() {
        String oldPwd = etOldPwd.getText().toString();
        String pwd = etPwd.getText().toString();
        String confirmPwd = etPwdConfirm.getText().toString();
        // Each length check only requires at least four characters; "12345" passes while "123" is
        // rejected.
        if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 4) {
            etOldPwd.requestFocus();
            ToastHelper.showMessage("请输入4位数字的原密码");
            return;
        }
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
            etPwd.requestFocus();
            ToastHelper.showMessage("请输入4位数字的新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            etPwdConfirm.requestFocus();
            ToastHelper.showMessage("请再次输入新密码");
            return;
        }

        // Nothing rejects a new password equal to the old one; "1234" for both passes to the
        // server.
        if (!pwd.equals(confirmPwd)) {
            ToastHelper.showMessage("新密码两次输入不一致");
            return;
        }

        modifyPassword(oldPwd, pwd);
    }

    private void modifyPassword(String oldPwd, String pwd) {
        // Old and new are passed in that order; any verification of the old password happens in
        // the repository call or on the server.
        Disposable utilDisposable = userRepository.resetYongPassword(oldPwd, pwd)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        ToastHelper.showMessage(netResult.getMsg());

                        // Runs only after the server accepts the change; on error the screen stays
                        // open with the entered values.
                        onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the throwable's message as is.
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
        compositeDisposable.add(utilDisposable);
    }
}
