/*
 * Looks up RoomSeatUpDialog's required recycler view in the inflated layout and clears it again on
 * unbind, which may run only once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomSeatUpDialog_ViewBinding implements Unbinder {
  private RoomSeatUpDialog target;

  @UiThread
  public RoomSeatUpDialog_ViewBinding(RoomSeatUpDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSeatUpDialog target = this.target;
    // target is nulled first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
