/*
 * Attaches a debounced click on v_use that calls onClickUse. On unbind, it removes that listener
 * and clears its own target reference. The dialog has no bound fields, so there is nothing else to
 * reset.
 */
package com.fendara.ziv.gossip.mall.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PropUseSuccessDialog_ViewBinding implements Unbinder {
  private PropUseSuccessDialog target;

  private View useView;

  public PropUseSuccessDialog_ViewBinding(final PropUseSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_use, "method 'onClickUse'");
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUse();
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    useView.setOnClickListener(null);
    useView = null;
  }
}
