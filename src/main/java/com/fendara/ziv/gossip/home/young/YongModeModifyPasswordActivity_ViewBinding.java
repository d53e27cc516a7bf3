/*
 * Binds YongModeModifyPasswordActivity's three password fields and its back, forgot-password and
 * commit buttons. The constructor assigns the fields and attaches debouncing listeners that call
 * onClickBack, onClickForgotPassword and onClickCommit. unbind reverses every assignment, and a
 * second call throws.
 */
package com.fendara.ziv.gossip.home.young;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class YongModeModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private YongModeModifyPasswordActivity target;

  private View ivToolbarBackView;
  private View tvForgotPasswordView;
  private View btnCommitView;

  public YongModeModifyPasswordActivity_ViewBinding(YongModeModifyPasswordActivity target) {
    // Uses the decor view as the root, so the layout must be inflated into the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public YongModeModifyPasswordActivity_ViewBinding(final YongModeModifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the id is absent or the view is not an
    // EditText, so the layout must contain all three fields.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickForgotPassword'");
    tvForgotPasswordView = view;
    // Debouncing stops a double tap from opening the reset screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
    btnCommitView = view;
    // The same debouncing keeps one tap from sending two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    YongModeModifyPasswordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbinding.
    target.etOldPwd = null;
    target.etPwd = null;
    target.etPwdConfirm = null;

    // Removing the listeners releases the anonymous classes that capture target.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
