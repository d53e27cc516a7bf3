/*
 * Lets the user reset the young-mode password in two stages: get an SMS code behind an image
 * verification, then submit that code with a new password. The image-code button checks the phone
 * and starts a NeteaseImageVerification. A successful validation passes its token and the phone to
 * CommRepository.getSMSCode, and a successful reply starts the button's countdown. The commit
 * button checks all four fields in a fixed order before calling UserRepository.resetYongPassword.
 * Both requests add their Disposable to one CompositeDisposable, which onDestroy disposes so
 * pending results no longer reach the screen.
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
import com.fendara.appcomm.widget.ClockButton;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.fendara.ziv.gossip.helper.verification.IImageVerification;
import com.fendara.ziv.gossip.helper.verification.NeteaseImageVerification;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YongModeResetPasswordActivity extends AppActivity {

    /**
     * Both repositories come from the app component in initViewAndData and stay null until it
     * runs.
     */
    private UserRepository userRepository;
    private CommRepository commRepository;
    /**
     * Created in initViewAndData. Each request's subscription is added here so that one dispose
     * call in onDestroy cancels them all.
     */
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.ed_phone)
    EditText etPhone;

    @BindView(R.id.ed_sms_code)
    EditText etSMSCode;

    @BindView(R.id.btn_image_code)
    ClockButton btnImageCode;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    /**
     * Starts the screen with no extras, because it needs no input from the caller.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, YongModeResetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting_yongmode_reset_password;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is used. The activity calls the repositories directly.
        return null;
    }

    @Override
    protected void initViewAndData() {
        userRepository = AppInject.getAppComponent().getUserRepository();
        commRepository = AppInject.getAppComponent().getCommRepository();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending consumers from touching views or calling
        // onBackPressed on a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack(){
        onBackPressed();
    }

    @OnClick(R.id.btn_image_code)
    public void onClickBtnImageCode(){
        String phone = etPhone.getText().toString();
        // Only a phone of exactly 11 characters starts verification. A 7-character entry shows the
        // toast instead.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11){
            imageVerification(phone);
        }else{
            ToastHelper.showMessage("请输入11位手机号");
        }
    }


    @OnClick(R.id.btn_commit)
    void onClickCommit(){
        String phone = etPhone.getText().toString();
        String smsCode = etSMSCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String pwdConfirm = etPwdConfirm.getText().toString();
        // Checks run in order and return at the first failure, so only one toast shows. For
        // example, a valid phone, a 4-character code and a 3-character password stop at the
        // password check.
        if (TextUtils.isEmpty(phone) || phone.length() != 11){
            ToastHelper.showMessage("请输入11位手机号");
            return;
        }

        if (TextUtils.isEmpty(smsCode) || smsCode.length() != 4){
            ToastHelper.showMessage("请输入4位短信验证码");
            return;
        }

        // Accepts any password of at least 4 characters. Focus moves to the field so the user can
        // correct it.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4){
            etPwd.requestFocus();
            ToastHelper.showMessage("密码必须是4位数字");
            return;
        }

        if (TextUtils.isEmpty(pwdConfirm)){
            etPwdConfirm.requestFocus();
            ToastHelper.showMessage("请输入确认密码");
            return;
        }

        // The comparison is exact and case-sensitive, so "1234" and "1234 " count as different.
        if (!pwd.equals(pwdConfirm)){
            ToastHelper.showMessage("两次密码输入不一致");
            return;
        }

        resetPassword(smsCode, pwd);
    }

    private void imageVerification(String phone){
        // A new verification object is built on every click. Its listener decides what happens
        // next.
        NeteaseImageVerification verification = new NeteaseImageVerification(this);
        verification.setListener(new IImageVerification.Listener() {
            @Override
            public void onError(String msg) {
                // Verification errors are reported through BuglyHelper as exceptions, and the user
                // sees no toast.
                BuglyHelper.upException(new RuntimeException(msg));
            }

            @Override
            public void onValidateOk(String validate) {
                // The token from a passed image check goes with the phone into the SMS request.
                requestSmsCode(phone, validate);
            }

            @Override
            public void onValidateError() {

            }
        });
        verification.validate();
    }

    private void requestSmsCode(String phone, String imageVerificationCode){
        // Sends the phone, the verification token and a fixed third argument. Success starts the
        // clock button's countdown, and failure shows the throwable's message.
        Disposable disposable = commRepository.getSMSCode(phone, imageVerificationCode, "4").subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) {
                btnImageCode.setClockStart();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
        compositeDisposable.add(disposable);
    }

    private void resetPassword(String smsCode, String pwd){
        // On success the server's message from NetResult is shown and the screen closes through
        // onBackPressed. On failure the screen stays open with the error text.
        Disposable disposable = userRepository.resetYongPassword(smsCode, pwd).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) {
                ToastHelper.showMessage(result.getMsg());
                onBackPressed();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
        compositeDisposable.add(disposable);
    }
}
