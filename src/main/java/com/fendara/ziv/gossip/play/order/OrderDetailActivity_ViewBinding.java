/*
 * Binds the views of the order detail screen to fields of OrderDetailActivity and connects six
 * clickable views to the activity's click handlers. The constructor looks up each view under a
 * source view and stores it in the activity. It also keeps its own reference to every clickable
 * view, so that unbind can later detach those listeners. unbind undoes all of this and may run
 * only once, because a second call throws; after it, every bound field on the activity is null.
 */
package com.fendara.ziv.gossip.play.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are held here rather than read back from the activity, because the back
   * and chat views have no activity field, and unbind clears the activity fields before it removes
   * the listeners.
   */
  private View headClickView;
  private View complainClickView;
  private View leftClickView;
  private View rightClickView;
  private View toolbarBackClickView;
  private View chatClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception if its id is not found under source. The
   * description string names the field or method in that error, so a layout without one of these
   * ids cannot be bound.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.v_progress = Utils.findRequiredView(source, R.id.v_progress, "field 'v_progress'");
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // A scratch variable reused for every view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClickHead'");
    // castView checks that the found view is an ImageView before it is assigned to the typed
    // field.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    headClickView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous debounced
    // click has finished, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHead();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_complain, "field 'v_complain' and method 'onClickComplaint'");
    target.v_complain = view;
    complainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickComplaint();
      }
    });
    target.iv_game_logo = Utils.findRequiredViewAsType(source, R.id.iv_game_logo, "field 'iv_game_logo'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.v_coupon = Utils.findRequiredView(source, R.id.v_coupon, "field 'v_coupon'");
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.v_tip = Utils.findRequiredView(source, R.id.v_tip, "field 'v_tip'");
    target.tv_tip_status = Utils.findRequiredViewAsType(source, R.id.tv_tip_status, "field 'tv_tip_status'", TextView.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_action, "field 'tv_left_action' and method 'onClickLeft'");
    target.tv_left_action = Utils.castView(view, R.id.tv_left_action, "field 'tv_left_action'", TextView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tv_right_action' and method 'onClickRight'");
    target.tv_right_action = Utils.castView(view, R.id.tv_right_action, "field 'tv_right_action'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
    // The back and chat views are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_chat_action, "method 'onClickChat'");
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChat();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after unbind.
    target.v_progress = null;
    target.iv_status = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.v_complain = null;
    target.iv_game_logo = null;
    target.tv_game_name = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.tv_num = null;
    target.tv_order_num = null;
    target.tv_remark = null;
    target.tv_all_money = null;
    target.v_coupon = null;
    target.tv_coupon_money = null;
    target.v_tip = null;
    target.tv_tip_status = null;
    target.tv_tip_content = null;
    target.tv_msg_num = null;
    target.tv_left_action = null;
    target.tv_right_action = null;

    // Removing the listeners means the views no longer reference anonymous listeners that capture
    // the activity.
    headClickView.setOnClickListener(null);
    headClickView = null;
    complainClickView.setOnClickListener(null);
    complainClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
  }
}
