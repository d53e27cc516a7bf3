/*
 * Connects BindAccountActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id under a root view, stores it in the activity, and
 * attaches debouncing click listeners that call onClickSMSCode, onClickSubmit and onClickBack. The
 * three clicked views are also kept here so that unbind can detach their listeners and clear every
 * reference, after which the binding cannot be used again.
 */
package com.fendara.ziv.gossip.user.profit.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View view7f09008a;

  private View view7f09008b;

  private View view7f09027a;

  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The single-argument form searches the activity's whole window from its decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, instead of leaving the field null.
    target.etInputRealname = Utils.findRequiredViewAsType(source, R.id.et_input_realname, "field 'etInputRealname'", EditText.class);
    target.etInputIDCardNum = Utils.findRequiredViewAsType(source, R.id.et_input_idcard_num, "field 'etInputIDCardNum'", EditText.class);
    target.etInputBankcardNum = Utils.findRequiredViewAsType(source, R.id.et_input_bankcard_num, "field 'etInputBankcardNum'", EditText.class);
    target.etInputBank = Utils.findRequiredViewAsType(source, R.id.et_input_bank, "field 'etInputBank'", EditText.class);
    target.etInputBankBranch = Utils.findRequiredViewAsType(source, R.id.et_input_bank_branch, "field 'etInputBankBranch'", EditText.class);
    target.etInputAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_input_alipay_account, "field 'etInputAlipayAccount'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etInputSMSCode = Utils.findRequiredViewAsType(source, R.id.et_input_sms_code, "field 'etInputSMSCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onClickSMSCode'");
    // The SMS button is both a field and a click source, so the plain view is found first and then
    // cast to ClockButton.
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", ClockButton.class);
    view7f09008a = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onClickSMSCode, which
    // then applies its own fast double click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSMSCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // The back icon has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputRealname = null;
    target.etInputIDCardNum = null;
    target.etInputBankcardNum = null;
    target.etInputBank = null;
    target.etInputBankBranch = null;
    target.etInputAlipayAccount = null;
    target.tvPhone = null;
    target.etInputSMSCode = null;
    target.btnSmsCode = null;
    target.btnSubmit = null;

    // Listeners are removed before the saved views are dropped, so the detached views no longer
    // call into the activity.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
