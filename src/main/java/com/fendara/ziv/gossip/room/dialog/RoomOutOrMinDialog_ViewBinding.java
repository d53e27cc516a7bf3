/*
 * Connects a RoomOutOrMinDialog's two tap targets to it: v_out calls onClickMove and v_min calls
 * onClickUp, each through a debounced listener. No dialog fields are bound, so unbind only clears
 * the target and the two listeners. It throws if called a second time.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomOutOrMinDialog_ViewBinding implements Unbinder {
  private RoomOutOrMinDialog target;

  private View vOutView;

  private View vMinView;

  public RoomOutOrMinDialog_ViewBinding(RoomOutOrMinDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_out, "method 'onClickMove'");
    vOutView = view;
    // The debounce ignores a quick second tap on either view until the main thread resets it, so
    // one fast double tap does not send two callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMove();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_min, "method 'onClickUp'");
    vMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUp();
      }
    });
  }

  @Override
  public void unbind() {
    RoomOutOrMinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    vOutView.setOnClickListener(null);
    vOutView = null;
    vMinView.setOnClickListener(null);
    vMinView = null;
  }
}
