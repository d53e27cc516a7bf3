/*
 * A form for entering binding details, ID card images and an SMS code. It works with two injected
 * presenters. bindPresenter gets every field change and handles the card-image taps, and
 * smsPresenter requests codes and starts the countdown. Tapping the previous-bindings link opens
 * BeforeRefundActivity, and setMinorView can fill the form from a RefundModel.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.sms.SMSPresenter;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;

import javax.inject.Inject;

public class RefundBindFragment extends AppFragment<RefundBindContract.Presenter> implements RefundBindContract.View {

    public static RefundBindFragment newInstance() {
        return new RefundBindFragment();
    }

    @BindView(R.id.et_custodian_name)
    EditText etCustodianName;
    @BindView(R.id.et_custodian_card_id)
    EditText etCustodianId;
    @BindView(R.id.et_zfb_name)
    EditText etZfbName;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_location)
    EditText etBankLocation;
    @BindView(R.id.iv_card_img_on)
    ImageView ivCardOn;
    @BindView(R.id.iv_card_img_off)
    ImageView ivCardOff;
    @BindView(R.id.et_custodian_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etCode;
    @BindView(R.id.btn_message)
    ClockButton btnMessage;

    /**
     * Only bindPresenter is returned as the base presenter, and smsPresenter is managed by hand in
     * initPresenter and destroyPresenter.
     */
    @Inject RefundBindPresenter bindPresenter;
    @Inject SMSPresenter smsPresenter;

    @Override
    protected RefundBindPresenter initPresenter() {
        // Both presenters are attached to this fragment, so it acts as the view for each. This
        // dereferences both injected fields, so the injection in initViewAndData has to have run
        // first.
        bindPresenter.attachView(this);
        smsPresenter.attachView(this);
        return bindPresenter;
    }

    @Override
    protected void initViewEvent() {

    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_refund_bind;
    }

    /**
     * Every text change in any of the eight fields sends all current trimmed values again, so the
     * presenter always sees a full snapshot.
     */
    @OnTextChanged({R.id.et_custodian_name,R.id.et_custodian_card_id,R.id.et_zfb_name
        ,R.id.et_bank_id,R.id.et_bank_name,R.id.et_bank_location,R.id.et_custodian_phone
        ,R.id.et_sms_code})
    void onBindTextChange(){
        presenter.buildBindRequest(etCustodianName.getText().toString().trim()
                ,etCustodianId.getText().toString().trim()
                ,etZfbName.getText().toString().trim()
                ,etBankId.getText().toString().trim()
                ,etBankName.getText().toString().trim()
                ,etBankLocation.getText().toString().trim()
                ,etPhone.getText().toString().trim()
                ,etCode.getText().toString().trim());
    }

    @OnClick(R.id.tv_before_bind)
    void onClickBefore(){
        BeforeRefundActivity.start(getContext());
    }

    @OnClick(R.id.btn_message)
    public void onBtnMessageClicked() {
        // The phone is trimmed the same way as in onBindTextChange.
        String phone = etPhone.getText().toString().trim();
        smsPresenter.onGetImageCode(phone,"4");
    }

    @OnClick({R.id.rl_card_img_on,R.id.rl_card_img_off})
    void onImgSelect(View view){
        // Any click that is not the "on" container goes to the "off" handler, and only these two
        // ids are bound here.
        if (view.getId()==R.id.rl_card_img_on){
            bindPresenter.onImgOnClick(this);
        }else {
            bindPresenter.onImgOffClick(this);
        }
    }


    @Override
    public void startClockBtn() {
        btnMessage.setClockStart();
    }


    @Override
    protected void destroyPresenter() {
        super.destroyPresenter();
        // The SMS presenter is not the base presenter, so it is destroyed here explicitly.
        smsPresenter.onDestroy();
    }

    @Override
    public void setMinorView(RefundModel refundModel) {
        // A null record leaves the form unchanged.
        if (refundModel==null) return;
        // Each setText fires onBindTextChange, so the presenter is called once per filled field.
        // The SMS code field is left as typed.
        etCustodianName.setText(refundModel.getCustodian_name());
        etCustodianId.setText(refundModel.getCustodian_id());
        setCardImgOn(refundModel.getCard_img_on());
        setCardImgOff(refundModel.getCard_img_off());
        etZfbName.setText(refundModel.getZhf());
        etBankName.setText(refundModel.getBank_name());
        etBankId.setText(refundModel.getBank_id());
        etBankLocation.setText(refundModel.getBank_location());
        etPhone.setText(refundModel.getCustodian_phone());
    }

    @Override
    public void setCardImgOn(String url) {
        // The image is loaded from the url into its view asynchronously.
        GlideApp.with(getContext()).load(url).into(ivCardOn);
    }

    @Override
    public void setCardImgOff(String url) {
        GlideApp.with(getContext()).load(url).into(ivCardOff);
    }
}
