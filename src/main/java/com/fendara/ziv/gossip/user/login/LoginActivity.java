/*
 * Login screen. It opens the user-policy dialog until the policy is agreed, and it closes the
 * screen if the user refuses. The SMS-code button goes through SMSPresenter, and phone and WeChat
 * login go through LoginPresenter, both attached to this view. The presenter then calls
 * goFirstLogin or goHome, and either one finishes this screen.
 */
package com.fendara.ziv.gossip.user.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.sms.SMSContract;
import com.fendara.ziv.gossip.app.sms.SMSPresenter;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetAvatarAndNickActivity;
import com.fendara.ziv.gossip.user.login.policy.UserPolicyDialog;
import com.luck.picture.lib.tools.DoubleUtils;

import javax.inject.Inject;

/**
 * Login screen, reached from the splash without a session and after every logout. The user policy
 * must be accepted first; then the user logs in by phone + SMS code or by WeChat.
 */
public class LoginActivity extends AppActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_sms_code)
    ClockButton btnSmsCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    @Inject
    LoginPresenter presenter;
    @Inject
    SMSPresenter smsPresenter;

    /**
     * Plain start that keeps the caller's back stack.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * Clears a session that is still stored (not every caller logged out first), then opens login
     * as the only screen of a new task.
     */
    public static void logoutStart(Context context) {
        // Only a stored, non-empty token leads to kickOut, so calling this with no session just
        // opens the screen.
        if (!TextUtils.isEmpty(AppInject.getAppComponent().getLocalRepository().getToken())) {
            AppInject.getAppComponent().getUserRepository().kickOut();
        }
        Intent starter = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other screen of the task, so Back from login
        // leaves the app. NEW_TASK also lets a non-activity context start it.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    /**
     * This screen is where a missing session leads, so it must not be sent back to the splash.
     */
    @Override
    protected boolean isLogin() {
        // Returning true keeps the base activity from treating this screen as one that needs a
        // session.
        return true;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewAndData() {
        // Injection has to happen before the presenters are used in initPresenter and in the click
        // handlers.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        // Both presenters report to this activity, for example startClockBtn after an SMS code is
        // sent.
        presenter.attachView(this);
        smsPresenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewEvent() {
        // The dialog appears until agree stores the flag, so a refusal brings it back on the next
        // visit.
        if (!SPDataHelper.isViewUserPolicy()) {
            UserPolicyDialog dialog = UserPolicyDialog.newInstance();
            dialog.setDialogAction(new UserPolicyDialog.DialogAction() {
                @Override
                public void agree() {
                    SPDataHelper.viewUserPolicy();
                }

                @Override
                public void refuse() {
                    // Refusing closes the login screen, so login cannot go on without agreement.
                    finish();
                }
            });
            showDialog(dialog);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before injection filled this field.
        if (smsPresenter != null) {
            smsPresenter.onDestroy();
        }
    }

    @OnClick(R.id.btn_sms_code)
    void onClickSMSCode() {
        // A fast second tap is ignored, so a double tap sends only one SMS-code request.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Login uses the REGISTER SMS type for its code request.
        smsPresenter.onGetImageCode(etPhone.getText().toString().trim(), SMSContract.SMSType.REGISTER);
    }

    @OnClick(R.id.tv_login)
    void onClickLogin() {
        // All three inputs are trimmed before they are sent. Checking them is left to the
        // presenter.
        presenter.loginByPhone(etPhone.getText().toString().trim(), etSmsCode.getText().toString().trim(),
                etInviteCode.getText().toString().trim());
    }

    @OnClick(R.id.tv_wx_login)
    void onClickWX() {
        presenter.loginByWX(etInviteCode.getText().toString().trim());
    }

    @Override
    public void startClockBtn() {
        // Starts the button's countdown after the presenter reports that the code was sent.
        btnSmsCode.setClockStart();
    }

    @Override
    public void goFirstLogin() {
        // finish() drops login from the stack, so Back does not return to it.
        LoginSetAvatarAndNickActivity.start(this);
        finish();
    }

    @Override
    public void goHome() {
        HomeActivity.start(this);
        finish();
    }
}
