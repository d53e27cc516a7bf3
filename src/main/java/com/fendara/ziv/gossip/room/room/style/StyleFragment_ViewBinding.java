/*
 * Finds StyleFragment's three style containers and all sixteen seat views in the inflated layout,
 * assigns them to the fragment's fields, and sets every field back to null on unbind.
 */
package com.fendara.ziv.gossip.room.room.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.widget.RoomSeat;

public class StyleFragment_ViewBinding implements Unbinder {
  private StyleFragment target;

  public StyleFragment_ViewBinding(StyleFragment target, View source) {
    this.target = target;

    // The containers are plain views, so findRequiredView only checks that they exist; the seat
    // lookups also check that each view is a RoomSeat.
    target.style_1 = Utils.findRequiredView(source, R.id.style_1, "field 'style_1'");
    target.style_2 = Utils.findRequiredView(source, R.id.style_2, "field 'style_2'");
    target.style_3 = Utils.findRequiredView(source, R.id.style_3, "field 'style_3'");
    target.styleOne = Utils.findRequiredViewAsType(source, R.id.style_1_seat_1, "field 'styleOne'", RoomSeat.class);
    // Six required lookups in id order; because each one is required, the null filter keeps all
    // six and styleTwo always has six seats.
    target.styleTwo = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.style_2_seat_1, "field 'styleTwo'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_2_seat_2, "field 'styleTwo'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_2_seat_3, "field 'styleTwo'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_2_seat_4, "field 'styleTwo'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_2_seat_5, "field 'styleTwo'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_2_seat_6, "field 'styleTwo'", RoomSeat.class));
    // Same pattern for the third style, giving nine seats from seat 1 to seat 9.
    target.styleThree = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_1, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_2, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_3, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_4, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_5, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_6, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_7, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_8, "field 'styleThree'", RoomSeat.class),
        Utils.findRequiredViewAsType(source, R.id.style_3_seat_9, "field 'styleThree'", RoomSeat.class));
  }

  @Override
  public void unbind() {
    StyleFragment target = this.target;
    // This check stops a double unbind, and target is nulled before the fields so any later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields return to null, so the fragment's getters cannot be used after this point.
    target.style_1 = null;
    target.style_2 = null;
    target.style_3 = null;
    target.styleOne = null;
    target.styleTwo = null;
    target.styleThree = null;
  }
}
