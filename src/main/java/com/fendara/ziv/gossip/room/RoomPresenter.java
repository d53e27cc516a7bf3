/*
 * Drives the room screen by entering, leaving and switching voice rooms through the injected
 * GossipRoom, then reporting each outcome to the view. enterRoom handles a missing login or
 * microphone permission, leaves a different current room, then calls enterGossipRoom. Its success
 * copies room flags into GossipRoom and starts two RxBus observers. Theme, entry-failure and
 * activity events are moved to the main thread, and their subscriptions are kept in
 * getDisposable(). Any exit failure shows the reason and finishes the view.
 */
package com.fendara.ziv.gossip.room;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.zego.CheckAudioPermission;
import com.fendara.ziv.gossip.home.flipped.FlippedDialog;
import com.fendara.ziv.gossip.home.flipped.RoomActiveEvent;
import com.fendara.ziv.gossip.home.flipped.RoomShowActiveDialog;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.msg.RoomThemeEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.service.EnterRoomFailedMsg;
import com.fendara.ziv.gossip.room.service.GossipService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class RoomPresenter extends AppPresenter<RoomContract.View> implements RoomContract.Presenter {

    private GossipRoom gossipRoom;
    /**
     * Read once at construction; when it is null, enterRoom closes the view without sending any
     * request.
     */
    private UserModel loginUser;
    private RoomRepository roomRepository;

    @Inject
    public RoomPresenter(GossipRoom gossipRoom) {
        this.gossipRoom = gossipRoom;
        this.loginUser = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        roomRepository = AppInject.getAppComponent().getRoomRepository();
    }

    /**
     * Listens for RoomThemeEntity events for the presenter's whole life, not per room, and passes
     * only the body's background URI to the view.
     */
    @Override
    protected void init() {
        super.init();
        Disposable disposable = RxBus.getInstance().toObservable(RoomThemeEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomThemeEntity>() {
                    @Override
                    public void accept(RoomThemeEntity roomThemeEntity) throws Exception {
                        mView.updateRoomTheme(roomThemeEntity.getBody().getBackground_uri());
                    }
                });
        getDisposable().add(disposable);
    }

    /**
     * Example: current room "A" and requested "B" runs exitRoom("A"), and only its success calls
     * enterGossipRoom("B"). A current room of "B" with "B" requested, or no current room, calls
     * enterGossipRoom directly.
     */
    @Override
    public void enterRoom(String roomId, String roomPwd, int roomFrom) {
        if (loginUser == null) {
            mView.finish();
            return;
        }

        // With no room open, exitAudioRoom runs first and microphone permission is checked;
        // without permission the view is told and no entry request is made.
        if (gossipRoom.getCurrentRoomId() == null) {
            gossipRoom.exitAudioRoom();
            if (!CheckAudioPermission.isHasPermission()) {
                mView.onAudioMICFail();
                return;
            }
        }
        // 进入房间不为空，不是当前房间
        if (gossipRoom.getCurrentRoomId() != null && !gossipRoom.getCurrentRoomId().equals(roomId)) {
            // Leaving must finish before entering; a failed exit shows the reason and closes the
            // view instead of entering the new room.
            gossipRoom.exitRoom(gossipRoom.getCurrentRoomId(), new RequestCallback<NetResult>() {
                @Override
                public void onSuccess(NetResult param) {
                    enterGossipRoom(roomId, roomPwd, roomFrom);
                }

                @Override
                public void onFailure(int code, String reason, Throwable exception) {
                    ToastHelper.showMsg(reason);
                    mView.finish();
                }
            });
        } else {
            enterGossipRoom(roomId, roomPwd, roomFrom);
        }
    }

    /**
     * On success, the charm-display flags and the box, lucky-gift, lucky-bag and heart messages
     * from room_data are stored on GossipRoom before onEnterRoom, so the view can read the new
     * values there.
     */
    private void enterGossipRoom(String roomId, String roomPwd, int roomFrom) {
        gossipRoom.enterRoom(roomId, roomPwd, roomFrom, new RequestCallback<RoomPageModel>() {
            @Override
            public void onSuccess(RoomPageModel param) {
                gossipRoom.setOwnerSeatCharmDisplay(param.getRoom_data().isOwnerCharmDisplay());
                gossipRoom.setSeatCharmDisplay(param.getRoom_data().isSeatCharmDisplay());

                gossipRoom.setBox_msg(param.getRoom_data().getBox_msg());
                gossipRoom.setLucky_gift_msg(param.getRoom_data().getLucky_gift_msg());
                gossipRoom.setLucky_bag_msg(param.getRoom_data().getLucky_bag_msg());
                gossipRoom.setHeart_msg(param.getRoom_data().getHeart_msg());
                mView.onEnterRoom(param);
                // 保存最后点击的房间 ID
                GossipService.lastRoomId = roomId;
                // The failure observer is bound to the room id from the response, not the
                // requested id, and both observers are registered again on every successful entry.
                observeEnterRoomFailedMsg(param.getRoom_data().getRoom_id());

                observeH5Active();
            }

            @Override
            public void onFailure(int code, String reason, Throwable exception) {
                // Failure code 10041 keeps the screen open and shows the password dialog; every
                // other failure shows the reason and finishes.
                if (code == 10041) {
                    mView.showPasswordInputDialog();
                } else {
                    ToastHelper.showMsg(reason);
                    mView.finish();
                }
            }
        });
    }

    @Override
    public void onExit() {
        mView.doExit();
    }

    /**
     * A failed exit still finishes the view after showing the reason.
     */
    @Override
    public void exitRoom(String roomId) {
        gossipRoom.exitRoom(roomId, new RequestCallback<NetResult>() {
            @Override
            public void onSuccess(NetResult param) {
                mView.onExitRoom();
            }

            @Override
            public void onFailure(int code, String reason, Throwable exception) {
                ToastHelper.showMsg(reason);
                mView.finish();
            }
        });
    }

    /**
     * Leaves roomId and hands newRoomId to the view on success; the presenter does not enter the
     * new room itself.
     */
    @Override
    public void exitThenEnterRoom(String roomId, String newRoomId) {
        gossipRoom.exitRoom(roomId, new RequestCallback<NetResult>() {
            @Override
            public void onSuccess(NetResult param) {
                mView.onExitEnterRoom(newRoomId);
            }

            @Override
            public void onFailure(int code, String reason, Throwable exception) {
                ToastHelper.showMsg(reason);
                mView.finish();
            }
        });
    }

    /**
     * Whatever failure code the message carries, the toast is shown and the room is left through
     * exitRoom, whose callback then exits or finishes the view.
     */
    private void observeEnterRoomFailedMsg(String roomId) {
        Disposable disposable = RxBus.getInstance().toObservable(EnterRoomFailedMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EnterRoomFailedMsg>() {
                    @Override
                    public void accept(EnterRoomFailedMsg enterRoomFailedMsg) {
                        // 登录 im 失败
                        if (enterRoomFailedMsg.getImFailedCode() != 0) {
                            enterRoomFailedMsg.getImFailedCode();
                        } else if (enterRoomFailedMsg.getAvFailedCode()!=0) {// 登录 av 失败
                            enterRoomFailedMsg.getAvFailedCode();
                        }
                        ToastHelper.showMsg("进入房间失败，请重启应用后再进入。");
                        RoomPresenter.this.exitRoom(roomId);
                    }
                });


        getDisposable().add(disposable);
    }

    /**
     * Shows the activity dialog on each RoomActiveEvent, but only while
     * FlippedDialog.into_room_url is non-empty; a null or empty URL ignores the event.
     */
    private void observeH5Active() {
        Disposable disposable = RxBus.getInstance().toObservable(RoomActiveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomActiveEvent>() {
                    @Override
                    public void accept(RoomActiveEvent event) throws Exception {
                        if (!TextUtils.isEmpty(FlippedDialog.into_room_url)) {
                            mView.showDialog(RoomShowActiveDialog.newInstance());
                        }
                    }
                });

        getDisposable().add(disposable);
    }
}
