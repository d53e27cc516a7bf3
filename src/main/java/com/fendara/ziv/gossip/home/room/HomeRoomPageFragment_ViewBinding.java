/*
 * Looks up HomeRoomPageFragment's refresh layout and recycler view in the inflated layout, and
 * fails at once if either id is absent or has another type. unbind nulls both fields.
 */
package com.fendara.ziv.gossip.home.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class HomeRoomPageFragment_ViewBinding implements Unbinder {
  private HomeRoomPageFragment target;

  public HomeRoomPageFragment_ViewBinding(HomeRoomPageFragment target, View source) {
    this.target = target;

    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRoomPageFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;
    target.recycler = null;

  }
}
