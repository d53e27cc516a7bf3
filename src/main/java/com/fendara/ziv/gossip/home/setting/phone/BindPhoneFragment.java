/*
 * Runs the bind-phone form: two text fields, a countdown button that requests an SMS code, and a
 * submit view. Each edit to either field sends the trimmed phone and code to BindPhonePresenter,
 * which calls back onSmsCodeEnable and onBindEnable to enable or disable the buttons. The code
 * button goes through SMSPresenter and the submit button through executeBindPhone, and both ignore
 * rapid repeat taps. Both presenters use this fragment as their view.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.sms.SMSPresenter;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.luck.picture.lib.tools.DoubleUtils;

import javax.inject.Inject;

public class BindPhoneFragment extends AppFragment<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_smsCode)
    EditText et_smsCode;
    @BindView(R.id.btn_sms_code)
    ClockButton btn_sms_code;
    @BindView(R.id.v_submit)
    View v_submit;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_bind_phone;
    }

    @Inject
    BindPhonePresenter presenter;
    @Inject
    SMSPresenter smsPresenter;


    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }


    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // initPresenter dereferences presenter and smsPresenter, so it depends on this injection
        // having run first.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected BindPhoneContract.Presenter initPresenter() {
        presenter.attachView(this);
        smsPresenter.attachView(this);
        // Only the bind presenter is returned as the fragment's presenter; smsPresenter is
        // attached to this view but not returned.
        return presenter;
    }

    @OnTextChanged({R.id.et_phone, R.id.et_smsCode})
    void onLoginContentChanged() {
        String phone = et_phone.getText().toString().trim();
        String smsCode = et_smsCode.getText().toString().trim();
        // Both checks run on every keystroke in either field, so the buttons always follow the
        // current text. For example, a phone that fails ValidatorHelper.isPhone disables both
        // buttons.
        presenter.watchSMS(phone);
        presenter.watchBind(phone, smsCode);
    }

    @OnClick(R.id.btn_sms_code)
    void onClickCode() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        String phone = et_phone.getText().toString().trim();
        smsPresenter.onGetImageCode(phone, "3");
    }

    @OnClick(R.id.v_submit)
    void onClickBind() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        String phone = et_phone.getText().toString().trim();
        String smsCode = et_smsCode.getText().toString().trim();
        presenter.executeBindPhone(phone, smsCode);
    }


    @Override
    public void startClockBtn() {
        // Implements SMSContract.View; it starts the code button's countdown.
        btn_sms_code.setClockStart();
    }

    @Override
    public void onSmsCodeEnable(boolean enable) {
        btn_sms_code.setEnabled(enable);
    }

    @Override
    public void onBindEnable(boolean enable) {
        v_submit.setEnabled(enable);
    }
}
