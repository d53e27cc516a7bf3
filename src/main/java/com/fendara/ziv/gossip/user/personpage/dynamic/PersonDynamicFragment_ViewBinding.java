/*
 * Finds the fragment's swipe-refresh and list views by id in the inflated view and assigns them to
 * its fields, failing if either is missing or has the wrong type. unbind nulls both fields again.
 */
package com.fendara.ziv.gossip.user.personpage.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PersonDynamicFragment_ViewBinding implements Unbinder {
  private PersonDynamicFragment target;

  public PersonDynamicFragment_ViewBinding(PersonDynamicFragment target, View source) {
    this.target = target;

    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonDynamicFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;
    target.recycler = null;
  }
}
