/*
 * Gives a room administrator a per-seat action menu and turns each chosen item into a request on
 * one of three role objects taken from the inherited gossipRoom. clickSeat builds the menu from
 * the seat's occupant, lock and voice-lock state and hands it to the view. The view then calls
 * handleMenuItemClick with the chosen label, which switches on that same string and calls a
 * private helper or pushOnSeat. handleMenuItemClick reads the room id from the wrapped presenter
 * given to the constructor. Each request reports only failure, as a toast of the callback's
 * message; the success callbacks are empty.
 */
package com.fendara.ziv.gossip.room.role.presenter;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.room.dialog.RoomSeatUpDialog;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.role.AdministratorRoomRole;
import com.fendara.ziv.gossip.room.role.AudienceRoomRole;
import com.fendara.ziv.gossip.room.role.BroadcasterRoomRole;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.room.RoomMainPresenter;
import com.fendara.ziv.gossip.room.room.tab.ActionListener;
import com.fendara.ziv.gossip.room.service.GossipService;

import java.util.ArrayList;
import java.util.List;

public class AdministratorPresenter extends RoomMainPresenter {
    /**
     * These labels are also the switch keys in handleMenuItemClick, so the menu and the dispatch
     * stay in step only while both sides use these constants and each label text is unique.
     */
    public static final String MENU_TIME_USER_INFO = "查看资料";
    public static final String MENU_TIME_GIFT = "赠送礼物";
    public static final String MENU_TIME_SEAT_UP_SELF = "移至此座位";
    public static final String MENU_TIME_SEAT_DOWN_SELF = "下麦旁听";
    public static final String MENU_TIME_SEAT_UP_FORCE = "抱人上麦";
    public static final String MENU_TIME_SEAT_DOWN_FORCE = "抱人下麦";
    public static final String MENU_TIME_SEAT_LOCK = "关闭座位";
    public static final String MENU_TIME_SEAT_UNLOCK = "打开座位";
    public static final String MENU_TIME_SEAT_VOICE_ON = "允许发言";
    public static final String MENU_TIME_SEAT_VOICE_OFF = "禁止发言";

    private final int OP_CODE_SEAT_CLOSE = 0;
    private final int OP_CODE_SEAT_OPEN = 1;

    private AudienceRoomRole audienceRoomRole;
    private BroadcasterRoomRole broadcasterRoomRole;
    private AdministratorRoomRole administratorRoomRole;

    /**
     * The wrapped presenter supplies the room data, the audience check and the user dialog, while
     * gossipRoom, userModel and mView come from this object's own inherited members.
     */
    private RoomMainPresenter presenter;

    public AdministratorPresenter(RoomMainPresenter presenter) {

        this.presenter = presenter;
        // The role objects are fetched once here. Each menu action uses the role that fits the
        // action, not the caller's current role.
        audienceRoomRole = gossipRoom.getAudienceRoomRole();
        broadcasterRoomRole = gossipRoom.getBroadcasterRoomRole();
        administratorRoomRole = gossipRoom.getAdministratorRoomRole();
    }

    @Override
    public void clickSeat(SeatModel seat) {
        List<String> menuList = new ArrayList<>();

        // An occupied seat offers profile and gift, plus one way down: leaving if the occupant is
        // the current user, or forcing the occupant off otherwise. An empty seat offers moving
        // yourself there or pulling someone up.
        if (!TextUtils.isEmpty(seat.getUser_id())) {
            menuList.add(MENU_TIME_USER_INFO);
            menuList.add(MENU_TIME_GIFT);

            if (TextUtils.equals(userModel.getUser_id(), seat.getUser_id())) {
                menuList.add(MENU_TIME_SEAT_DOWN_SELF);
            } else {
                menuList.add(MENU_TIME_SEAT_DOWN_FORCE);
            }
        } else {
            menuList.add(MENU_TIME_SEAT_UP_SELF);
            menuList.add(MENU_TIME_SEAT_UP_FORCE);
        }

        // The lock and voice items are always added and offer the opposite of the current state,
        // so the menu always has four items. For example, an empty, unlocked, unmuted seat gives
        // UP_SELF, UP_FORCE, SEAT_LOCK, VOICE_OFF.
        if (seat.getLocked()) {
            menuList.add(MENU_TIME_SEAT_UNLOCK);
        } else {
            menuList.add(MENU_TIME_SEAT_LOCK);
        }

        if (seat.getVoiceLocked()) {
            menuList.add(MENU_TIME_SEAT_VOICE_ON);
        } else {
            menuList.add(MENU_TIME_SEAT_VOICE_OFF);
        }

        mView.showSeatAdminMenu(menuList, seat);

    }

