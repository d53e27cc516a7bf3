/*
 * Binds YongModeInitPasswordActivity's two password fields and its back and commit buttons. Each
 * button gets a debouncing listener that calls onClickBack or onClickCommit. unbind nulls the
 * fields and removes the listeners, and a second call throws.
 */
package com.fendara.ziv.gossip.home.young;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class YongModeInitPasswordActivity_ViewBinding implements Unbinder {
  private YongModeInitPasswordActivity target;

  private View ivToolbarBackView;
  private View btnCommitView;

  public YongModeInitPasswordActivity_ViewBinding(YongModeInitPasswordActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YongModeInitPasswordActivity_ViewBinding(final YongModeInitPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Both lookups throw with the quoted description if the id is missing or the view is not an
    // EditText.
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
    btnCommitView = view;
    // The debouncing listener keeps a quick double tap from sending two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    YongModeInitPasswordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdConfirm = null;

    // Removing the listeners stops the views from keeping target reachable through the anonymous
    // classes.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
