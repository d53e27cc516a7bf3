/*
 * Screen for setting the young-mode password for the first time. onClickCommit runs three checks
 * in order, each of which stops with a toast: a minimum length of four, a non-empty confirmation,
 * then equality. Only then does initPassword send setYongPassword. On success it shows the
 * server's message, writes y_password 1 into the shared user model and leaves the screen.
 * Subscriptions are collected and disposed in onDestroy.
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
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YongModeInitPasswordActivity extends AppActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    private UserRepository userRepository;
    /**
     * Updated in place on success instead of being reloaded.
     */
    private UserModel loginModel;
    private CompositeDisposable compositeDisposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, YongModeInitPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewAndData() {
        loginModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        userRepository = AppInject.getAppComponent().getUserRepository();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting_yongmode_init_password;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancels an in-flight request so its callbacks never run on a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_commit)
    void onClickCommit() {
        String pwd = etPwd.getText().toString();
        String confirmPwd = etPwdConfirm.getText().toString();
        // Only the length is checked here; "123" fails at this step, while "12345" passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
            etPwd.requestFocus();
            ToastHelper.showMessage("密码必须是4位数字");
            return;
        }
        // Example: "1234" with an empty confirmation stops here, and "1234" with "1243" passes
        // this check but fails the equality check below.
        if (TextUtils.isEmpty(confirmPwd)) {
            etPwdConfirm.requestFocus();
            ToastHelper.showMessage("请输入确认密码");
            return;
        }

        // The confirmation's length is not checked separately, because equality with an
        // already-checked pwd implies it.
        if (!pwd.equals(confirmPwd)) {
            ToastHelper.showMessage("两次密码输入不一致");
            return;
        }

        initPassword(pwd);
    }

    private void initPassword(String password) {
        Disposable utilDisposable = userRepository.setYongPassword(password)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        // The toast text comes from the server response, not from a fixed string.
                        ToastHelper.showMessage(netResult.getMsg());

                        loginModel.setY_password(1);
                        //密码设置成功, 返回；
                        onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure leaves the user model unchanged and keeps the screen open for
                        // another attempt.
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
        // Tracked so onDestroy can cancel it.
        compositeDisposable.add(utilDisposable);
    }
}
