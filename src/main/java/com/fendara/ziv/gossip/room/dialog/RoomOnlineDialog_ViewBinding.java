/*
 * Binds RoomOnlineDialog's recycler field to the view with id recycler, and fails if that view is
 * absent or is not a RecyclerView. unbind clears the field and the target, and it throws on a
 * second call.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomOnlineDialog_ViewBinding implements Unbinder {
  private RoomOnlineDialog target;

  public RoomOnlineDialog_ViewBinding(RoomOnlineDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomOnlineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
