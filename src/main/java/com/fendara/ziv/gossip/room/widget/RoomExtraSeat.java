/*
 * Compact seat variant that changes only the inflated layout; binding and drawing come from
 * RoomSeat. widget_room_seat_lite must provide every view id that RoomSeat.init looks up.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fendara.ziv.gossip.R;

/**
 *  精简麦位布局
 */
public class RoomExtraSeat extends RoomSeat {

    public RoomExtraSeat(Context context) {
        super(context);
    }

    public RoomExtraSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomExtraSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_room_seat_lite;
    }

}
