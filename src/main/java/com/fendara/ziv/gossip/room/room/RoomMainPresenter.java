/*
 * Runs one voice chat room screen: it keeps the room data given to injectRoomInfo, works out the
 * user's room roles from that data, and then keeps the seats, counters, animations and dialogs up
 * to date from RxBus room messages. injectRoomInfo must be called once, after a view is attached,
 * and before anything else. It builds the three role sub-presenters, derives roleList, lays out
 * the screen and subscribes every event handler. Seat clicks go to one sub-presenter chosen by
 * roleList. Sending text, expressions, gifts and props goes through roomRole, and the gift methods
 * share one set of fields that let a "continue" click repeat the last single-receiver send with
 * the same flag.
 */
package com.fendara.ziv.gossip.room.room;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ImageUrlUtils;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.app.dialog.NewUserAuthDialog;
import com.fendara.ziv.gossip.app.dialog.UserDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.CheckWordHelper;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.dialog.RoomInviteMikeDialog;
import com.fendara.ziv.gossip.room.expression.ExpressionBean;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.room.model.GiftSendResponse;
import com.fendara.ziv.gossip.room.model.RoomMasterModel;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.msg.AdminChangeEntity;
import com.fendara.ziv.gossip.room.msg.CharmChangeEntity;
import com.fendara.ziv.gossip.room.msg.CharmStateEntity;
import com.fendara.ziv.gossip.room.msg.CouponEntity;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.msg.GiftMultiEntity;
import com.fendara.ziv.gossip.room.msg.GiftNoticeEntity;
import com.fendara.ziv.gossip.room.msg.InviteMikeEntity;
import com.fendara.ziv.gossip.room.msg.LocalEnterNotice;
import com.fendara.ziv.gossip.room.msg.LuckyBagEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagMultiEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagResultEntity;
import com.fendara.ziv.gossip.room.msg.MsgReceiveControlEntity;
import com.fendara.ziv.gossip.room.msg.PersonEnterEntity;
import com.fendara.ziv.gossip.room.msg.PersonExitEntity;
import com.fendara.ziv.gossip.room.msg.RedPacketEntity;
import com.fendara.ziv.gossip.room.msg.RichEntity;
import com.fendara.ziv.gossip.room.msg.RoomInfoEntity;
import com.fendara.ziv.gossip.room.msg.RoomTypeChangeEntity;
import com.fendara.ziv.gossip.room.msg.SeatDownEntity;
import com.fendara.ziv.gossip.room.msg.SeatLockEntity;
import com.fendara.ziv.gossip.room.msg.SeatMicEntity;
import com.fendara.ziv.gossip.room.msg.SeatUpEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.role.RoomRole;
import com.fendara.ziv.gossip.room.role.RoomRoleEnum;
import com.fendara.ziv.gossip.room.role.presenter.AdministratorPresenter;
import com.fendara.ziv.gossip.room.role.presenter.AudiencePresenter;
import com.fendara.ziv.gossip.room.role.presenter.BroadcasterPresenter;
import com.fendara.ziv.gossip.room.room.treasure.TreasureGiftModel;
import com.fendara.ziv.gossip.room.room.treasure.TreasureResultFragment;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.service.SpeakerVolume;
import com.fendara.ziv.gossip.room.service.UserRoomStatus;
import com.fendara.ziv.gossip.room.widget.RoomSeat;
import com.fendara.ziv.gossip.room.window.GiftNoticeManager;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * roleList decides which of the three sub-presenters handles a seat click and which buttons
 * showRoomLayout shows. The seat handlers below change roleList, so a user's role can change while
 * the room is open.
 */
