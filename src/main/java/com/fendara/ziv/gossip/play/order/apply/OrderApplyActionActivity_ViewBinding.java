/*
 * Binds the activity's nine views by id and connects the back and commit views to onClickBack and
 * onClickCommit. The constructor throws if any id is missing or has the wrong type. unbind sets
 * the fields to null and detaches both click listeners. The two stored view fields exist only so
 * that those listeners can be removed later.
 */
package com.fendara.ziv.gossip.play.order.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class OrderApplyActionActivity_ViewBinding implements Unbinder {
  private OrderApplyActionActivity target;

  /**
   * Kept so that unbind can clear this view's click listener.
   */
  private View viewCommit;

  private View viewToolbarBack;

  /**
   * Looks up views from the window's decor view, which contains the activity's whole layout.
   */
  public OrderApplyActionActivity_ViewBinding(OrderApplyActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyActionActivity_ViewBinding(final OrderApplyActionActivity target, View source) {
    this.target = target;

    View view;
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
    target.iv_game_logo = Utils.findRequiredViewAsType(source, R.id.iv_game_logo, "field 'iv_game_logo'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    // Both clicks go through DebouncingOnClickListener, which suppresses a rapid second click.
    // This keeps a double tap from calling onClickCommit twice in a row.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyActionActivity target = this.target;
    // A repeated unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.iv_game_logo = null;
    target.tv_game_name = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.tv_num = null;
    target.tv_order_num = null;
    target.tv_create_time = null;
    target.tv_all_money = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
