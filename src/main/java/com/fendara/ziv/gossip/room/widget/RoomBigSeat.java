/*
 * Larger seat variant that changes only the inflated layout, so all binding and drawing comes from
 * RoomSeat. widget_room_seat_big must therefore provide every view id that RoomSeat.init looks up.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fendara.ziv.gossip.R;

/**
 * 大号麦位布局
 */
public class RoomBigSeat extends RoomSeat {

    public RoomBigSeat(Context context) {
        super(context);
    }

    public RoomBigSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomBigSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_room_seat_big;
    }
}
