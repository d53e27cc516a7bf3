/*
 * Guest seat variant that keeps RoomSeat's binding and redraws the head and name differently from
 * the shared seatModel. An occupied seat shows the portrait and frame. An empty one shows the
 * locked image or the guest placeholder, never the seat-1 image.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fendara.ziv.gossip.R;

/**
 *  嘉宾位
 */
public class RoomGuestSeat extends RoomSeat {

    public RoomGuestSeat(Context context) {
        super(context);
    }

    public RoomGuestSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomGuestSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setHeadImg() {
        if (!TextUtils.isEmpty(seatModel.getUser_id())) {
            setImg(seatModel.getHead_portrait(), seatModel.getHead_frame_uri());
        } else if (seatModel.getLocked()) {
            setImg(R.mipmap.ic_room_seat_locked, null);
        } else{
            setImg(R.mipmap.ic_room_seat_guest_empty, null);
        }
    }

    @Override
    protected void setNameView() {
        // The seat number is always hidden here. A locked seat shows the fixed label even when a
        // user id is set.
        tv_seat_show.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(seatModel.getUser_id()) && !seatModel.getLocked()) {
            tv_user_name.setText(seatModel.getNickname());
        } else {
            tv_user_name.setText("嘉宾");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_room_seat_guest;
    }
}
