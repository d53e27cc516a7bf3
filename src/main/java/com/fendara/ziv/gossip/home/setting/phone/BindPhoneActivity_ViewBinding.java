/*
 * Attaches a debounced click listener to iv_toolbar_back that calls BindPhoneActivity.onClickBack,
 * and keeps that view in view7f09027a so unbind can remove the listener. The one-argument
 * constructor looks up views under the window's decor view. unbind nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f09027a;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
