/*
 * Connects SecurePwdActivity to its layout. It finds each bound view by id, casts it to the
 * field's type and stores it in the activity. It hooks the SMS, submit and back views to their
 * click methods through ButterKnife debouncing listeners. It keeps the three clickable views so
 * unbind can detach their listeners and clear every field, and a second unbind throws.
 */
package com.fendara.ziv.gossip.user.profit.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class SecurePwdActivity_ViewBinding implements Unbinder {
  private SecurePwdActivity target;

  private View view2131296394;

  private View view2131296395;

  private View view2131296890;

  public SecurePwdActivity_ViewBinding(SecurePwdActivity target) {
    // Searching from the window's decor view covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public SecurePwdActivity_ViewBinding(final SecurePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The SMS button is looked up once and serves as both the field and the click source; a
    // required lookup throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onClickSMSCode'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", ClockButton.class);
    view2131296394 = view;
    // The debouncing listener ignores a click that arrives while another is still being
    // dispatched; onClickSMSCode adds its own time-based guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSMSCode();
      }
    });
    target.etInputSMSCode = Utils.findRequiredViewAsType(source, R.id.et_input_sms_code, "field 'etInputSMSCode'", EditText.class);
    target.etSecurePwd = Utils.findRequiredViewAsType(source, R.id.et_input_secure_pwd, "field 'etSecurePwd'", EditText.class);
    target.etSecurePwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_input_secure_pwd_confirm, "field 'etSecurePwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // The back icon has a click handler but no field, so only its view reference is kept, for
    // unbind.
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
    SecurePwdActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvPhone = null;
    target.btnSmsCode = null;
    target.etInputSMSCode = null;
    target.etSecurePwd = null;
    target.etSecurePwdConfirm = null;
    target.btnSubmit = null;

    // Removing the listeners stops the kept views from holding the activity through the anonymous
    // handlers.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
