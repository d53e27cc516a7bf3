/*
 * Fills the dialog's name text and image fields. It also attaches click listeners to v_cancel and
 * v_use that call onClickCancel and onClickUse. The two clickable views are kept in fields so
 * unbind can detach their listeners as well as clear the bound fields.
 */
package com.fendara.ziv.gossip.mall.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PropUseDialog_ViewBinding implements Unbinder {
  private PropUseDialog target;

  private View cancelView;

  private View useView;

  public PropUseDialog_ViewBinding(final PropUseDialog target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_prop_img = Utils.findRequiredViewAsType(source, R.id.iv_prop_img, "field 'iv_prop_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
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
    PropUseDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_prop_img = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    useView.setOnClickListener(null);
    useView = null;
  }
}
