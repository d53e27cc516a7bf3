/*
 * Binds YongModeCloseActivity's views. The constructor finds etPwd and three clickable views by
 * id. It attaches debouncing listeners that forward clicks to onClickBack, onClickForgotPassword
 * and onClickSubmit. unbind clears the field and the listeners, and a second call throws.
 */
package com.fendara.ziv.gossip.home.young;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class YongModeCloseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private YongModeCloseActivity target;

  private View ivToolbarBackView;
  private View tvForgotPasswordView;
  private View btnCommitView;

  public YongModeCloseActivity_ViewBinding(YongModeCloseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public YongModeCloseActivity_ViewBinding(final YongModeCloseActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent or the view is not an EditText.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    ivToolbarBackView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the first one, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickForgotPassword'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickSubmit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    YongModeCloseActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
