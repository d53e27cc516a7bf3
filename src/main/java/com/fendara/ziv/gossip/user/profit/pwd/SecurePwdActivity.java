/*
 * Runs a screen that sets or resets a secondary password, confirmed by an SMS code. The presenter
 * loads wallet data when it starts and sends it back through updateView. updateView fills the
 * phone label and keeps the real phone number for SMS requests. Submit reads the three inputs and
 * sends them to the reset request or the initial-set request, chosen by the mode read from the
 * launching Intent. The outcome comes back as onSuccess, which toasts and closes the screen, or as
 * onFailure, which toasts the message.
 */
package com.fendara.ziv.gossip.user.profit.pwd;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.sms.SMSPresenter;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.WalletIndex;
import com.luck.picture.lib.tools.DoubleUtils;

import javax.inject.Inject;

/**
 * 二级密码设置、重置
 */
public class SecurePwdActivity extends AppActivity<SecurePwdContract.Presenter>
        implements SecurePwdContract.View {

    /**
     * Static, and set from the Intent extra each time an instance initialises its views.
     */
    private static boolean resetSecurePwd;

    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.btn_sms_code) ClockButton btnSmsCode;
    @BindView(R.id.et_input_sms_code) EditText etInputSMSCode;
    @BindView(R.id.et_input_secure_pwd) EditText etSecurePwd;
    @BindView(R.id.et_input_secure_pwd_confirm) EditText etSecurePwdConfirm;
    @BindView(R.id.btn_submit) Button btnSubmit;

    @Inject SecurePwdPresenter presenter;
    @Inject SMSPresenter smsPresenter;

    private String phone;

    /**
     * The mode is stored in the static field and also put in the "resetSecurePwd" extra;
     * initViewAndData reads the extra back, so the extra decides the mode of the instance shown.
     */
    public static void start(Context context, boolean isResetSecurePwd){
        SecurePwdActivity.resetSecurePwd = isResetSecurePwd;
        Intent intent = new Intent(context, SecurePwdActivity.class);
        intent.putExtra("resetSecurePwd", isResetSecurePwd);
        context.startActivity(intent);
    }

    @Override
    protected SecurePwdContract.Presenter initPresenter() {
        // Both presenters attach to this activity because the View contract extends
        // SMSContract.View, so the SMS presenter can call startClockBtn; only the password
        // presenter is returned as the main presenter.
        presenter.attachView(this);
        smsPresenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
        // A missing extra falls back to false, the initial-set mode; only reset mode overrides the
        // title and button text, so the layout's defaults serve set mode.
        resetSecurePwd = getIntent().getBooleanExtra("resetSecurePwd", false);

        if (resetSecurePwd) {
            tvToolbarTitle.setText("重置二级密码");
            btnSubmit.setText("重置密码");
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_sms_code)
    void onClickSMSCode() {
        // Drops a tap that follows the previous one too quickly, so a burst of taps requests a
        // code once.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // phone stays null until updateView has delivered wallet data; "4" is passed unchanged to
        // the SMS presenter.
        smsPresenter.onGetImageCode(phone, "4");
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        // Inputs are taken untrimmed; all emptiness and match checks happen in the presenter.
        String securePwd = etSecurePwd.getText().toString();
        String securePwdConfirm = etSecurePwdConfirm.getText().toString();
        String smsCode = etInputSMSCode.getText().toString();

        if (resetSecurePwd) {
            presenter.requestResetSecurePwd(securePwd, securePwdConfirm, smsCode);
        } else {
            presenter.requestInitSetSecurePwd(securePwd, securePwdConfirm, smsCode);
        }
    }

    @Override
    public void startClockBtn() {
        // SMS contract callback that starts the button's countdown.
        btnSmsCode.setClockStart();
    }

    @Override
    public void onSuccess() {
        ToastHelper.showMsg("设置成功");
        // The same toast and close run after both set and reset.
        onBackPressed();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastHelper.showMsg(message);
    }

    @Override
    public void updateView(WalletIndex walletIndex) {
        // The real phone is kept for SMS requests, while the label shows getPhone.
        this.phone = walletIndex.getReal_phone();
        ViewUtils.setText(tvPhone, walletIndex.getPhone());
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_secure_pwd;
    }

}
