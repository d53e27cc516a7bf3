/*
 * Connects DynamicMsgActivity's view fields and its back-button click to views found in a layout,
 * and undoes that in unbind. It must be constructed after the layout is set, and unbind can run
 * only once.
 */
package com.fendara.ziv.gossip.message.dyn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class DynamicMsgActivity_ViewBinding implements Unbinder {
  private DynamicMsgActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f09027a;

  public DynamicMsgActivity_ViewBinding(DynamicMsgActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicMsgActivity_ViewBinding(final DynamicMsgActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails here with an error naming the field.
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicMsgActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;
    target.recycler = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
