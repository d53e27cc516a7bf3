/*
 * Static helpers for the room feature: the bundle keys RoomActivity reads, launchers that build
 * those bundles, lookups of the user's own room, and builders for lists of empty seats.
 */
package com.fendara.ziv.gossip.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.setting.RoomCreateActivity;
import com.fendara.ziv.gossip.room.window.RoomTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间相关 Helper
 */
public class RoomHelper {
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    public static final String EXTRA_ROOM_PWD = "EXTRA_ROOM_PWD";
    public static final String EXTRA_ROOM_FROM = "EXTRA_ROOM_FROM";
    public static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";

    /**
     * Set true when RoomActivity sets up its view, and false when it finishes or goes back.
     */
    public static boolean VIEW_CAN_SEE = false;

    public static int ROOM_SEAT_NUM = 8;//房间座位数量

    /** 进入房间 */
    public static void gotoRoom(Context context, String roomId, int roomFrom) {
        // When the user's y_mode is 1, entry is refused with a notice. The notice is a dialog if
        // the context can host one, otherwise a toast.
        if (AppInject.getAppComponent().getAppViewModel().getSelfUserData().getY_mode() == 1) {
            if (context instanceof FragmentActivity) {
                NoticeDialog noticeDialog = NoticeDialog.newInstance("为落实未成年人保护，您当前不可进入聊天室，注意主动进房间与去找他进房间");
                FragmentHelper.showDialog(noticeDialog, ((FragmentActivity) context).getSupportFragmentManager());
            } else {
                ToastHelper.showMessage("为落实未成年人保护，您当前不可进入聊天室，注意主动进房间与去找他进房间");
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ROOM_ID, roomId);
        bundle.putInt(EXTRA_ROOM_FROM, roomFrom);
        RoomTitleBean roomTitleBean = GossipService.getCurrentRoomInfo();
        // The stored password is reused only when the service's current room is the one being
        // opened.
        if (roomTitleBean != null) {
            if (roomTitleBean.getRoomId().equals(roomId)) {
                bundle.putString(EXTRA_ROOM_PWD, roomTitleBean.getPassword());
            }
        }
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        // Needed because context may be a service or application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 带密码进入 */
    public static void gotoRoomWithPwd(Context context, String roomId, String roomPwd) {
        // Unlike gotoRoom, this skips the y_mode check and the source extra.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ROOM_ID, roomId);
        bundle.putString(EXTRA_ROOM_PWD, roomPwd);
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 进入我的房间 */
    public static void goToMyRoom(Context context) {

        LoginModel loginModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        // Goes to the user's own room only when its id matches GossipService.lastRoomId; otherwise
        // it opens room creation. If both ids are null, TextUtils.equals treats them as equal and
        // gotoRoom receives null.
        if (TextUtils.equals(loginModel.getRoom_id(), GossipService.lastRoomId)) {
            gotoRoom(context, loginModel.getRoom_id(), 1);
        } else {
            RoomCreateActivity.start(context);
        }
    }

    public static String getMyRoomId() {
        LoginModel loginModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        return loginModel.getRoom_id();
    }

    /**
     * 座位处理
     */
    public static List<SeatModel> getEmptySeatList(int choiceSeat) {
        // Seats are numbered from 1. choiceSeat == 1 gives nine seats, 1 to 9; any other value
        // gives six.
        List<SeatModel> list = new ArrayList<>();
        list.add(getEmptySeat(1));
        list.add(getEmptySeat(2));
        list.add(getEmptySeat(3));
        list.add(getEmptySeat(4));
        list.add(getEmptySeat(5));
        list.add(getEmptySeat(6));
        if (choiceSeat == 1) {
            list.add(getEmptySeat(7));
            list.add(getEmptySeat(8));
            list.add(getEmptySeat(9));
        }
        return list;
    }

    private static SeatModel getEmptySeat(int seatLocation) {
        // Each seat takes its number from seatLocation, and both its seat and voice states are set
        // to 1.
        SeatModel model = new SeatModel();
        model.setSeat(seatLocation);
        model.setSeat_state(1);
        model.setVoice_state(1);
        return model;
    }
}
