/*
 * Binds the fragment's swipe layout, list and permission panel from the inflated view, and wires
 * the open-permission button to onToOpenPermission. unbind undoes every one of these steps.
 */
package com.fendara.ziv.gossip.square.near;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View view2131296889;

  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, and the message names
    // the field.
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_permission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'll_permission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_to_open, "method 'onToOpenPermission'");
    view2131296889 = view;
    // The debouncing listener drops repeated clicks that come in quick succession before calling
    // the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToOpenPermission();
      }
    });
  }

  @Override
  public void unbind() {
    NearFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;
    target.recycler = null;
    target.ll_permission = null;

    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
