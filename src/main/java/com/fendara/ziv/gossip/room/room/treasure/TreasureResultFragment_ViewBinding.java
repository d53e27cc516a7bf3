/*
 * Connects TreasureResultFragment to its inflated layout. It fills rvList and view_action and
 * routes clicks on the four buttons to onClickAction. The four button views are kept so unbind can
 * remove their listeners. Every bound field has to be set here before the fragment uses it, and
 * unbind can run only once.
 */
package com.fendara.ziv.gossip.room.room.treasure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class TreasureResultFragment_ViewBinding implements Unbinder {
  private TreasureResultFragment target;

  private View viewOpen1;
  private View viewOpen10;
  private View viewOpen100;
  private View viewClose;

  public TreasureResultFragment_ViewBinding(final TreasureResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView methods throw when the id is absent from source, naming the field or method
    // in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.view_action = Utils.findRequiredView(source, R.id.view_action, "field 'view_action'");
    view = Utils.findRequiredView(source, R.id.iv_open_1, "method 'onClickAction'");
    viewOpen1 = view;
    // After handling a click, DebouncingOnClickListener ignores further clicks until the main
    // thread runs its reset, so a quick double tap calls onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_10, "method 'onClickAction'");
    viewOpen10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_100, "method 'onClickAction'");
    viewOpen100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickAction'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreasureResultFragment target = this.target;
    // target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting view_action to null is what the fragment's callbacks check before touching the view.
    target.rvList = null;
    target.view_action = null;

    viewOpen1.setOnClickListener(null);
    viewOpen1 = null;
    viewOpen10.setOnClickListener(null);
    viewOpen10 = null;
    viewOpen100.setOnClickListener(null);
    viewOpen100 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
