/*
 * Connects OrderComplaintActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field, then hooks the back and commit buttons to onClickBack
 * and onClickCommit. unbind reverses this by nulling the fields and detaching both click
 * listeners, and it can run only once per binding.
 */
package com.fendara.ziv.gossip.play.order.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class OrderComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this serves as the marker that the bindings are already cleared.
   */
  private OrderComplaintActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f09027a;

  /**
   * Kept so unbind can remove the commit button's listener.
   */
  private View view7f090523;

  public OrderComplaintActivity_ViewBinding(OrderComplaintActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderComplaintActivity_ViewBinding(final OrderComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in the message.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_game_logo = Utils.findRequiredViewAsType(source, R.id.iv_game_logo, "field 'iv_game_logo'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.et_extra_content = Utils.findRequiredViewAsType(source, R.id.et_extra_content, "field 'et_extra_content'", EditText.class);
    target.tv_extra_num = Utils.findRequiredViewAsType(source, R.id.tv_extra_num, "field 'tv_extra_num'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    // Clicks go through DebouncingOnClickListener, which drops further clicks until the current
    // one's frame has passed, limiting duplicate back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
    view7f090523 = view;
    // The same debouncing applies to commit and cuts down repeat submissions from quick double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    OrderComplaintActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.iv_game_logo = null;
    target.tv_user_name = null;
    target.tv_game_name = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.tv_num = null;
    target.tv_order_time = null;
    target.tv_order_num = null;
    target.recycler_type = null;
    target.recycler_pic = null;
    target.et_extra_content = null;
    target.tv_extra_num = null;
    target.et_contact = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity through the anonymous click listeners.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
  }
}
