/*
 * Attaches an OrderPriceSelectDialog to its layout. It stores the wheel in the dialog's wheelView
 * field and forwards debounced clicks on the submit view to onClickClose. Both lookups throw if
 * the id is absent or the view has the wrong type, and the message names the field or method
 * involved.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.fendara.ziv.gossip.R;

public class OrderPriceSelectDialog_ViewBinding implements Unbinder {
  private OrderPriceSelectDialog target;

  private View view7f0906a0;

  @UiThread
  public OrderPriceSelectDialog_ViewBinding(final OrderPriceSelectDialog target, View source) {
    this.target = target;

    View view;
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickClose'");
    view7f0906a0 = view;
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
    // The target is copied to a local so the dialog's field can still be cleared after this.target
    // is nulled to mark the binding as released.
    OrderPriceSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;

    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