public class RoomMainPresenter extends AppPresenter<RoomMainContract.View> implements
        RoomMainContract.Presenter {

    /**
     * The logged-in user's own data. Its user id is compared with incoming seat, enter, exit,
     * admin and gift messages to tell events about this user from events about others.
     */
    protected UserModel userModel;
    /**
     * The shared room object from the app component. The message switches set by the control
     * message are written here, and the gift handlers read them back from here.
     */
    protected GossipRoom gossipRoom;
    /**
     * Set once in the constructor to the audience role object. Every send, speaker and dispose
     * call in this class goes through it, whatever roleList currently holds.
     */
    protected RoomRole roomRole;

    /**
     * Set by injectRoomInfo. The event handlers then change it in place, so it serves as the live
     * copy of the room name, seat list, rich info and the user's user_level.
     */
    private RoomPageModel pageModel;
    private AppViewModel appViewModel;
    private SystemSettingModel settingModel;


    private AudiencePresenter audiencePresenter;
    private BroadcasterPresenter broadcasterPresenter;
    private AdministratorPresenter administratorPresenter;
    /**
     * Holds no duplicates, because addRole checks contains first. The code in this class keeps
     * exactly one of AUDIENCE or BROADCASTER in it, plus OWNER and/or ADMINISTRATOR when they
     * apply.
     */
    private List<RoomRoleEnum> roleList = new ArrayList<>();


    /**
     * The continue-send flag from the last successful single-receiver gift response. A new send
     * passes it back only when gift id, count and receiver match the stored ones; otherwise it is
     * reset to null before the request.
     */
    private String mFlag; //礼物连送标识

    /**
     * Selects which send method continueGift repeats. It is set to 1, 1003, 3, 5 or 1002 by the
     * matching send method's success callback.
     */
    private int continueGiftType;   //连送类型
    private int continueGiftNum;
    /**
     * A value of 0 means there is nothing to continue: clearContinueGiftData sets it to 0, and
     * continueGift then only stops the continue UI.
     */
    private int continueGiftId;
    private String continueReceiveId;
    /**
     * The red packet end time currently shown. It is first set from the repository fetch in
     * injectRoomInfo and later compared or overwritten by RedPacketEntity events.
     */
    private long red_packet_time;    //红包时间

    /**
     * Takes no arguments: every dependency is pulled from the app component, and the audience role
     * object is fixed here for the presenter's whole life.
     */
    @Inject
    public RoomMainPresenter() {
        userModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
        roomRole = gossipRoom.getAudienceRoomRole();
        appViewModel = AppInject.getAppComponent().getAppViewModel();
        settingModel = AppInject.getAppComponent().getSystemSetting();
    }

    /**
     * Precondition: mView must already be attached, because the sub-presenters are attached to it
     * and the steps below call it directly. The model must also be non-null with room data, master
     * info and a member list, since these are read without checks.
     */
    @Override
    public void injectRoomInfo(RoomPageModel model) {
        this.pageModel = model;

        // The sub-presenters are created and attached before roles are set up, so clickSeat and
        // the seat-up and seat-down paths always have a target to delegate to.
        audiencePresenter = new AudiencePresenter(this);
        audiencePresenter.attachView(mView);

        broadcasterPresenter = new BroadcasterPresenter(this);
        broadcasterPresenter.attachView(mView);

        administratorPresenter = new AdministratorPresenter(this);
        administratorPresenter.attachView(mView);

        // Role setup must come before showRoomLayout, because the layout branches on isBroadcaster
        // and isAudience.
        initUserRole();
        showRoomLayout();

        initView();

        //最新未读消息数
        mView.onMsgUnread(appViewModel.getMsgCount().getValue().getAllCount());

        //订阅全局事件
        subscribeRoomEventObserver();

        RoomPageModel.Notice notice = pageModel.getRoom_notice();
        RoomPageModel.Vehicle vehicleModel = pageModel.getVehicle();

        // The notices and the user's own entry message go into the history only when this room id
        // differs from GossipService.lastRoomId. Re-opening the screen for the same room therefore
        // does not add them a second time.
        if (!TextUtils.equals(pageModel.getRoom_data().getRoom_id(), GossipService.lastRoomId)) {
            if (notice != null && !CollectionUtil.isEmpty(notice.getContent())) {
                for (String msg : notice.getContent()) {
                    LocalEnterNotice content = new LocalEnterNotice();
                    content.setContent(msg);
                    gossipRoom.addRoomHistoryMsg(content);
                }
            }

            //生成进房提示到消息列表
            PersonEnterEntity enterEntity = new PersonEnterEntity();
            PersonEnterEntity.Bean bean = new PersonEnterEntity.Bean();
            bean.setEnter_from(1);
            bean.setEnter_user_id(userModel.getUser_id());
            bean.setNickname(userModel.getNickname());
            bean.setWealth_level(userModel.getWealthLevel());

            // The vehicle is attached to the entry message and animated only when the system
            // setting show_vehicle is non-zero and an animation string is present. With
            // show_vehicle 0, the entry message is still added, just without a vehicle.
            if (settingModel.getShow_vehicle() != 0 && vehicleModel != null &&
                    !TextUtils.isEmpty(vehicleModel.getVehicle_animation())) {
                bean.setVehicle_name(vehicleModel.getVehicle_name());
                bean.setVehicle_animation(vehicleModel.getVehicle_animation());
                mView.playVehicleAnimation(vehicleModel.getVehicle_animation()); //本人进房的坐骑动画
            }

            enterEntity.setBody(bean);
            gossipRoom.addRoomHistoryMsg(enterEntity);
        }

        //获取红包结束时间
        Disposable disposable = AppInject.getAppComponent().getRoomRepository()
                .getRedPacketTime(model.getRoom_data().getRoom_id()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // This initial value is the baseline that later "send" red packet events
                        // compare against: only an earlier end time replaces it.
                        red_packet_time = time;
                        mView.updateRedPacket(time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable, "getRedPacketTime");
                    }
                });

        // Like every subscription in this class, it is added to getDisposable(), so it shares that
        // container's lifetime instead of being kept in a field.
        getDisposable().add(disposable);
    }

    //初始化角色
    private void initUserRole() {
        // Roles are rebuilt from scratch each time, so nothing left from a previous room carries
        // over.
        roleList.clear();

        //默认是听众
        addRole(RoomRoleEnum.AUDIENCE);

        // The shared UserRoomStatus singleton is reset to "not on a seat" (seat -1) first. It only
        // changes again if the member scan below finds the user.
        UserRoomStatus.getInstance().setBroadcaster(false);
        UserRoomStatus.getInstance().setSeatNo(-1);

        //是否房主
        if (pageModel.getRoom_data().isRoomOwner()) {
            addRole(RoomRoleEnum.OWNER);
        }

        //是否在麦上
        for (SeatModel seatModel : pageModel.getRoom_members()) {
            // Seat user ids are turned into strings with String.valueOf before comparison with the
            // user's string id. When the user is found, AUDIENCE is swapped for BROADCASTER and
            // the seat number is recorded.
            String userId = String.valueOf(seatModel.getUser_id());
            if (userId.equals(userModel.getUser_id())) {
                delRole(RoomRoleEnum.AUDIENCE);
                addRole(RoomRoleEnum.BROADCASTER);

                UserRoomStatus.getInstance().setBroadcaster(true);
                UserRoomStatus.getInstance().setSeatNo(seatModel.getSeat());
            }
        }

        //是否管理员
        if (pageModel.getRoom_data().isRoomAdmin()) {
            // Admin is added independently of the seat check, so an admin can also be a
            // broadcaster, and an owner can also hold any of the other roles.
            addRole(RoomRoleEnum.ADMINISTRATOR);
        }
    }

    //根据当前角色设置房间布局
    protected void showRoomLayout() {
        // Broadcaster is checked first, so the seat-apply button gets mode 3. For an audience
        // member, the mode depends on whether a free seat exists. The microphone button takes its
        // on/off state from GossipService.localMicEnabled.
        if (isBroadcaster()) {
            //麦上需显示麦克风按钮
            mView.showMicroButton(true,
                    GossipService.localMicEnabled);
            mView.showExpressionButton(true);
            mView.showSeatApplyButton(true, 3);
        } else if (isAudience()) {
            // For example, with members [seat 1 taken, seat 2 empty but locked, seat 3 empty],
            // needJoinQuence returns 3, so mode 1 is shown. If every seat is taken or locked, it
            // returns -1 and mode 2 is shown.
            int joinQuence = needJoinQuence();
            Logger.e("joinQuence " + joinQuence);
            if (joinQuence > 0) {
                mView.showSeatApplyButton(true, 1);
            } else {
                mView.showSeatApplyButton(true, 2);
            }
            mView.showMicroButton(false,
                    GossipService.localMicEnabled);
            mView.showExpressionButton(true);
        }
    }

    //初始化麦位数据显示
    private void initView() {
        //初始化麦位
        RoomMasterModel masterModel = pageModel.getMaster_info();
        // The owner's seat is not in room_members. It is built here as seat 0 from master_info and
        // drawn before the member seats.
        SeatModel master = new SeatModel();
        master.setSeat(0);
        master.setUser_id(masterModel.getUser_id());
        master.setNickname(masterModel.getNickname());
        master.setHead_portrait(masterModel.getPic());
        master.setIs_online(masterModel.getIs_online());
        master.setSeat_charm(masterModel.getHost_charm());

        mView.initSeatView(master);

        for (SeatModel seatModel : pageModel.getRoom_members()) {
            mView.initSeatView(seatModel);
        }

        // The open-box button is shown only when box_display equals 1; any other value hides it.
        mView.showOpenBoxButton(pageModel.getRoom_data().getBox_display() == 1);
    }

    /**
     * Every RxBus handler below observes on the Android main thread, so the changes to pageModel,
     * roleList and the view all happen on that single thread.
     */
    private void subscribeRoomEventObserver() {
        //新消息提醒
        appViewModel.getMsgCount().observe(mView, new Observer<AppMsgCount>() {
                    // The unread count is observed as LiveData with mView as the lifecycle owner,
                    // so updates stop when that lifecycle is destroyed. It needs no entry in
                    // getDisposable().
                    @Override
                    public void onChanged(AppMsgCount appMsgCount) {
                        mView.onMsgUnread(appMsgCount.getAllCount());
                    }
                }
        );

        //房间名更新
        Disposable disposable = RxBus.getInstance().toObservable(RoomInfoEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomInfoEntity>() {
                    @Override
                    public void accept(RoomInfoEntity roomInfoEntity) throws Exception {
                        // Catching here keeps a failure, such as a null body, from reaching
                        // RxJava's error path. Because this subscribe has no error consumer, that
                        // path would end the subscription, and later room info messages would be
                        // lost.
                        try {
                            pageModel.getRoom_data().setRoom_name(roomInfoEntity.getBody().getRoom_name());
                            pageModel.getRoom_data().setLabel_url(roomInfoEntity.getBody().getLabel_url());
                            pageModel.getRoom_data().setRoom_signature(roomInfoEntity.getBody().getRoom_signature());
                            // The room picture is stored as the master's pic, so updateRoomInfo
                            // and the owner seat read the new image from master_info.
                            pageModel.getMaster_info().setPic(roomInfoEntity.getBody().getRoom_pic());

                            mView.updateRoomInfo(pageModel);
                        } catch (Exception e) {
                        }
                    }
                });
        getDisposable().add(disposable);

        Disposable disposable2 = RxBus.getInstance().toObservable(RoomTypeChangeEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomTypeChangeEntity>() {
                    @Override
                    public void accept(RoomTypeChangeEntity roomTypeChangeEntity) throws Exception {
                        // A room type change rebuilds the seat layout for the new type and fills
                        // it with empty seats from RoomHelper. pageModel's room_members is left as
                        // it was until the next seat message.
                        int type = roomTypeChangeEntity.getBody().getRoom_type();
                        mView.initRoomSeatView(type);

                        //初始化完麦位和麦序
                        List<SeatModel> roomSeatList = RoomHelper.getEmptySeatList(type);
                        // Each empty seat is drawn, so anyone previously shown on a seat is
                        // cleared from the view.
                        for (SeatModel seatModel : roomSeatList) {
                            mView.initSeatView(seatModel);
                        }

                    }
                });

        getDisposable().add(disposable2);

        // 有人上麦
        Disposable disposable3 = RxBus.getInstance()
                .toObservable(SeatUpEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SeatUpEntity>() {
                    @Override
                    public void accept(SeatUpEntity seatUpEntity) throws Exception {
                        // The message carries the full seat list, not just the seat that changed.
                        // room_members is replaced wholesale and every seat is redrawn.
                        List<SeatModel> room_seat = seatUpEntity.getBody().getRoom_seat();
                        pageModel.setRoom_members(room_seat);

                        for (SeatModel seatModel : room_seat) {
                            mView.initSeatView(seatModel);

                            // The user's own seat shows up in every later seat-up list, so
                            // upSeatView can run while the user is already a broadcaster. That
                            // case is handled inside upSeatView and only rechecks the voice lock.
                            if (TextUtils.equals(userModel.getUser_id(), seatModel.getUser_id())) {
                                //设置麦位的角色
                                //判断管理员还是听众
                                //上麦后，会监听到其他上麦人员消息以及本人的消息，因此判断当前用户的身份上麦
                                upSeatView(seatModel);
                            }

                        }
                    }
                });

        getDisposable().add(disposable3);

        // 有人下麦
        Disposable disposable4 = RxBus.getInstance()
                .toObservable(SeatDownEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SeatDownEntity>() {
                    @Override
                    public void accept(SeatDownEntity seatDownEntity) throws Exception {
                        List<SeatModel> room_seat = seatDownEntity.getBody().getRoom_seat();
                        pageModel.setRoom_members(room_seat);

                        // isSelf ends up true if the user appears anywhere in the new full seat
                        // list.
                        boolean isSelf = false;
                        for (SeatModel seatModel : room_seat) {
                            mView.initSeatView(seatModel);

                            if (TextUtils.equals(userModel.getUser_id(), seatModel.getUser_id())) {
                                isSelf = true;
                            }

                        }

                        //自己已不在麦上，自动做下麦处理
                        if (isBroadcaster() && !isSelf) {
                            // A broadcaster missing from the new list has lost their seat. This
                            // covers both leaving the seat themselves and being removed by someone
                            // else, and it moves them back to audience.
                            downSeatView();
                        }

                    }
                });

        getDisposable().add(disposable4);


        // 有人进房
        Disposable disposable5 = RxBus.getInstance()
                .toObservable(PersonEnterEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PersonEnterEntity>() {
                    @Override
                    public void accept(PersonEnterEntity personEnterEntity) throws Exception {
                        PersonEnterEntity.Bean bean = personEnterEntity.getBody();

                        // A count of zero or less is ignored, so an entry message without a count
                        // leaves the displayed number unchanged.
                        if (bean.getPerson_num() > 0) {
                            mView.onPersonNumber(bean.getPerson_num());    //更新人数
                        }

                        //系统设置了关闭坐骑，直接返回
                        if (settingModel.getShow_vehicle() == 0) {
                            return;
                        }

                        // Vehicles are gated by the system setting only; the count update above
                        // happens regardless of that setting.
                        if (!TextUtils.isEmpty(bean.getVehicle_animation())) {
                            mView.playVehicleAnimation(bean.getVehicle_animation());
                        }
                    }
                });

        getDisposable().add(disposable5);

        //有人出房
        Disposable disposable6 = RxBus.getInstance()
                .toObservable(PersonExitEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PersonExitEntity>() {
                    @Override
                    public void accept(PersonExitEntity exitEntity) throws Exception {

                        PersonExitEntity.Bean bean = exitEntity.getBody();
                        // The user's own exit message leaves the SDK room and closes the screen;
                        // the count and seat handling below are skipped.
                        if (TextUtils.equals(userModel.getUser_id(), bean.getUser_id())) {
                            //本人出房，直接退房
                            gossipRoom.exitSDKRoom();
                            mView.finish();
                        } else {
                            mView.onPersonNumber(bean.getPerson_num());    //更新人数

                            //房主退房，显示房主的房主已离开
                            if (bean.getUser_level() == 1) {
                                // A user_level of 1 in the exit message turns on the "owner has
                                // left" display.
                                mView.onOwnerEnterOrExit(false);
                            }

                            //在麦上退房，处理麦位区域
                            if (bean.getIs_on_seat() == 1) {
                                List<SeatModel> room_seat = bean.getRoom_seat();
                                // Seat changes are applied only when is_on_seat is 1 and the list
                                // is non-empty. An empty list returns early and keeps the previous
                                // members.
                                if (CollectionUtil.isEmpty(room_seat)) {
                                    return;
                                }

                                pageModel.setRoom_members(room_seat);
                                for (SeatModel seatModel : room_seat) {
                                    mView.initSeatView(seatModel);
                                }
                            }
                        }
                    }
                });

        getDisposable().add(disposable6);

        //魅力显示隐藏回调
        Disposable disposable7 = RxBus.getInstance()
                .toObservable(CharmStateEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharmStateEntity>() {
                    @Override
                    public void accept(CharmStateEntity stateEntity) throws Exception {
                        CharmStateEntity.Bean bean = stateEntity.getBody();
                        //1 房主麦位 其他 全麦
                        if (bean.getSet_type() == 1) {
                            // set_type 1 changes only the owner seat's charm display; any other
                            // value applies to all seats. on_off_state 1 means shown, and any
                            // other value means hidden.
                            gossipRoom.setOwnerSeatCharmDisplay(bean.getOn_off_state() == 1);
                            mView.showOwnerSeatCharm();
                        } else {
                            gossipRoom.setSeatCharmDisplay(bean.getOn_off_state() == 1);
                            mView.showSeatCharm();
                        }
                    }
                });

        getDisposable().add(disposable7);


        //接收消息控制回调
        Disposable disposable8 = RxBus.getInstance()
                .toObservable(MsgReceiveControlEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgReceiveControlEntity>() {
                    @Override
                    public void accept(MsgReceiveControlEntity entity) throws Exception {
                        // The four switches are written to both pageModel and gossipRoom. The gift
                        // and lucky bag handlers read them from gossipRoom, where a value of 0
                        // suppresses the matching animation.
                        pageModel.getRoom_data().setBox_msg(entity.getBody().getBox_msg());
                        pageModel.getRoom_data().setLucky_gift_msg(entity.getBody().getLucky_gift_msg());
                        pageModel.getRoom_data().setLucky_bag_msg(entity.getBody().getLucky_bag_msg());
                        pageModel.getRoom_data().setHeart_msg(entity.getBody().getHeart_msg());

                        gossipRoom.setBox_msg(entity.getBody().getBox_msg());
                        gossipRoom.setLucky_gift_msg(entity.getBody().getLucky_gift_msg());
                        gossipRoom.setLucky_bag_msg(entity.getBody().getLucky_bag_msg());
                        gossipRoom.setHeart_msg(entity.getBody().getHeart_msg());

                    }
                });

        getDisposable().add(disposable8);


        //开麦关麦
        Disposable disposable9 = RxBus.getInstance().toObservable(SeatMicEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SeatMicEntity>() {
            @Override
            public void accept(SeatMicEntity entity) throws Exception {
                SeatMicEntity.Bean body = entity.getBody();
                // Microphone events call updateSeatStatus with status kind 1 and the voice state.
                mView.updateSeatStatus(body.getSeat_id(), 1, body.getVoice_state());
            }
        });
        getDisposable().add(disposable9);

        //锁麦解锁
        Disposable disposable10 = RxBus.getInstance().toObservable(SeatLockEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SeatLockEntity>() {
                    @Override
                    public void accept(SeatLockEntity entity) throws Exception {
                        SeatLockEntity.Bean body = entity.getBody();
                        // Lock events use the same view method with status kind 2 and the seat
                        // state.
                        mView.updateSeatStatus(body.getSeat_id(), 2, body.getSeat_state());
                    }
                });
        getDisposable().add(disposable10);

        //管理员设置和撤销
        Disposable disposable11 = RxBus.getInstance().toObservable(AdminChangeEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AdminChangeEntity>() {
            @Override
            public void accept(AdminChangeEntity entity) throws Exception {
                AdminChangeEntity.Bean body = entity.getBody();
                // Only a change naming this user matters. Message code 30010 adds the
                // administrator role and sets user_level 2; any other code removes the role and
                // sets user_level 3. user_level is then sent with text and expressions and passed
                // to the room menu.
                if (TextUtils.equals(userModel.getUser_id(), body.getAdmin_user_id())) {
                    //如果自己是要设置或者撤销的管理员，则需要重新刷新房间角色
                    if (entity.getMsg_code() == 30010) {
                        //设置管理员
                        addRole(RoomRoleEnum.ADMINISTRATOR);
                        pageModel.getRoom_data().setUser_level(2);

                    } else {
                        //撤销管理员
                        delRole(RoomRoleEnum.ADMINISTRATOR);
                        pageModel.getRoom_data().setUser_level(3);
                    }

                }

            }
        });

        getDisposable().add(disposable11);

        //说话时声音波浪
        Disposable disposable12 = RxBus.getInstance().toObservable(SpeakerVolume.class).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<SpeakerVolume>() {
            @Override
            public boolean test(SpeakerVolume entity) throws Exception {
                // Volume events without a user id are dropped before the seat lookup.
                return entity != null && entity.userId != null;
            }
        }).subscribe(new Consumer<SpeakerVolume>() {
            @Override
            public void accept(SpeakerVolume entity) {
                // The seat number comes from the view's current seat map, so a speaker who is not
                // on a seat gets whatever number the view returns for a miss.
                int seatNo = mView.getSeatNoByUserIdOnSeat(entity.userId);
                mView.playVolumeWave(seatNo, entity.volume);
            }
        });

        getDisposable().add(disposable12);

        //礼物动画回调
        Disposable disposable13 = RxBus.getInstance().toObservable(GiftEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GiftEntity>() {
            @Override
            public void accept(GiftEntity entity) throws Exception {
                GiftBean body = entity.getBody();
                if (body == null) {
                    return;
                }

                int category_id = body.getCategory_id();
                // Category 5 is checked against the room switch before anything else, so when that
                // switch is 0 even the continue-send animation is skipped.
                if (category_id == 5) {
                    //幸运礼物
                    //管理员关闭幸运礼物动画，不做显示
                    if (gossipRoom.getLucky_gift_msg() == 0) {
                        return;
                    }
                }

                //连送礼物
                if (body.getNumber() > 1) {
                    // The continue animation for number > 1 runs before the show_animation check,
                    // so it still plays when the system setting turns animations off.
                    mView.playContinueGiftAnimation(body);
                }

                //系统设置了关闭动画，礼物收到提示，不显示动画
                if (settingModel.getShow_animation() == 0) {
                    return;
                }

                mView.playGiftAnimation(body);

                //判断送礼物人是否是自己，如果是，则判断是否要播放幸运礼物中奖动画
                if (TextUtils.equals(body.getSend_user_id(), userModel.getUser_id())) {
                    // The lucky win animation plays only for the user's own category 5 gifts. For
                    // send_num 1 or 10, total_value must be at least 200; for 50 or 100, it must
                    // be at least 2000; other counts never play it. For example, send_num 10 with
                    // a total of 250 plays it, while send_num 50 with a total of 1500 does not.
                    long prize_value = body.getTotal_value();   //中奖金额
                    int send_num = body.getSend_num();   //赠送数量

                    if (category_id == 5) {
                        if (send_num == 1 || send_num == 10) {
                            if (prize_value >= 200) {
                                mView.playGiftLuckyAnimation();
                            }
                        } else if (send_num == 50 || send_num == 100) {
                            if (prize_value >= 2000) {
                                mView.playGiftLuckyAnimation();
                            }
                        }

                    }

                }
            }
        });

        getDisposable().add(disposable13);

        //全麦礼物动画回调
        Disposable disposable14 = RxBus.getInstance().toObservable(GiftMultiEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GiftMultiEntity>() {
            @Override
            public void accept(GiftMultiEntity entity) throws Exception {
                //系统设置了关闭动画，礼物收到提示，不显示动画
                if (settingModel.getShow_animation() == 0) {
                    // For whole-seat gifts only the system setting is checked. There is no
                    // category switch or continue animation here.
                    return;
                }
                GiftBean body = entity.getBody();
                if (body == null) {
                    return;
                }
                mView.playGiftAnimation(body);
            }
        });

        getDisposable().add(disposable14);

        //礼物袋子数据回调
        Disposable disposable15 = RxBus.getInstance().toObservable(LuckyBagEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LuckyBagEntity>() {
            @Override
            public void accept(LuckyBagEntity entity) throws Exception {
                //管理员关闭幸运背包动画，不做显示
                if (gossipRoom.getLucky_bag_msg() == 0) {
                    // Here the room's lucky bag switch is checked first, then the same
                    // continue-animation and show_animation order as single gifts follows.
                    return;
                }

                GiftBean body = entity.getBody();
                if (body == null) {
                    return;
                }

                //连送礼物
                if (body.getNumber() > 1) {
                    mView.playContinueGiftAnimation(body);
                }

                //系统设置了关闭动画，礼物收到提示，不显示动画
                if (settingModel.getShow_animation() == 0) {
                    return;
                }

                mView.playGiftAnimation(body);
            }
        });

        getDisposable().add(disposable15);

        //礼物袋子中奖动画回调
        Disposable disposable16 = RxBus.getInstance().toObservable(LuckyBagResultEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LuckyBagResultEntity>() {
            @Override
            public void accept(LuckyBagResultEntity entity) throws Exception {
                //系统设置了关闭动画，礼物收到提示，不显示动画
                if (settingModel.getShow_animation() == 0) {
                    return;
                }

                //管理员关闭幸运背包动画，不做显示
                if (gossipRoom.getLucky_bag_msg() == 0) {
                    return;
                }

                LuckyBagResultEntity.Body body = entity.getBody();
                if (body == null) {
                    return;
                }

                // Each result entry may hold several animations joined by commas. If splitting
                // gives fewer than two parts, the whole string is played once. For example, "a,b"
                // plays "a" and then "b".
                List<LuckyBagResultEntity.Bean> msg = body.getMsg();
                if (CollectionUtil.isEmpty(msg)) {
                    return;
                }

                for (LuckyBagResultEntity.Bean bean : msg) {
                    String animation = bean.getGift_animation();
                    if (!TextUtils.isEmpty(animation)) {
                        String[] split = animation.split(",");
                        if (split.length < 2) {
                            GiftBean giftBean = new GiftBean();
                            giftBean.setGift_animation(animation);
                            // Send and receive ids are set to "0" because these animations are
                            // built locally and are not tied to a real sender or receiver.
                            giftBean.setSend_user_id("0");
                            giftBean.setReceive_user_id("0");
                            mView.playGiftAnimation(giftBean);
                            continue;
                        }

                        for (final String gift_animation : split) {
                            GiftBean giftBean = new GiftBean();
                            giftBean.setGift_animation(gift_animation);
                            giftBean.setSend_user_id("0");
                            giftBean.setReceive_user_id("0");
                            mView.playGiftAnimation(giftBean);
                        }


                    }
                }
            }
        });

        getDisposable().add(disposable16);

        //全麦礼物动画回调
        Disposable disposable17 = RxBus.getInstance().toObservable(LuckyBagMultiEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LuckyBagMultiEntity>() {
            @Override
            public void accept(LuckyBagMultiEntity entity) throws Exception {
                //系统设置了关闭动画，礼物收到提示，不显示动画
                if (settingModel.getShow_animation() == 0) {
                    // Both the system setting and the room's lucky bag switch must allow it before
                    // the whole-seat lucky bag animation plays.
                    return;
                }

                //管理员关闭幸运背包动画，不做显示
                if (gossipRoom.getLucky_bag_msg() == 0) {
                    return;
                }

                GiftBean body = entity.getBody();
                if (body == null) {
                    return;
                }
                mView.playGiftAnimation(body);
            }
        });

        getDisposable().add(disposable17);

        //优惠券动画
        Disposable disposable18 = RxBus.getInstance().toObservable(CouponEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CouponEntity>() {
            @Override
            public void accept(CouponEntity entity) throws Exception {
                //系统设置了关闭动画，礼物收到提示，不显示动画
                if (settingModel.getShow_animation() == 0) {
                    // Coupon animations are gated only by the system animation setting.
                    return;
                }

                GiftBean body = entity.getBody();
                if (body == null) {
                    return;
                }
                mView.playGiftAnimation(body);
            }
        });

        getDisposable().add(disposable18);

        //魅力值更新
        Disposable disposable19 = RxBus.getInstance().toObservable(CharmChangeEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharmChangeEntity>() {
            @Override
            public void accept(CharmChangeEntity entity) throws Exception {
                // The message gives the new total charm for one seat, which replaces the value
                // shown. Nothing in pageModel is updated here.
                mView.setSeatCharmValue(entity.getBody().getSeat_id(), entity.getBody().getTotal_charm());
            }
        });

        getDisposable().add(disposable19);

        //富豪榜变更
        Disposable disposable20 = RxBus.getInstance().toObservable(RichEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RichEntity>() {
            @Override
            public void accept(RichEntity entity) throws Exception {
                // Only the user id, portrait and nickname are copied into a new Rich object, and
                // that object replaces pageModel's rich info. clickRicher then opens the dialog
                // for this user.
                RoomPageModel.Rich rich = new RoomPageModel.Rich();
                rich.setUser_id(entity.getBody().getUser_id());
                rich.setHead_portrait(entity.getBody().getHead_portrait());
                rich.setNickname(entity.getBody().getNickname());
                pageModel.setRich_info(rich);
                mView.updateRichInfo(rich);
            }
        });

        getDisposable().add(disposable20);

        //邀请上麦
        Disposable disposable21 = RxBus.getInstance().toObservable(InviteMikeEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<InviteMikeEntity>() {
            @Override
            public void accept(InviteMikeEntity entity) throws Exception {
                RoomInviteMikeDialog dialog = RoomInviteMikeDialog.newInstance(entity.getBody().getContent());
                dialog.setConfirmClickListener(new RoomInviteMikeDialog.ConfirmClickListener() {
                    @Override
                    public void onPositive() {
                        // Accepting the invite goes through clickUpSeat with -1. The seat actually
                        // requested is chosen by needJoinQuence, not by this argument.
                        clickUpSeat(-1);
                    }
                });
                mView.showDialog(dialog);
            }
        });

        getDisposable().add(disposable21);



        //礼物消息通知
        Disposable disposable22 = RxBus.getInstance().toObservable(GiftNoticeEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GiftNoticeEntity>() {
            @Override
            public void accept(GiftNoticeEntity entity) throws Exception {
                // Notices are handed to the GiftNoticeManager singleton together with the view's
                // context, and the manager does the display.
                GiftNoticeManager.getInstance().offerNotice(mView.getContext(), entity.getBody());
            }
        });

        getDisposable().add(disposable22);

        //麦位上显示的表情
        Disposable disposable23 = RxBus.getInstance().toObservable(ExpressionEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ExpressionEntity>() {
            @Override
            public void accept(ExpressionEntity entity) throws Exception {
                // Audience members do not show seat expressions; only users in a broadcaster role
                // do.
                if (isAudience()) {
                    return;
                }

                // The sender's seat is looked up in the view. If the view has no seat view for
                // that number, the expression is dropped.
                int seatNo2 = mView.getSeatNoByUserIdOnSeat(entity.getUser_id());
                RoomSeat seatView = mView.getSeatView(seatNo2);
                if (seatView == null) {
                    return;
                }

                seatView.showOverlay(ImageUrlUtils.getExpressionGif(entity.getExpressionId()), null);
            }
        });

        getDisposable().add(disposable23);

        //更新红包结束时间
        Disposable disposable24 = RxBus.getInstance().toObservable(RedPacketEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RedPacketEntity>() {
            @Override
            public void accept(RedPacketEntity entity) throws Exception {
                // A "send" event replaces the shown time only when the current time is negative or
                // later than the new end. For example, with 500 shown, an event with 300 updates
                // it to 300, and one with 800 is ignored. A non-send event always overwrites it.
                long end_time = entity.getBody().getRed_packet_time();
                boolean isSend = entity.getBody().isSend();

                //收到发红包事件
                if (isSend) {
                    if (red_packet_time < 0 || red_packet_time > end_time) {
                        //更新成更早的红包结束时间
                        red_packet_time = end_time;
                        mView.updateRedPacket(end_time);
                    }
                } else {
                    red_packet_time = end_time;
                    mView.updateRedPacket(end_time);
                }
            }
        });

        getDisposable().add(disposable24);


    }


    @Override
    public boolean isAudience() {
        // The four role checks are plain membership tests on roleList, so more than one can be
        // true at once.
        return roleList.contains(RoomRoleEnum.AUDIENCE);
    }

    @Override
    public boolean isBroadcaster() {
        return roleList.contains(RoomRoleEnum.BROADCASTER);
    }

    @Override
    public boolean isAdministrator() {
        return roleList.contains(RoomRoleEnum.ADMINISTRATOR);
    }

    @Override
    public boolean isOwner() {
        return roleList.contains(RoomRoleEnum.OWNER);
    }

    @Override
    public void clickSeat(SeatModel seatModel) {
        // Owner or admin takes priority over broadcaster, and broadcaster over audience. An owner
        // on a seat therefore uses the administrator handling, and exactly one sub-presenter
        // receives the click.
        if (this.isOwner() || this.isAdministrator()) {
            /**房主、管理员使用AdministratorPresenter操作**/
            this.administratorPresenter.clickSeat(seatModel);
        } else if (this.isBroadcaster()) {
            /**主播使用BroadcasterPresenter操作**/
            this.broadcasterPresenter.clickSeat(seatModel);
        } else if (this.isAudience()) {
            /**观众使用AudiencePresenter操作**/
            this.audiencePresenter.clickSeat(seatModel);
        }
    }

    @Override
    public void sendTxtMsg(String content) {
        // The text is first checked by CheckWordHelper with the user id and a type of 3. What gets
        // sent is the content returned in the response, not the original argument.
        CheckWordHelper.checkWord(content, userModel.getUser_id(), 3, new DefObserver<EmptyModel>(getDisposable()) {
            @Override
            public void onNext(EmptyModel bean) {
                // The message is sent to the room's chat id with the user's current user_level,
                // which the admin-change handler can update.
                roomRole.sendTxtMsg(String.valueOf(pageModel.getRoom_data().getChat_id()),
                        bean.getContent(), pageModel.getRoom_data().getUser_level());

                mView.onSendMsgSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException with code 10126 opens the new-user authentication dialog instead
                // of a toast. Every other error shows its message, after the base observer's own
                // onError has run.
                if (e instanceof ApiException) {
                    if (((ApiException) e).getCode() == 10126) {
                        //需要新用户认证，弹出认证提示
                        NewUserAuthDialog dialog = NewUserAuthDialog.newInstance();
                        mView.showDialog(dialog);
                    } else {
                        ToastHelper.showMessage(e.getMessage());
                    }
                } else {
                    ToastHelper.showMessage(e.getMessage());
                }

            }
        });

    }

    @Override
    public void openRemoteSound() {
        // Remote sound is switched on the audience role object; no role check is made.
        this.roomRole.openSpeaker();
    }

    @Override
    public void closeRemoteSound() {
        this.roomRole.closeSpeaker();
    }

    @Override
    public void clickUpSeat(int seatNo) {

        // The flag is set before the request so that upSeatView, when the user's seat-up message
        // arrives, treats it as a self-requested seat and keeps localMicEnabled. The seatNo
        // argument is not used; the first free unlocked seat is requested instead.
        GossipService.positiveSeatOn = true;
        this.audiencePresenter.clickUpSeat(this.needJoinQuence());

    }

    @Override
    public void clickDownSeat(int seatNo) {
        // Leaving a seat is ignored while the user is only an audience member. The seat number is
        // looked up from the view by the user's id rather than taken from the argument.
        if (!this.isAudience()) {
            int seatNoByUserIdOnSeat = mView.getSeatNoByUserIdOnSeat(userModel.getUser_id());
            this.broadcasterPresenter.clickDownSeat(seatNoByUserIdOnSeat);
        }
    }

    @Override
    public void openMicrophone() {
        // Opening the mic records the preference in GossipService.localMicEnabled.
        GossipService.localMicEnabled = true;
        this.broadcasterPresenter.openMicrophone();
    }

    @Override
    public void closeMicrophone() {
        // Closing the mic leaves localMicEnabled unchanged. Within this class, only upSeatView
        // (when placed on a seat by someone else) and downSeatView reset it to false.
        this.broadcasterPresenter.closeMicrophone();
    }

    @Override
    public void clickOwner(SeatModel seatModel) {
        // The owner dialog always uses master_info's user id; no seat model is passed.
        showUserDialog(pageModel.getMaster_info().getUser_id(), null);
    }

    @Override
    public void clickRicher() {
        RoomPageModel.Rich rich = pageModel.getRich_info();
        // Nothing opens until a RichEntity or the page data has supplied rich info.
        if (rich == null) {
            return;
        }

        showUserDialog(rich.getUser_id(), null);
    }

    @Override
    public void showRoomMenuDialog() {
        // The menu is built from the user's current user_level, which changes when the user is
        // made or removed as an admin.
        mView.showRoomMenuDialog(pageModel.getRoom_data().getUser_level());
    }

    public void getExpression() {

    }

    @Override
    public void sendExpression(ExpressionBean expressionBean) {
        // Expressions are sent to the chat id with the current user_level. The seat overlay
        // appears later, when the ExpressionEntity for this user arrives.
        roomRole.sendExpression(String.valueOf(pageModel.getRoom_data().getChat_id()), expressionBean, pageModel.getRoom_data().getUser_level());
    }

    @Override
    public void pushOnSeat(String userId, String nickName, int seatNo) {
        // The target seat is the first free unlocked seat, and the seatNo argument is ignored.
        // When needJoinQuence returns -1, nothing is sent.
        int joinQuenceNO = this.needJoinQuence();

        //当前是否有麦位
        if (joinQuenceNO > 0) {
            /**有麦位使用AdministratorPresenter操作上麦方法**/
            this.administratorPresenter.pushOnSeat(userId, nickName, joinQuenceNO);
        }
    }

    @Override
    public void handleMenuItemClick(final String label, SeatModel seat) {
        // Menu actions always go to the administrator sub-presenter, whatever the current role.
        this.administratorPresenter.handleMenuItemClick(label, seat);
    }

    @Override
    public void showUserDialog(String userId, SeatModel seatModel) {
        // The dialog is opened for the current room id. Its gift action opens the gift window for
        // the seat model the dialog passes back.
        UserDialog dialog = UserDialog.newInstance(userId, pageModel.getRoom_data().getRoom_id());

        if (seatModel != null) {
            dialog.setSeatModel(seatModel);
        }

        dialog.setOnClickListener(new UserDialog.OnClickListenerAdapter() {
            @Override
            public void onGift(SeatModel seatModel) {
                mView.openGiftWin(seatModel);
            }
        });
        mView.showDialog(dialog);
    }

    @Override
    public void sendCommonGift(int gift_Id, int giftnumber, String receiveUser_id) {
        // This is the continue-send rule shared by the single-receiver gift methods. For example,
        // after gift 7 ×10 to "42" succeeds with flag F, repeating (7, 10, "42") sends F again,
        // while (7, 1, "42") resets the flag to null.
        if (!this.isContinueGift(gift_Id, giftnumber, receiveUser_id)) {
            mFlag = null;
        }

        roomRole.sendGift(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, mFlag, new RequestCallback<GiftSendResponse>() {
                    @Override
                    public void onSuccess(GiftSendResponse result) {
                        // On success, the response's flag and the (type 1, id, count, receiver)
                        // tuple are stored, so continueGift can repeat exactly this send.
                        mFlag = result.getFlag();
                        continueGiftType = 1;
                        continueGiftId = gift_Id;
                        continueGiftNum = giftnumber;
                        continueReceiveId = receiveUser_id;

                        mView.onGiftSuccess(false);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        // On failure the continue state is cleared, so the next continue click
                        // stops instead of retrying.
                        clearContinueGiftData();
                        mView.onGiftFailure(message);
                    }
                });

    }

    @Override
    public void continueGift(String receiveUserId) {
        // A continueGiftId of 0 means the last send failed or was never made, so the continue UI
        // is stopped.
        if (continueGiftId == 0) {
            mView.stopContinueGift();
            return;
        }

        Logger.e("连送打印: " + continueGiftNum + " : " + continueGiftId);

        // The stored type picks which send method repeats the last gift. Each of these matches its
        // own stored tuple, so the saved flag is passed back.
        if (continueGiftType == 1) {
            sendCommonGift(continueGiftId, continueGiftNum, continueReceiveId);
        } else if (continueGiftType == 1003) {
            sendLuckyGift(continueGiftId, continueGiftNum, continueReceiveId);
        } else if (continueGiftType == 3) {
            sendLuckyBag(continueGiftId, continueGiftNum, continueReceiveId);
        } else if (continueGiftType == 5) {
            sendLuckyStar(continueGiftId, continueGiftNum, continueReceiveId);
        } else if (continueGiftType == 1002) {
            sendStoreGift(continueGiftId, continueGiftNum, continueReceiveId);
        }
    }

    @Override
    public void sendCommonMultiGift(int gift_Id, int giftnumber, String receiveUser_id) {
        // This overload takes no flag and never touches the continue fields, and success reports a
        // multi-receiver result to the view.
        roomRole.sendGift(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, new RequestCallback<NetResult>() {
                    @Override
                    public void onSuccess(NetResult result) {
                        mView.onGiftSuccess(true);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        mView.onGiftFailure(message);
                    }
                });

    }

    @Override
    public void sendLuckyGift(int gift_Id, int giftnumber, String receiveUser_id) {
        // This follows the same flag rule as common gifts. Every success stores type 1003, since
        // comma-separated receivers are not checked here.
        if (!this.isContinueGift(gift_Id, giftnumber, receiveUser_id)) {
            mFlag = null;
        }

        roomRole.sendLuckyGift(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, mFlag, new RequestCallback<GiftSendResponse>() {
                    @Override
                    public void onSuccess(GiftSendResponse result) {
                        mFlag = result.getFlag();
                        //保存连送类型
                        continueGiftType = 1003;
                        continueGiftId = gift_Id;
                        continueGiftNum = giftnumber;
                        continueReceiveId = receiveUser_id;

                        mView.onGiftSuccess(false);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        clearContinueGiftData();
                        mView.onGiftFailure(message);
                    }
                });

    }

    @Override
    public void openTreasure(final int gift_Id, int giftnumber, final String receiveUser_id) {
        // Opening a treasure also leaves the continue fields untouched. On success it shows the
        // result fragment, and closing that fragment reopens the gift window with no seat
        // preselected.
        roomRole.openTreasure(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, new RequestCallback<List<TreasureGiftModel>>() {
                    @Override
                    public void onSuccess(List<TreasureGiftModel> result) {
                        TreasureResultFragment treasureResultFragment = TreasureResultFragment.newInstance(gift_Id, receiveUser_id, result);
                        treasureResultFragment.setCallBack(new TreasureResultFragment.CallBack() {
                            @Override
                            public void onClose() {
                                mView.openGiftWin(null);
                            }
                        });

                        mView.showDialog(treasureResultFragment);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        mView.onGiftFailure(message);
                    }
                });

    }

    @Override
    public void sendLuckyBag(int gift_Id, int giftnumber, final String receiveUser_id) {
        // receiveUser_id must be non-null here. It is used in isContinueGift, and the callback
        // below searches it for a comma.
        if (!this.isContinueGift(gift_Id, giftnumber, receiveUser_id)) {
            mFlag = null;
        }

        roomRole.sendLuckyBag(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, mFlag, new RequestCallback<GiftSendResponse>() {

                    // A receiver string containing a comma means several receivers. In that case
                    // no continue state is saved, and the view is told it was a multi-receiver
                    // send.
                    boolean mMoreReceiver = receiveUser_id.indexOf(",") != -1;

                    @Override
                    public void onSuccess(GiftSendResponse result) {
                        if (!mMoreReceiver) {
                            mFlag = result.getFlag();
                            //保存连送类型
                            continueGiftType = 3;
                            continueGiftId = gift_Id;
                            continueGiftNum = giftnumber;
                            continueReceiveId = receiveUser_id;
                        }

                        mView.onGiftSuccess(mMoreReceiver);

                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        clearContinueGiftData();
                        mView.onGiftFailure(message);
                    }
                });

    }

    @Override
    public void sendLuckyStar(int gift_Id, int giftnumber, String receiveUser_id) {
        if (!this.isContinueGift(gift_Id, giftnumber, receiveUser_id)) {
            mFlag = null;
        }

        roomRole.sendLuckyStar(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, mFlag, new RequestCallback<GiftSendResponse>() {

                    // This uses the same multi-receiver rule as lucky bags; only single-receiver
                    // sends are saved as continuable, with type 5.
                    boolean mMoreReceiver = receiveUser_id.indexOf(",") != -1;

                    @Override
                    public void onSuccess(GiftSendResponse result) {
                        if (!mMoreReceiver) {
                            mFlag = result.getFlag();
                            //保存连送类型
                            continueGiftType = 5;
                            continueGiftId = gift_Id;
                            continueGiftNum = giftnumber;
                            continueReceiveId = receiveUser_id;
                        }
                        mView.onGiftSuccess(mMoreReceiver);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        clearContinueGiftData();
                        mView.onGiftFailure(message);
                    }
                });

    }

    @Override
    public void sendCouponProp(GiftModel model, int giftnumber, String receiveUser_id) {
        // Props are sent by the model's prop type and price instead of a gift id, and there is no
        // continue-send handling.
        roomRole.sendCouponProp(pageModel.getRoom_data().getRoom_id(), model.getPropType(), model.getProp_price(),
                giftnumber, receiveUser_id, new RequestCallback<NetResult>() {
                    @Override
                    public void onSuccess(NetResult result) {
                        mView.onGiftSuccess(false);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        mView.onGiftFailure(message);
                    }
                });
    }

    @Override
    public void sendStoreGift(int gift_Id, int giftnumber, final String receiveUser_id) {
        // This uses the same flag rule as the other single-receiver sends; a single-receiver
        // success is saved with type 1002.
        if (!this.isContinueGift(gift_Id, giftnumber, receiveUser_id)) {
            mFlag = null;
        }

        roomRole.sendStoreGift(pageModel.getRoom_data().getRoom_id(), gift_Id, giftnumber,
                receiveUser_id, mFlag, new RequestCallback<GiftSendResponse>() {

                    boolean mMoreReceiver = receiveUser_id.indexOf(",") != -1;

                    @Override
                    public void onSuccess(GiftSendResponse result) {
                        if (!mMoreReceiver) {
                            mFlag = result.getFlag();
                            //保存连送类型
                            continueGiftType = 1002;
                            continueGiftId = gift_Id;
                            continueGiftNum = giftnumber;
                            continueReceiveId = receiveUser_id;
                        }

                        mView.onGiftSuccess(mMoreReceiver);
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable e) {
                        clearContinueGiftData();
                        mView.onGiftFailure(message);
                    }
                });

    }


    @Override
    public void sendStoreAll(String stringId) {
        // This overload sends by a string id. Success goes to onGiftAllSuccess, and the continue
        // fields are not touched.
        roomRole.sendStoreGift(pageModel.getRoom_data().getRoom_id(), stringId, new RequestCallback<NetResult>() {
            @Override
            public void onSuccess(NetResult result) {
                mView.onGiftAllSuccess();
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                mView.onGiftFailure(message);
            }
        });
    }

    public void getUserInfo(String user_id) {
        // The user info is loaded through GetUserInfoTask, and the result goes to the view's
        // send-all loader. Errors go to the base observer and then to handleException.
        GetUserInfoTask task = new GetUserInfoTask(AppInject.getAppComponent().getUserRepository());
        task.execute(new GetUserInfoTask.RequestValues(user_id), new DefObserver<UserModel>(getDisposable()) {
            @Override
            public void onNext(UserModel userModel) {
                mView.loadSendAllGiftUserInfo(userModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleException(e);
            }
        });
    }

    @Override
    public void clearContinueGiftData() {
        // Only the id is zeroed. That alone makes continueGift stop and makes isContinueGift fail
        // for any nonzero gift id, so the next send starts with a null flag.
        continueGiftId = 0;
    }

    private boolean isContinueGift(int gift_Id, int giftnumber, String receiveUser_id) {
        // All three parts must match. receiveUser_id must be non-null, while a null stored
        // receiver simply compares as not equal.
        return continueGiftId == gift_Id && continueGiftNum == giftnumber
                && receiveUser_id.equals(continueReceiveId);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the role object is disposed.
        super.onDestroy();
        roomRole.dispose();
    }

    /**
     * This returns the live model object that the event handlers keep changing.
     */
    public RoomPageModel getRoomModel() {
        return pageModel;
    }

    public void addRole(RoomRoleEnum roomRole) {
        // Adding a role that is already present is ignored, which keeps roleList free of
        // duplicates.
        if (this.roleList.contains(roomRole)) {
            return;
        }

        this.roleList.add(roomRole);
    }

    public void delRole(RoomRoleEnum roomRole) {
        // ArrayList.remove(Object) removes one occurrence, which is enough because addRole never
        // adds a role twice.
        this.roleList.remove(roomRole);
    }

    private int needJoinQuence() {
        // Seats are scanned in list order, and the first seat with no user id that is not locked
        // wins. Its seat number is returned, or -1 when there is none.
        List<SeatModel> seatModelList = pageModel.getRoom_members();
        for (SeatModel model : seatModelList) {
            if (TextUtils.isEmpty(model.getUser_id()) && !model.getLocked()) {
                return model.getSeat();
            }

        }

        return -1;
    }

    //本人上麦处理
    private void upSeatView(SeatModel seatModel) {
        // The view's seat object is used because it carries the current voice lock state for that
        // seat number.
        SeatModel seat = mView.getSeatBySeatNO(seatModel.getSeat());

        // A user who is already a broadcaster is only rechecked for a voice lock; their role,
        // stream and mic preference stay as they are.
        if (this.isBroadcaster()) {
            /**主播**/
            if (seat.getVoiceLocked()) {
                //麦位被禁言，关闭麦克风
                this.closeMicrophone();
            }

        } else {
            /**听众**/
            if (GossipService.positiveSeatOn) {
                /**主动点上麦时，保持正常流程**/
                GossipService.positiveSeatOn = false;
            } else {
                /**管理员把听众抱到麦上时，把全局变量localMicEnabled恢复成默认false**/
                GossipService.localMicEnabled = false;
            }

            //刷新角色状态
            delRole(RoomRoleEnum.AUDIENCE);
            addRole(RoomRoleEnum.BROADCASTER);

            // Publishing is enabled before the mic decision, so openMicrophone or closeMicrophone
            // acts on a stream that is already on.
            gossipRoom.enablePublishingStream(true);

            // The mic opens only when the seat is not voice-locked and the preference is still
            // true. Being placed on a seat by someone else has already set the preference to false
            // above.
            if (!seat.getVoiceLocked() && GossipService.localMicEnabled) {
                //麦位未禁言且本地麦克风开启，开麦
                this.openMicrophone();
            } else {
                this.closeMicrophone();
            }

        }

        //刷新麦位状态
        UserRoomStatus.getInstance().setBroadcaster(true);
        UserRoomStatus.getInstance().setSeatNo(seatModel.getSeat());

        this.showRoomLayout();
    }

    //麦上主播下麦
    private void downSeatView() {
        // This reverses upSeatView: the user becomes audience, publishing stops and the mic
        // preference is reset, so a later seat starts with the mic off unless the user asks to go
        // up.
        this.delRole(RoomRoleEnum.BROADCASTER);
        this.addRole(RoomRoleEnum.AUDIENCE);

        this.gossipRoom.enablePublishingStream(false);
        GossipService.localMicEnabled = false;
        // Music playback is stopped through the broadcaster sub-presenter, because the user no
        // longer holds a seat.
        broadcasterPresenter.stopMusic();

        UserRoomStatus.getInstance().setBroadcaster(false);
        UserRoomStatus.getInstance().setSeatNo(-1);
        // The layout is refreshed last, after roles and the UserRoomStatus singleton are updated,
        // because showRoomLayout reads roleList.
        this.showRoomLayout();
    }

}
