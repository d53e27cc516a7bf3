/*
 * Wires YongModeResetPasswordActivity to its layout. The constructor finds each required view
 * under source and assigns it to the matching activity field. It also attaches a
 * DebouncingOnClickListener to each of the three clickable views, forwarding to the activity's
 * click methods. Those views are kept in fields so that unbind can later remove their listeners.
 * unbind nulls the activity's view fields and listeners and can run only once.
 */
package com.fendara.ziv.gossip.home.young;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class YongModeResetPasswordActivity_ViewBinding implements Unbinder {
  private YongModeResetPasswordActivity target;

  private View view7f09027a;

  private View view7f090084;

  private View view7f090081;

  public YongModeResetPasswordActivity_ViewBinding(YongModeResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YongModeResetPasswordActivity_ViewBinding(final YongModeResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type. The description string names the
    // field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
    target.etSMSCode = Utils.findRequiredViewAsType(source, R.id.ed_sms_code, "field 'etSMSCode'", EditText.class);
    // btn_image_code is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_image_code, "field 'btnImageCode' and method 'onClickBtnImageCode'");
    target.btnImageCode = Utils.castView(view, R.id.btn_image_code, "field 'btnImageCode'", ClockButton.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnImageCode();
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    // The back icon is bound only for clicks, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    YongModeResetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSMSCode = null;
    target.btnImageCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
