/*
 * Screen for changing the Alipay account: it shows the phone number from the wallet data, lets the
 * user request an SMS code, and submits the entered account together with that code. Two injected
 * presenters are both attached to this activity as their view. AliChangePresenter loads the wallet
 * and sends the change, and SMSPresenter handles the code request. updateView stores the wallet's
 * real phone in a field, and the code request later reads it. A successful change closes the
 * screen.
 */
package com.fendara.ziv.gossip.user.profit.ali;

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

public class AliChangeActivity extends AppActivity<AliChangeContract.Presenter> implements AliChangeContract.View {
    /**
     * Opens this screen from any context with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AliChangeActivity.class));
    }

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_sms_code)
    ClockButton btnSmsCode;
    @BindView(R.id.et_input_sms_code)
    EditText etInputSMSCode;
    @BindView(R.id.et_input_alipay)
    EditText etInputAlipay;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Inject
    AliChangePresenter presenter;
    @Inject
    SMSPresenter smsPresenter;

    /**
     * Real phone number from the last wallet load. It is null until updateView has run, and it is
     * the number the SMS request receives, while the label shows getPhone instead.
     */
    private String phone;

    /**
     * Attaches this activity as view to both presenters but returns only the edit presenter to the
     * base class. It dereferences the injected fields, so the injection in initViewAndData must
     * already have happened.
     */
    @Override
    protected AliChangeContract.Presenter initPresenter() {
        presenter.attachView(this);
        smsPresenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_ali_edit;
    }

    /**
     * Fills presenter and smsPresenter through the app component.
     */
    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    /**
     * Fast repeated taps are dropped before any request. The phone comes from the field set by
     * updateView, and the second argument is always the fixed string "4".
     */
    @OnClick(R.id.btn_sms_code)
    void onClickSMSCode() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        smsPresenter.onGetImageCode(phone, "4");
    }

    /**
     * Sends the raw, untrimmed text of both inputs, and the presenter forwards it unchanged to the
     * repository.
     */
    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        String alipay = etInputAlipay.getText().toString();
        String code = etInputSMSCode.getText().toString();
        presenter.requestAliAccount(alipay, code);
    }

    /**
     * Runs once the edit request emits: it shows a fixed message and leaves the screen through the
     * back action.
     */
    @Override
    public void onSuccess() {
        ToastHelper.showMsg("修改成功");
        onBackPressed();
    }

    /**
     * The code argument is not used here; only the message is shown, and AliChangePresenter always
     * passes -1 as the code.
     */
    @Override
    public void onFailure(final int code, final String msg) {
        ToastHelper.showMsg(msg);
    }

    /**
     * Keeps the real phone for SMS requests but shows getPhone in the label, so the displayed
     * number and the sent number may differ.
     */
    @Override
    public void updateView(WalletIndex walletIndex) {
        phone = walletIndex.getReal_phone();
        ViewUtils.setText(tvPhone, walletIndex.getPhone());
    }

    @Override
    public void startClockBtn() {
        btnSmsCode.setClockStart();
    }
}
