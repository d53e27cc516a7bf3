/*
 * Finds the fragment's recycler and swipe-refresh views by id in the inflated root and assigns
 * them to its fields. The lookup fails if either view is missing or of the wrong type. unbind
 * clears both fields and drops the fragment reference.
 */
package com.fendara.ziv.gossip.user.personpage.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class GiftWallFragment_ViewBinding implements Unbinder {
  private GiftWallFragment target;

  public GiftWallFragment_ViewBinding(GiftWallFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftWallFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sw_refresh = null;
  }
}
