/*
 * Holds the app-wide state of the current voice room and drives entering and leaving it. enterRoom
 * runs EnterRoomTask. On success it saves the room info and posts an ENTER_ROOM ServiceEvent on
 * RxBus before it calls the callback. exitRoom runs ExitRoomTask when someone is logged in, and in
 * every path it posts EXIT_ROOM. The class also hands out new role objects, keeps a shared chat
 * history list, and stores display flags and gift-message settings for other code to read and
 * write.
 */
package com.fendara.ziv.gossip.room.role;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper;
import com.fendara.ziv.gossip.room.domain.EnterRoomTask;
import com.fendara.ziv.gossip.room.domain.ExitRoomTask;
import com.fendara.ziv.gossip.room.model.RoomMasterModel;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.service.EnterRoomParams;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.service.ServiceEvent;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import retrofit2.HttpException;

@PerApp
public class GossipRoom {
    /**
     * The single history list behind pullRoomHistoryMsg, addRoomHistoryMsg and
     * clearRoomHistoryMsg. It is created as a LimitedQueue with 150.
     */
    private List<CustomAttachment> roomMsgList = new LimitedQueue<>(150); // 保存当前聊天的消息记录
    private EnterRoomTask enterRoomTask;
    private ExitRoomTask exitRoomTask;
    /**
     * Passed to every DefObserver built here, so the enter and exit subscriptions share this one
     * container.
     */
    private CompositeDisposable disposable;
    private ZegoAudioHelper audioHelper;

    @Inject
    public GossipRoom(EnterRoomTask enterRoomTask, ExitRoomTask exitRoomTask) {
        this.enterRoomTask = enterRoomTask;
        this.exitRoomTask = exitRoomTask;
        disposable = new CompositeDisposable();
        // audioHelper is fetched from the app component, not injected. It must exist before this
        // constructor runs.
        audioHelper = AppInject.getAppComponent().getZegoAudioHelper();
    }

    public String getCurrentRoomId(){
        return audioHelper.getCurrentRoomId();
    }

    /**
     * Each getter builds a new role object on every call. Nothing is cached, so two calls return
     * two separate instances.
     */
    public AudienceRoomRole getAudienceRoomRole() {
        return new AudienceRoomRole();
    }

    public BroadcasterRoomRole getBroadcasterRoomRole() {
        return new BroadcasterRoomRole();
    }

    public OwnerRoomRole getOwnerRoomRole() {
        return new OwnerRoomRole();
    }

    public AdministratorRoomRole getAdministratorRoomRole() {
        return new AdministratorRoomRole();
    }

