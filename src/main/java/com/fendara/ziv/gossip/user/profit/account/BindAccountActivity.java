/*
 * Screen that collects a payee's real name, ID card number, bank card, bank, branch, Alipay
 * account and SMS code, and hands them to BindAccountPresenter, which reports back through
 * onSuccess or onFailure. The presenter's wallet lookup fills the phone row through setPhoneView,
 * and the SMS button asks SMSPresenter for a code for that phone. Both presenters are attached to
 * this same view, but only BindAccountPresenter is returned to the base activity.
 */
package com.fendara.ziv.gossip.user.profit.account;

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

public class BindAccountActivity extends AppActivity<BindAccountContract.Presenter> implements BindAccountContract.View {
    @BindView(R.id.et_input_realname)
    EditText etInputRealname;
    @BindView(R.id.et_input_idcard_num)
    EditText etInputIDCardNum;
    @BindView(R.id.et_input_bankcard_num)
    EditText etInputBankcardNum;
    @BindView(R.id.et_input_bank)
    EditText etInputBank;
    @BindView(R.id.et_input_bank_branch)
    EditText etInputBankBranch;
    @BindView(R.id.et_input_alipay_account)
    EditText etInputAlipayAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_input_sms_code)
    EditText etInputSMSCode;
    @BindView(R.id.btn_sms_code)
    ClockButton btnSmsCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Inject
    BindAccountPresenter presenter;
    @Inject
    SMSPresenter smsPresenter;

    /**
     * Phone number taken from the wallet's real phone; it stays null until setPhoneView runs, so a
     * code request made before then passes null.
     */
    private String phone;

    /**
     * Opens the screen with no extras, because everything it shows is loaded by the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_sms_code)
    void onClickSMSCode() {
        // 快速点击处理
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        smsPresenter.onGetImageCode(phone, "4");
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        // Text is read exactly as typed, with no trimming or empty checks here, so any validation
        // happens in the presenter or beyond it.
        String realName = etInputRealname.getText().toString();
        String idCardNum = etInputIDCardNum.getText().toString();
        String bankCardNum = etInputBankcardNum.getText().toString();
        String bank = etInputBank.getText().toString();
        String bankBranch = etInputBankBranch.getText().toString();
        String alipayAccount = etInputAlipayAccount.getText().toString();
        String smsCode = etInputSMSCode.getText().toString();
        presenter.requestBindWithdrawAccount(realName, idCardNum, bankCardNum, bank, bankBranch, alipayAccount, smsCode);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_bind_bankcard;
    }

    @Override
    protected BindAccountContract.Presenter initPresenter() {
        // Both presenters are dereferenced here, so the injection in initViewAndData must already
        // have assigned them.
        presenter.attachView(this);
        smsPresenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @Override
    public void setPhoneView(WalletIndex wallet) {
        // The real phone is kept for SMS requests, while the phone from getPhone is the one the
        // user sees.
        this.phone = wallet.getReal_phone();
        ViewUtils.setText(tvPhone, wallet.getPhone());
    }

    @Override
    public void onSuccess() {
        ToastHelper.showMsg("绑定成功");
        onBackPressed();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The code is ignored and only the message is toasted, so the form stays open for another
        // try.
        ToastHelper.showMsg(msg);
    }

    @Override
    public void startClockBtn() {
        // This belongs to the SMS view contract, so smsPresenter, which initPresenter attaches to
        // this view, can start the button's clock.
        btnSmsCode.setClockStart();
    }
}
