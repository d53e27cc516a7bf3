/*
 * Connects the activity's view fields to views found in a layout, routes clicks on six views to
 * its handler methods, and undoes both on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one looks up each view by id. Views that receive listeners
 * are also kept in this object's own fields, so unbind can remove those listeners after the
 * activity's fields are nulled. unbind works once; a second call throws.
 */
package com.fendara.ziv.gossip.play.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PlaceOrderActivity target;

  /**
   * Each of these six fields keeps a clicked view so unbind can detach its listener: in order,
   * iv_minus, iv_plus, tv_remark, v_coupon, the toolbar back button and v_submit.
   */
  private View view2131296828;

  private View view2131296848;

  private View view2131297733;

  private View view2131297873;

  private View view2131296890;

  private View view2131297952;

  /**
   * Binds against the whole window, so each id may sit anywhere in the activity's current content.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, and the quoted text names
    // the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // For a clickable field, the view is found once, cast for the field, stored for unbind and
    // given a listener that calls the handler. The listener is ButterKnife's debouncing type,
    // which suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'iv_minus' and method 'onClickMinus'");
    target.iv_minus = Utils.castView(view, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'onClickPlus'");
    target.iv_plus = Utils.castView(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlus();
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onClickRemark'");
    target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view2131297733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemark();
      }
    });
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_coupon, "field 'v_coupon' and method 'onSelectCoupon'");
    // v_coupon is declared as a plain View, so no cast is needed.
    target.v_coupon = view;
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCoupon();
      }
    });
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_final_money = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'tv_final_money'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // The back and submit buttons have no field in the activity; only the listener and the stored
    // reference are set.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'clickBack'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickCommit'");
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.iv_head = null;
    target.tv_name = null;
    target.iv_logo = null;
    target.tv_game_name = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.iv_minus = null;
    target.iv_plus = null;
    target.tv_num = null;
    target.tv_remark = null;
    target.tv_all_money = null;
    target.v_coupon = null;
    target.tv_coupon_money = null;
    target.tv_final_money = null;
    target.tv_balance = null;

    // Each listener holds target, so the listeners are removed along with the stored view
    // references.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
  }
}
