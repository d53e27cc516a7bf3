/*
 * Binds the blacklist dialog's recycler field and sends taps on the cancel view to onClickCancel.
 * It throws if either id is missing from the layout. unbind clears the field and the listener and
 * throws if called a second time.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomBlackListDialog_ViewBinding implements Unbinder {
  private RoomBlackListDialog target;

  private View vCancelView;

  public RoomBlackListDialog_ViewBinding(final RoomBlackListDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    vCancelView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so the dialog is dismissed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RoomBlackListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    vCancelView.setOnClickListener(null);
    vCancelView = null;
  }
}
