/*
 * Handles seat taps for the audience role. Tapping an occupied seat opens its user dialog through
 * the wrapped presenter, and tapping an unlocked empty seat sends an up-seat request for the
 * current user through the audience role. clickUpSeat sends the same request for a given seat
 * number. Failures show as a toast; success does nothing here.
 */
package com.fendara.ziv.gossip.room.role.presenter;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.room.model.RoomModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.role.AudienceRoomRole;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.room.RoomMainPresenter;
import com.fendara.ziv.gossip.room.service.GossipService;

public class AudiencePresenter extends RoomMainPresenter {

    private AudienceRoomRole audienceRoomRole;
    private RoomMainPresenter presenter;

    public AudiencePresenter(RoomMainPresenter presenter) {

        this.presenter = presenter;
        audienceRoomRole = gossipRoom.getAudienceRoomRole();
    }

    @Override
    public void clickSeat(SeatModel seat) {
        RoomModel room = presenter
                .getRoomModel().getRoom_data();
        if (!TextUtils.isEmpty(seat.getUser_id())) {
            presenter.showUserDialog(seat.getUser_id(), seat);
        } else {
            // A locked empty seat is ignored without any message. Otherwise the GossipService flag
            // is set before the request is sent; clickUpSeat does not set it.
            if (!seat.getLocked()) {
                GossipService.positiveSeatOn = true;
                audienceRoomRole.upSeat(room.getRoom_id(), seat.getSeat(), userModel.getUser_id(),
                        new RequestCallback<NetResult>() {
                            @Override
                            public void onSuccess(NetResult param) {

                            }

                            @Override
                            public void onFailure(int code, String msg, Throwable t) {
                                ToastHelper.showMsg(msg);
                            }
                        });
            }
        }
    }

    @Override
    public void clickUpSeat(int seat) {
        RoomModel roomModel = presenter.getRoomModel().getRoom_data();
        // A negative seat number returns early and sends nothing, so -1 is ignored while 0 is
        // still sent.
        if (seat < 0) return;
        String roomId = roomModel.getRoom_id();
        audienceRoomRole.upSeat(roomId, seat, userModel.getUser_id(),
                new RequestCallback<NetResult>() {
                    @Override
                    public void onSuccess(NetResult param) {

                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {
                        ToastHelper.showMsg(msg);
                    }
                });
    }
}
