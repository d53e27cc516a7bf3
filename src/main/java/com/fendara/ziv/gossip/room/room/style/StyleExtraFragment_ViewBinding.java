/*
 * Fills StyleExtraFragment's seat list from the inflated layout and sets it back to null on
 * unbind.
 */
package com.fendara.ziv.gossip.room.room.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.widget.RoomSeat;

public class StyleExtraFragment_ViewBinding implements Unbinder {
  private StyleExtraFragment target;

  public StyleExtraFragment_ViewBinding(StyleExtraFragment target, View source) {
    this.target = target;

    // Each of the five views is required and must be a RoomSeat, so the null filter removes
    // nothing and the list always holds five seats, seat 2 through seat 6 in that order.
    target.styleOneExtra = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.style_1_seat_2, "field 'styleOneExtra'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_1_seat_3, "field 'styleOneExtra'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_1_seat_4, "field 'styleOneExtra'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_1_seat_5, "field 'styleOneExtra'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_1_seat_6, "field 'styleOneExtra'", RoomSeat.class));
  }

  @Override
  public void unbind() {
    StyleExtraFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleOneExtra = null;
  }
}
