/*
 * Seat view for the room owner that reuses RoomSeat's layout inflation and rendering but has its
 * own copy rules and charm flag. initSeatModel copies the incoming model, tracks is_online, forces
 * seat and voice state to 1 and redraws. setOnline and setHeadImg(String) each change one field
 * and redraw only the head. The charm text follows the owner-specific display flag from
 * gossipRoom.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.SeatModel;

public class OwnerSeat extends RoomSeat {

    public OwnerSeat(Context context) {
        super(context);
    }

    public OwnerSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OwnerSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initSeatModel(SeatModel seatModel) {
        if (seatModel == null) {
            return;
        }
        this.seatModel.setSeat(seatModel.getSeat());
        this.seatModel.setUser_id(seatModel.getUser_id());
        this.seatModel.setNickname(seatModel.getNickname());
        this.seatModel.setHead_portrait(seatModel.getHead_portrait());
        this.seatModel.setIs_online(seatModel.getIs_online());
        this.seatModel.setSeat_state(1);
        this.seatModel.setVoice_state(1);
        upDateView();
        upDateCharm(seatModel.getSeat_charm());
    }

    @Override
    public void upDateCharm(int seat_charm) {
        seatModel.setSeat_charm(seat_charm);
        // Reads isOwnerSeatCharmDisplay rather than the flag the other seats use.
        showCharm(gossipRoom.isOwnerSeatCharmDisplay());
    }

    @Override
    protected void setHeadImg() {
        // There is no placeholder branch, so an empty owner seat keeps whatever image it last
        // showed.
        if (!TextUtils.isEmpty(seatModel.getUser_id())) {
            setImg(seatModel.getHead_portrait(), null);
        }
    }

    public void setHeadImg(String head_portrait) {
        seatModel.setHead_portrait(head_portrait);
        setImg(head_portrait, null);
    }

    public void setOnline(boolean is_online) {
        seatModel.setIs_online(is_online ? 1 : 0);
        setHeadImg();
    }

    private void setGrayHeadView(String head_portrait) {
    }

    @Override
    public View getNameView() {
        // Callers of getNameView must handle null for the owner seat.
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_room_seat_owner;
    }
}
