/*
 * ButterKnife binding that finds the refresh layout and recycler view by id in the given root and
 * assigns them to the fragment's fields, failing if either is missing or of the wrong type. unbind
 * clears those fields and may run only once; a second call throws IllegalStateException.
 */
package com.fendara.ziv.gossip.home.homepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class HomeActFragment_ViewBinding implements Unbinder {
  private HomeActFragment target;

  public HomeActFragment_ViewBinding(HomeActFragment target, View source) {
    this.target = target;

    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;
    target.recycler = null;
  }
}
