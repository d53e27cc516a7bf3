/*
 * Connects SelectCouponActivity to its layout: it looks up the recycler and the price label into
 * the activity's fields and wires three views to clickBack, onClickDes and onCommit. The
 * constructor must run after the layout is set, because every lookup requires its view to exist
 * under the source root. The clickable views are kept in fields so that unbind can detach their
 * listeners and drop every reference to the activity.
 */
package com.fendara.ziv.gossip.play.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View view7f09027a;

  private View view7f090652;

  private View view7f0906a0;

  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'clickBack'");
    view7f09027a = view;
    // A debouncing listener filters rapid repeated taps, so a double tap does not run the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coupon_des, "method 'onClickDes'");
    view7f090652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDes();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onCommit'");
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    // A second unbind fails fast instead of silently clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_coupon_money = null;

    // Listeners are removed before the views are dropped, so the views keep no link back to the
    // activity.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090652.setOnClickListener(null);
    view7f090652 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