    @Override
    public void handleMenuItemClick(String item, final SeatModel me) {
        // me is the target seat of the menu, and its occupant may be someone other than the
        // current user. A label that matches no case does nothing.
        final String roomId = presenter
                .getRoomModel().getRoom_data().getRoom_id();
        switch (item) {
            case MENU_TIME_USER_INFO:
                // 查看用户信息
                presenter.showUserDialog(me.getUser_id(), me);
                break;
            case MENU_TIME_GIFT:
                // 赠送礼物
                mView.openGiftWin(me);
                break;
            case MENU_TIME_SEAT_UP_SELF:
                // 上麦
                if (presenter.isAudience()) {
                    upSeatSelf(
                            roomId,
                            me.getSeat()
                    );
                } else {
                    changeSeat(
                            roomId,
                            me.getSeat()
                    );
                }

                break;
            case MENU_TIME_SEAT_DOWN_SELF:
                // 下麦
                downSelf(
                        roomId,
                        me.getUser_id(),
                        me.getSeat());
                break;
            case MENU_TIME_SEAT_UP_FORCE:
                // 强制上麦
                RoomSeatUpDialog dialog = RoomSeatUpDialog.newInstance(roomId,
                        mView.getSeatUserIds());
                dialog.setActionListener(new ActionListener() {
                    @Override
                    public void clickUser(String uid) {
                        pushOnSeat(
                                roomId,
                                uid,
                                me.getSeat()
                        );
                    }
                });
                mView.showDialog(dialog);
                break;
            case MENU_TIME_SEAT_DOWN_FORCE:
                // 强制下麦
                downSeat(
                        roomId,
                        me.getUser_id(),
                        me.getSeat());
                break;
            case MENU_TIME_SEAT_UNLOCK:
                // 打开座位
                changeSeatStatus(
                        roomId,
                        me.getSeat(),
                        1);
                break;
            case MENU_TIME_SEAT_LOCK:
                // 关闭座位
                changeSeatStatus(
                        roomId,
                        me.getSeat(),
                        0);
                break;
            case MENU_TIME_SEAT_VOICE_ON:
                // 允许发言
                changeSeatVoiceStatus(
                        roomId,
                        me.getSeat(),
                        1);
                break;
            case MENU_TIME_SEAT_VOICE_OFF:
                // 禁止发言
                changeSeatVoiceStatus(
                        roomId,
                        me.getSeat(),
                        0);
                break;
        }
    }

    /**
     * Forces another user off the given seat through the administrator role; downSelf handles
     * leaving one's own seat.
     */
    private void downSeat(final String roomId, final String uid, final int seat) {

        administratorRoomRole.downSeat(roomId, uid, seat,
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

    /**
     * Leaves the seat through the broadcaster role's leaveSeat, with the caller's own id as uid.
     */
    private void downSelf(final String roomId, final String uid, final int seat) {

        broadcasterRoomRole.leaveSeat(roomId, uid, seat,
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

    /**
     * 推人上麦
     *
     * @param roomId 房间id
     * @param uid    推人上麦的用户id
     * @param seat   座位
     */
    @Override
    public void pushOnSeat(String roomId, final String uid, int seat) {

        // Runs when a user is picked in the force-up dialog. Unlike upSeatSelf, it does not set
        // GossipService.positiveSeatOn.
        administratorRoomRole.upSeat(roomId, uid, seat,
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

    private void upSeatSelf(final String roomId, final int seat) {

        // The static flag is set before the request is sent. Nothing in this class clears it, so
        // it stays true even when the request fails.
        GossipService.positiveSeatOn = true;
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

    private void changeSeat(final String roomId,
                            final int seat) {

        // Sets the same flag as upSeatSelf, then moves the current user to the seat through the
        // broadcaster role.
        GossipService.positiveSeatOn = true;
        broadcasterRoomRole.changeSeat(roomId, userModel.getUser_id(), seat,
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

    /**
     * 管理员控制座位打开关闭
     *
     * @param roomId
     * @param seat   座位号
     * @param opCode 0 关闭座位 1 打开坐位
     */
    private void changeSeatStatus(String roomId, int seat, int opCode) {

        // Goes through the administrator role with the opCode unchanged; only the failure path
        // gives feedback.
        administratorRoomRole.changeSeatStatus(roomId, seat, opCode,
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


    /**
     * 管理员控制座位语音
     *
     * @param roomId
     * @param seat
     * @param opCode 0 禁止发言 1 取消禁止发言
     */
    private void changeSeatVoiceStatus(String roomId, int seat, int opCode) {

        // Like changeSeatStatus, this goes through the administrator role and gives feedback only
        // on failure.
        administratorRoomRole.changeSeatVoiceStatus(roomId, seat, opCode,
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
