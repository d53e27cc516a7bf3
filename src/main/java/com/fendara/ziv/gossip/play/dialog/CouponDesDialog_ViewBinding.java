/*
 * Connects the close view of an inflated CouponDesDialog layout to onClickClose, and later removes
 * that link. The constructor runs on the UI thread once the layout exists, and unbind may be
 * called only once.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class CouponDesDialog_ViewBinding implements Unbinder {
  private CouponDesDialog target;

  private View view7f0900bd;

  @UiThread
  public CouponDesDialog_ViewBinding(final CouponDesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
