/*
 * Screen that turns the young mode off after the user enters its password. initViewAndData takes
 * the user model and repository from AppInject and creates the disposable container. onClickSubmit
 * checks the password length, then closeYongMode sends changeYoungMode(0, pwd). On success it
 * writes y_mode 0 into the held user model and leaves the screen; on failure it shows the error
 * text. Every request subscription goes into compositeDisposable, which onDestroy disposes.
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

/**
 * Des    ${关闭少年模式}
 */

public class YongModeCloseActivity extends AppActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;

    private UserRepository userRepository;
    /**
     * The success handler changes this object in place instead of reloading user data.
     */
    private UserModel loginModel;
    private CompositeDisposable compositeDisposable;


    public static void start(Context context) {
        Intent intent = new Intent(context, YongModeCloseActivity.class);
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
        return R.layout.activity_setting_yongmode_close;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter; the screen calls UserRepository directly.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels any request still running, so its callbacks never toast
        // or navigate from a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_forgot_password)
    void onClickForgotPassword() {
        // Opens the reset screen on top of this one without finishing it, so going back returns
        // here.
        YongModeResetPasswordActivity.start(YongModeCloseActivity.this);
    }

    @OnClick(R.id.btn_commit)
    void onClickSubmit() {
        String pwd = etPwd.getText().toString();
        // Only emptiness and a minimum of four characters are checked; "123" is rejected, while
        // "12345" or "abcd" pass through to the server.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
            etPwd.requestFocus();
            ToastHelper.showMessage("请输入4位数字密码");
            return;
        }

        closeYongMode(pwd);
    }

    private void closeYongMode(String pwd) {
        // The first argument 0 is the same value the success handler writes into y_mode.
        Disposable utilDisposable = userRepository.changeYoungMode(0, pwd)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult result) throws Exception {
                        ToastHelper.showMessage("已关闭青少年模式");
                        //关闭成功, 更新用户信息
                        loginModel.setY_mode(0);
                        onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
        // Tracked so onDestroy can cancel it.
        compositeDisposable.add(utilDisposable);
    }
}