    /**
     * 进入房间
     *
     * @param roomId
     * @param roomPwd
     */
    public void enterRoom(String roomId, final String roomPwd, int entrance, final RequestCallback<RoomPageModel> callback) {
        // entrance is passed to EnterRoomTask along with the room id and password. Its meaning is
        // left to the task.
        EnterRoomTask.RequestValues models = new EnterRoomTask.RequestValues(roomId, roomPwd, entrance);
        enterRoomTask.execute(models, new DefObserver<RoomPageModel>(disposable) {
            @Override
            public void onNext(RoomPageModel model) {
                // Service setup runs before the callback, so ENTER_ROOM has already been posted
                // when the caller hears of success. callback may be null, and then only the
                // service side effect happens.
                enterRoomService(model, roomPwd);
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The super call runs DefObserver's own error handling first. After that, the
                // error is turned into a (code, message) pair for the caller.
                super.onError(e);
                e.printStackTrace();

                // Only an ApiException keeps a server code. Any other error reports -1. For
                // example, a SocketTimeoutException gives (-1, "网络超时"), and an HttpException gets
                // its own message appended to "网络响应异常".
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    if (callback != null) {
                        callback.onFailure(exception.getCode(), exception.getMessage(), e);
                    }
                } else {
                    if (callback != null) {
                        if (e instanceof UnknownHostException) {
                            callback.onFailure(-1, "网络连接异常", e);
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            callback.onFailure(-1, "网络超时", e);
                        } else if (e instanceof HttpException) {
                            callback.onFailure(-1, "网络响应异常" + e.getMessage(), e);
                        } else {
                            callback.onFailure(-1, e.getMessage(), e);
                        }
                    }
                }
            }
        });
    }

    /**
     * 退出 IM 房间 ,退出 音频房间
     * @param rid
     * @param callback
     */
    public void exitRoom(final String rid, final RequestCallback<NetResult> callback) {

        // With no login model, the server call is skipped. The IM exit event is still posted, and
        // success is reported with a null result.
        LoginModel loginModel = AppInject.getAppComponent().getLocalRepository().getLoginModel();
        if(loginModel == null) {
            exitSDKRoom();
            if(callback != null)
                callback.onSuccess(null);
            return;
        }

        // The logged-in user's id and the fixed value 1 go into ExitRoomTask with the room id.
        ExitRoomTask.RequestValues models = new ExitRoomTask.RequestValues(rid, loginModel.getUser_id(), 1);
        exitRoomTask.execute(models, new DefObserver<NetResult>(disposable) {
            @Override
            public void onNext(NetResult result) {
                exitSDKRoom();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            // A failed exit request is still treated as leaving. The exit event is posted and
            // onSuccess(null) is called. Callers can only tell this case apart from a real success
            // by the null result, and onFailure is never called here.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                exitSDKRoom();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }


    /**
     * 开启推流流
     *
     */
    public void enablePublishingStream(boolean enable) {
        // Unlike exitRoom, loginModel is not checked for null here. A user must be logged in
        // before this is called.
        LoginModel loginModel = AppInject.getAppComponent().getLocalRepository().getLoginModel();
        audioHelper.enablePublishingStream(enable, loginModel.getUser_id(),audioHelper.getCurrentRoomId());
    }

    /**
     * IM 退出房间
     */
    public void exitSDKRoom() {
        // Leaving the IM room is done only by posting an EXIT_ROOM event on RxBus. The audio room
        // is left separately through exitAudioRoom.
        ServiceEvent event = new ServiceEvent();
        event.setType(ServiceEvent.EventEnum.EXIT_ROOM);
        RxBus.getInstance().post(event);
    }

    /**
     * 退出 音频房间
     */
    public void exitAudioRoom(){
        audioHelper.exitAudioRoom();
    }

    /**
     * 进入全局服务
     *
     * @param model
     */
    private void enterRoomService(RoomPageModel model, String roomPassword) {
        // Collects everything the room service needs from the entry response, the password and the
        // logged-in user. This requires a login model and non-null room_data and master_info.
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(model.getRoom_data().getRoom_id());
        params.setRoomPassword(roomPassword);
        params.setImRoomId(model.getRoom_data().getChat_id());
        params.setUserId(AppInject.getAppComponent().getLocalRepository().getLoginModel().getUser_id());
        params.setBroadcaster(isBroadcaster(model)); // 是否是麦上的广播者
        params.setRoomAdminAuthority(hasRoomAdminAuthority(model)); // 是否有房间权限

        //保存当前房间信息
        GossipService.saveCurrentRoomInfo(model.getRoom_data().getRoom_id(),model.getMaster_info().getPic(),model.getRoom_data().getRoom_name(),model.getMaster_info().getUid(),roomPassword);

        // The event is posted only after the current room info has been saved through
        // GossipService, so a listener on ENTER_ROOM sees the saved data.
        ServiceEvent event = new ServiceEvent();
        event.setType(ServiceEvent.EventEnum.ENTER_ROOM);
        event.setData(params);
        RxBus.getInstance().post(event);
    }

    /**
     * 是否是麦上的主播身份
     *
     * @param model
     * @return
     */
    private boolean isBroadcaster(RoomPageModel model) {
        // Returns true if the user is the room owner or sits on any seat. For example, with master
        // user id "7", logged-in id "9" and seat user ids [3, 9], the loop matches the second seat
        // and returns true.
        LoginModel loginModel = AppInject.getAppComponent().getLocalRepository().getLoginModel();
        RoomMasterModel master = model.getMaster_info();
        List<SeatModel> seatModels = model.getRoom_members();
        if (master.getUser_id().equals(loginModel.getUser_id()))
            return true;
        for (SeatModel seatModel : seatModels) {
            // String.valueOf turns the seat's user id into a string before comparing, because the
            // logged-in id is compared as a string.
            if (String.valueOf(seatModel.getUser_id()).equals(loginModel.getUser_id()))
                return true;
        }
        return false;
    }

    /**
     * 是否是房主或者管理员
     *
     * @param model
     * @return
     */
    private boolean hasRoomAdminAuthority(RoomPageModel model) {
        // Admin and owner flags both grant authority. If either one is set, the result is true.
        if (model.getRoom_data().isRoomAdmin())
            return true;

        //如果是房主
        if (model.getRoom_data().isRoomOwner()) {
            return true;
        }
        return false;
    }

    /**
     * 拉取房间历史消息记录
     *
     * @return
     */
    public List<CustomAttachment> pullRoomHistoryMsg() {
        // Returns the live list, not a copy. Later adds and clears are visible through the
        // reference the caller holds.
        return roomMsgList;
    }

    public void addRoomHistoryMsg(CustomAttachment attachment) {
        roomMsgList.add(attachment);
    }

    public void clearRoomHistoryMsg() {
        roomMsgList.clear();
    }

    /**
     * Returns true only for an ExpressionEntity whose expression type is 1. Any other attachment,
     * including null, gives false.
     */
    public boolean isExpressionResultMsg(MsgAttachment attachment) {
        if (attachment instanceof ExpressionEntity) {
            if (((ExpressionEntity) attachment).getExpressionType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both flags start false and change only through their setters. Nothing in this class resets
     * them when a room is entered or left.
     */
    private boolean ownerSeatCharmDisplay; // 房主是否已经触发了礼物栏的展开
    private boolean seatCharmDisplay;       // 麦位礼物值是否已经触发了展开

    public boolean isOwnerSeatCharmDisplay() {
        return ownerSeatCharmDisplay;
    }

    public void setOwnerSeatCharmDisplay(boolean ownerSeatCharmDisplay) {
        this.ownerSeatCharmDisplay = ownerSeatCharmDisplay;
    }

    public boolean isSeatCharmDisplay() {
        return seatCharmDisplay;
    }

    public void setSeatCharmDisplay(boolean seatCharmDisplay) {
        this.seatCharmDisplay = seatCharmDisplay;
    }

    /**
     * 同步房主礼物免打扰设置
     */
    private int box_msg;
    /**
     * These four values start at 0 and are plain storage with getters and setters. This class does
     * not read them itself.
     */
    private int lucky_gift_msg;
    private int lucky_bag_msg;
    private int heart_msg;

    public int getBox_msg() {
        return box_msg;
    }

    public void setBox_msg(int box_msg) {
        this.box_msg = box_msg;
    }

    public int getLucky_gift_msg() {
        return lucky_gift_msg;
    }

    public void setLucky_gift_msg(int lucky_gift_msg) {
        this.lucky_gift_msg = lucky_gift_msg;
    }

    public int getLucky_bag_msg() {
        return lucky_bag_msg;
    }

    public void setLucky_bag_msg(int lucky_bag_msg) {
        this.lucky_bag_msg = lucky_bag_msg;
    }

    public int getHeart_msg() {
        return heart_msg;
    }

    public void setHeart_msg(int heart_msg) {
        this.heart_msg = heart_msg;
    }
}
