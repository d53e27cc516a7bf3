/*
 * Binds BankChangeActivity's views and click handlers to a view tree and undoes that binding in
 * unbind. The constructor looks up each required view by id, casts it to the field's type and, for
 * the SMS, submit and back views, attaches a ButterKnife debouncing listener that forwards to the
 * activity's handler method. Those three views are kept in fields so unbind can detach their
 * listeners. unbind may succeed only once, and afterwards the target and all stored views are
 * null.
 */
package com.fendara.ziv.gossip.user.profit.bank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class BankChangeActivity_ViewBinding implements Unbinder {
  private BankChangeActivity target;

  private View view2131296394;

  private View view2131296395;

  private View view2131296890;

  /**
   * Binds against the activity window's decor view, so the layout must already be set when this is
   * constructed.
   */
  public BankChangeActivity_ViewBinding(BankChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankChangeActivity_ViewBinding(final BankChangeActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one step because they need no listener.
    target.tvBankcardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tvBankcardNum'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etInputBankBranch = Utils.findRequiredViewAsType(source, R.id.et_input_bank_branch, "field 'etInputBankBranch'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etInputSMSCode = Utils.findRequiredViewAsType(source, R.id.et_input_sms_code, "field 'etInputSMSCode'", EditText.class);
    // Looked up as a plain view first because the same view both fills the field and gets the
    // click listener. The description string appears only in the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onClickSMSCode'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", ClockButton.class);
    // Kept so unbind can remove the listener later.
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSMSCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // The back icon has no field on the activity, so only its listener is bound, and the view is
    // still stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    BankChangeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankcardNum = null;
    target.tvBankName = null;
    target.etInputBankBranch = null;
    target.tvPhone = null;
    target.etInputSMSCode = null;
    target.btnSmsCode = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
