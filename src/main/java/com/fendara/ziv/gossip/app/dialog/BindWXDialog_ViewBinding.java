/*
 * Wires the iv_commit view of a BindWXDialog to its toAuthWx method and removes that wiring on
 * unbind.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class BindWXDialog_ViewBinding implements Unbinder {
  private BindWXDialog target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f090208;

  @UiThread
  public BindWXDialog_ViewBinding(final BindWXDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_commit, "method 'toAuthWx'");
    view7f090208 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAuthWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWXDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
