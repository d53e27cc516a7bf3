/*
 * Handles actions for the broadcaster role, all through the role object taken from the inherited
 * gossipRoom. Tapping an occupied seat opens its user dialog, tapping an unlocked empty seat moves
 * the current user there, and clickDownSeat leaves a seat. sendExpression builds a chat-room text
 * message with empty text whose remote extension carries the sender's profile, role level and
 * expression, then hands it to the role to show. The microphone and music methods pass straight
 * through to the role.
 */
package com.fendara.ziv.gossip.room.role.presenter;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.room.expression.ExpressionBean;
import com.fendara.ziv.gossip.room.model.RoomModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.role.BroadcasterRoomRole;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.room.RoomMainPresenter;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BroadcasterPresenter extends RoomMainPresenter {

    private BroadcasterRoomRole broadcasterRoomRole;
    private RoomMainPresenter presenter;

    public BroadcasterPresenter(RoomMainPresenter presenter) {
        this.presenter = presenter;
        broadcasterRoomRole = gossipRoom.getBroadcasterRoomRole();
    }

    @Override
    public void clickSeat(SeatModel seat) {
        RoomModel room = presenter
                .getRoomModel().getRoom_data();
        if (!TextUtils.isEmpty(seat.getUser_id())) {
            presenter.showUserDialog(seat.getUser_id(), seat);
        } else {
            // A locked seat is ignored. Otherwise the GossipService flag is set before the
            // change-seat request moves the current user to this seat.
            if (!seat.getLocked()) {
                GossipService.positiveSeatOn = true;
                broadcasterRoomRole.changeSeat(room.getRoom_id(), userModel.getUser_id(), seat.getSeat(),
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
    public void clickDownSeat(int seat) {
        RoomModel roomModel = presenter.getRoomModel().getRoom_data();

        // Leaves the given seat as the current user; the seat number is passed on as given, with
        // no range check.
        broadcasterRoomRole.leaveSeat(roomModel.getRoom_id(), userModel.getUser_id(), seat,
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

    @Override
    public void sendExpression(ExpressionBean expressionBean) {
        ExpressionEntity expressionEntity = new ExpressionEntity();
        expressionEntity.setExpressionId(expressionBean.getId());
        // Only type 1 expressions get a type and a rolled number. nextInt(maxNum) + minNum covers
        // minNum to minNum + maxNum - 1, so min 1 and max 6 give 1 to 6. nextInt throws
        // IllegalArgumentException when maxNum is not positive.
        if (expressionBean.getType() == 1) {
            Random random = new Random();
            expressionEntity.setExpressionType(expressionBean.getType());
            expressionEntity.setNum(random.nextInt(expressionBean.getMaxNum()) + expressionBean.getMinNum());
        }

        // The message is addressed to the room's chat id, not its room id, even though the
        // variable is named roomId.
        String roomId = String.valueOf(presenter.getRoomModel().getRoom_data().getChat_id());
        int userLevel;
        // The owner is checked first, so an owner who is also an administrator gets level 1.
        // Anyone who is neither gets 3.
        if (presenter.isOwner()) {
            userLevel = 1;
        } else {
            if (presenter.isAdministrator()) {
                userLevel = 2;
            } else {
                userLevel = 3;
            }
        }

        // The text body is empty, so all of the content travels in the remote extension below.
        ChatRoomMessage chatMsg = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "");
        // Each profile field reads the self user data again from the app component.
        String nickName = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getNickname();
        String userId = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id();
        String user_Id = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId();
        int wealthLevel = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getWealthLevel();
        String icon = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getPic();

        Map<String, Object> remoteExtension = new HashMap<>();
        remoteExtension.put("msg_code", 59999);
        remoteExtension.put("user_id", userId);
        remoteExtension.put("uid", user_Id);
        remoteExtension.put("nickname", nickName);
        remoteExtension.put("head_portrait", icon);
        remoteExtension.put("wealth_level", wealthLevel);
        remoteExtension.put("user_level", userLevel);
        remoteExtension.put("emoji_id", expressionBean.getId());
        // As in RoomRole.sendExpression, the expression with id 20 carries its rolled number.
        if (expressionBean.getId() == 20) {
            remoteExtension.put("emoji_result", expressionEntity.getNum());
        }

        chatMsg.setRemoteExtension(remoteExtension);
        broadcasterRoomRole.showExpression(chatMsg);
    }

    private void changeSeatMicrophone(SeatModel seat, boolean isOpen) {
        // The microphone opens only when isOpen is true and the seat is not voice-locked. A
        // voice-locked seat keeps it closed even when isOpen asks to open it.
        if (!isOpen || seat.getVoiceLocked()) {
            // 关闭麦克风
            broadcasterRoomRole.closeMicrophone();
        } else {
            // 打开麦克风
            broadcasterRoomRole.openMicrophone();
        }
    }

    @Override
    public void openMicrophone() {
        broadcasterRoomRole.openMicrophone();
    }

    @Override
    public void closeMicrophone() {
        broadcasterRoomRole.closeMicrophone();
    }

    /**
     * Unlike the microphone methods, this is not an override; it just passes the call to the role.
     */
    public void stopMusic() {
        broadcasterRoomRole.stopMusic();
    }
}
