/*
 * Binds an OrderRemarkDialog to its inflated layout. The input and counter views are stored in
 * et_remark and tv_num_tip. Debounced clicks on the cancel and sure views are forwarded to
 * clickCancel and clickSure. unbind reverses all four links and may run only once.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class OrderRemarkDialog_ViewBinding implements Unbinder {
  private OrderRemarkDialog target;

  private View view7f09009b;

  private View view7f090463;

  @UiThread
  public OrderRemarkDialog_ViewBinding(final OrderRemarkDialog target, View source) {
    this.target = target;

    View view;
    // Both view fields are filled before any listener is set. Each lookup throws if its id is
    // missing, and the message names the field or method that needed it.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_num_tip = Utils.findRequiredViewAsType(source, R.id.tv_num_tip, "field 'tv_num_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'clickSure'");
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared first so a repeated unbind hits the exception above. The local copy
    // is still used to null the dialog's view fields.
    OrderRemarkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_remark = null;
    target.tv_num_tip = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
  }
}
