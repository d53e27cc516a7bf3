/*
 * Binds LoginActivity to its layout through ButterKnife. The constructor looks up the phone, SMS
 * code and invite code fields and the SMS code button. It then hooks the SMS code, login and
 * WeChat login views to the activity's click methods through debouncing listeners. The three
 * clickable views are kept in fields so that unbind can detach their listeners. Unbind clears the
 * activity's view fields and may run only once, as a second call throws.
 */
package com.fendara.ziv.gossip.user.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.ClockButton;
import com.fendara.ziv.gossip.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove its listener; the same view is also cast into target.btnSmsCode.
   */
  private View viewBtnSmsCode;

  private View viewTvLogin;

  private View viewTvWxLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // One lookup serves both the field and the click binding; findRequiredView throws if the id is
    // missing, and the description names both uses in that error.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onClickSMSCode'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", ClockButton.class);
    viewBtnSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSMSCode();
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickLogin'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onClickWX'");
    viewTvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWX();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran and the view fields are already cleared, so a
    // repeated call fails here instead of touching them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.btnSmsCode = null;
    target.etInviteCode = null;

    viewBtnSmsCode.setOnClickListener(null);
    viewBtnSmsCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvWxLogin.setOnClickListener(null);
    viewTvWxLogin = null;
  }
}
