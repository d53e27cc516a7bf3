/*
 * ButterKnife binding for CouponListDialog. The constructor finds the recycler and count views by
 * id and assigns them to the dialog's fields, then hooks the description view to onClickDes
 * through a debouncing listener. unbind releases all of them.
 */
package com.fendara.ziv.gossip.home.mine.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class CouponListDialog_ViewBinding implements Unbinder {
  private CouponListDialog target;

  private View vCouponDesView;

  public CouponListDialog_ViewBinding(CouponListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and uses the
    // quoted field name in its message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_coupon_des, "method 'onClickDes'");
    vCouponDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDes();
      }
    });
  }

  @Override
  public void unbind() {
    CouponListDialog target = this.target;
    // unbind may run only once. After the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_coupon_num = null;

    vCouponDesView.setOnClickListener(null);
    vCouponDesView = null;
  }
}
