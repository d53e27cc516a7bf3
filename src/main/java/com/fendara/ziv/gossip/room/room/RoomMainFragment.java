/*
 * Runs the main voice-room screen. It puts the chat list and the seat layouts into child
 * fragments, binds the header, seat and bottom-bar views, and sends taps to RoomMainPresenter,
 * which reports back through the RoomMainContract.View methods to update seats, charm, red packets
 * and gift animations. roomSeatViews is the shared seat table: initRoomSeatView fills it, and seat
 * lookups and the gift window read it by seat number. setRoomInfo depends on msgTabFragment,
 * styleFragment and playerManager, so it has to run after initViewAndData and initViewEvent have
 * created them.
 */
package com.fendara.ziv.gossip.room.room;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.TimeUtils;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.VibrateUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.InputTxtDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.room.dialog.CharmDetailDialog;
import com.fendara.ziv.gossip.room.dialog.RoomMenuDialog;
import com.fendara.ziv.gossip.room.dialog.RoomMsgUserMenuDialog;
import com.fendara.ziv.gossip.room.dialog.RoomOnlineDialog;
import com.fendara.ziv.gossip.room.dialog.RoomRankingDialog;
import com.fendara.ziv.gossip.room.dialog.RoomSignatureDialog;
import com.fendara.ziv.gossip.room.expression.ExpressionBean;
import com.fendara.ziv.gossip.room.expression.ExpressionBuilder;
import com.fendara.ziv.gossip.room.expression.ExpressionWindow;
import com.fendara.ziv.gossip.room.gift.GiftPlayerManager;
import com.fendara.ziv.gossip.room.gift.GiftWindow;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.room.model.RoomEmoticonModel;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListDialog;
import com.fendara.ziv.gossip.room.room.style.StyleExtraFragment;
import com.fendara.ziv.gossip.room.room.style.StyleFragment;
import com.fendara.ziv.gossip.room.room.tab.ActionListener;
import com.fendara.ziv.gossip.room.room.tab.MsgTabFragment;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.vehicle.VehiclePlayer;
import com.fendara.ziv.gossip.room.widget.ContinuousGiftNoticeView;
import com.fendara.ziv.gossip.room.widget.FrameAnimView;
import com.fendara.ziv.gossip.room.widget.OwnerSeat;
import com.fendara.ziv.gossip.room.widget.RoomSeat;
import com.luck.picture.lib.tools.DoubleUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and, from initViewEvent on, as the listener registered on the
 * GiftPlayerManager.
 */
public class RoomMainFragment extends AppFragment<RoomMainContract.Presenter> implements RoomMainContract.View, GiftPlayerManager.ViewChangeListener {


    // 底部列表 布局
    @BindView(R.id.layout_fra_gift_container_bottom)
    FrameLayout frameGiftBottom;
    /**
     * The top container and frameGiftBottom are handed together to the GiftPlayerManager built in
     * initViewEvent.
     */
    @BindView(R.id.layout_fra_gift_container_top)
    FrameLayout frameGiftTop;

    //房间数据源
    @Inject
    RoomMainPresenter presenter;

    /**
     * Besides showing the person count, this view's tree observer is the hook that delays
     * seat-rect setup until the first layout in initRoomSeatView.
     */
    @BindView(R.id.tv_online_users)
    TextView tv_online_users;

    @BindView(R.id.tv_room_title)
    TextView tv_room_name;
    @BindView(R.id.iv_room_label)
    ImageView iv_room_label;
    @BindView(R.id.tv_room_id)
    TextView tv_room_id;

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.iv_red_packet)
    ImageView iv_red_packet;
    @BindView(R.id.v_red_packet)
    View v_red_packet;
    @BindView(R.id.tv_redpacket_countdown)
    TextView tv_redpacket_countdown;

    @BindView(R.id.cbox_micro_switch)
    CheckBox cbxMicroSwitch;

    @BindView(R.id.seat_owner)
    OwnerSeat ownerSeat;

    @BindView(R.id.cl_rich_info)
    View cl_rich_info;


    @BindView(R.id.iv_rich_head)
    ImageView iv_rich_head;
    @BindView(R.id.tv_rich_name)
    TextView tv_rich_name;

    /**
     * Bound as a TextView even though its id names an image; its tag carries the button type set
     * by showSeatApplyButton and read back by onClickApply.
     */
    @BindView(R.id.iv_seat_apply)
    TextView tvSeatApply;

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    //礼物按钮缩放动画
    private ObjectAnimator GiftButtonAnimator;
    /**
     * Given the coin frame array and a 1500 duration in handleGiftAnimator.
     */
    @BindView(R.id.iv_luck_boom)
    FrameAnimView ivLuckBoom;
    /**
     * Replaced on every initMediaPlayer call and released in onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Fetched lazily from the resources on the first initMediaPlayer call and dropped in
     * onDestroyView.
     */
    private AssetManager assetManager;
    @BindView(R.id.fl_seat_extra)
    View fl_seat_extra;
    //房间消息list
    private MsgTabFragment msgTabFragment;
    //礼物播放控制
    private GiftPlayerManager playerManager;
    /**
     * Built on mRootView in initViewAndData; plays vehicle animations from a URL.
     */
    private VehiclePlayer vehiclePlayer;
    /**
     * Null until initViewAndData reads it from the EXTRA_ROOM_ID argument.
     */
    private String roomId;//房间ID

    /**
     * Ordered so that the view at index i is seat number i + 1, which getSeatView relies on. The
     * owner seat is not in it; seat 0 goes to ownerSeat instead. initRoomSeatView clears and
     * rebuilds it on each call.
     */
    private List<RoomSeat> roomSeatViews = new ArrayList<>();

    /**
     * Provides the seat views for room styles 1 and 2, and the master view for other styles.
     */
    private StyleFragment styleFragment;
    /**
     * Provides the extra seat views used only for styles other than 1 and 2.
     */
    private StyleExtraFragment extraFragment;

    /**
     * The continuous-send button; setContinueGift arms it and showContinueGift and
     * hideContinueGift show and hide it.
     */
    @BindView(R.id.room_svga_gift_continue)
    SVGAImageView svgaGiftContinue;
    /**
     * Holds only the most recently opened gift window. onGiftSuccess, onGiftFailure,
     * stopContinueGift and loadSendAllGiftUserInfo call into it directly, so they expect a window
     * to have been opened.
     */
    private GiftWindow giftWindow;
    /**
     * The repeat-send timer that runs while the continuous-send button is held down; it is
     * cancelled on release and in onDestroyView.
     */
    private CountDownTimer mCountDownTimer;

    @BindView(R.id.gift_continue_notice)
    ContinuousGiftNoticeView giftContinueNoticeView;


    /**
     * The room id is stored under EXTRA_ROOM_ID, the same key initViewAndData reads back.
     */
    public static RoomMainFragment newInstance(String roomId) {
        RoomMainFragment fragment = new RoomMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers this fragment as the presenter's view before handing the presenter to the base
     * class.
     */
    @Override
    protected RoomMainContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room;
    }

    /**
     * Creates the three child fragments inside this fragment's own child fragment manager, then
     * prepares the gift-button animation and the vehicle player.
     */
    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // Fills the @Inject fields, including presenter.
        AppInject.getAppComponent().inject(this);

        // The assignment inside the argument stores roomId and passes it to the chat tab in one
        // step.
        msgTabFragment = MsgTabFragment.newInstance(roomId = getArguments().getString("EXTRA_ROOM_ID"));
        FragmentHelper.replace(R.id.fl_room_msg, msgTabFragment, getChildFragmentManager());

        styleFragment = StyleFragment.newInstance();
        FragmentHelper.replace(R.id.fl_seat, styleFragment, getChildFragmentManager());

        extraFragment = StyleExtraFragment.newInstance();
        FragmentHelper.replace(R.id.fl_seat_extra, extraFragment, getChildFragmentManager());

        // Needs ivGift and ivLuckBoom to be bound already, since both are used to build the
        // animations.
        handleGiftAnimator();
        vehiclePlayer = new VehiclePlayer(mRootView);
    }


    /**
     * playerManager is created here; initRoomSeatView, playGiftAnimation and onDestroyView all use
     * it later.
     */
    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        playerManager = new GiftPlayerManager(frameGiftBottom, frameGiftTop);
        playerManager.setListener(this);
        // Tapping the owner's avatar opens the same signature dialog as the menu button.
        ownerSeat.getHeadView().setOnClickListener(view -> onClickSignature());
    }

    @OnClick(R.id.tv_online_users)
    void onClickOnline() {
        showDialog(RoomOnlineDialog.newInstance(roomId));
    }

    /**
     * Assumes the host activity is a RoomActivity; the cast fails under any other host.
     */
    @OnClick(R.id.iv_room_back)
    void onClickQuit() {
        ((RoomActivity) getActivity()).quitOrMin();
    }

    @OnClick(R.id.iv_room_menu)
    void onClickSignature() {
        // Nothing opens while the presenter has no room model yet.
        RoomPageModel pageModel = presenter.getRoomModel();
        if (pageModel == null) {
            return;
        }
        showDialog(RoomSignatureDialog.newInstance(pageModel));
    }

    @OnClick(R.id.iv_pen_ler)
    void onClickRank() {
        showDialog(RoomRankingDialog.newInstance(roomId));
    }

    @OnClick(R.id.v_red_packet)
    void onClickPacket() {
        showDialog(RedPacketListDialog.newInstance(roomId));
    }

    @OnClick(R.id.cl_rich_info)
    void onClickRich() {
        presenter.clickRicher();
    }

    @OnClick(R.id.tv_msg_input)
    void onClickInput() {
        showDialog(InputTxtDialog.create(txt -> presenter.sendTxtMsg(txt)));
    }

    @OnClick(R.id.iv_seat_apply)
    void onClickApply() {
        // The tag is 1, 2 or 3 as set by showSeatApplyButton, or null for any other type, in which
        // case the tap is ignored.
        Object tag = tvSeatApply.getTag();
        if (tag == null) {
            return;
        }

        // Type 3 leaves the seat; types 1 and 2 both ask to take a seat, each with -1 as the seat
        // argument.
        if (tag instanceof Integer) {
            int type = (int) tag;
            // 3: 当前为下麦按钮
            if (type == 3) {
                presenter.clickDownSeat(-1);
            } else {
                presenter.clickUpSeat(-1);
            }
        }
    }

    /**
     * Turns room audio playback on or off to match the checkbox.
     */
    @OnCheckedChanged(R.id.cbox_speaker_switch)
    void onCheckedChangeSpeakerSwitcher(boolean isCheckeck) {
        if (isCheckeck) {
            presenter.openRemoteSound();
        } else {
            presenter.closeRemoteSound();
        }

    }

    /**
     * Turning the switch on opens the microphone only when the user holds a seat whose voice is
     * not locked; otherwise nothing happens. Turning it off always clears
     * GossipService.localMicEnabled and closes the microphone.
     */
    @OnCheckedChanged(R.id.cbox_micro_switch)
    void onCheckedChangeMicSwitcher(boolean isCheckeck) {
        SeatModel seatModel = new SeatModel();
        // Own user id leads to a seat number, which is -1 when the user is not on a seat, and that
        // leads to the seat view; getSeatView returns null for -1.
        RoomSeat roomSeatView = getSeatView(getSeatNoByUserIdOnSeat(AppInject.getAppComponent().getAppViewModel()
                .getSelfUserData().getUser_id()));
        if (isCheckeck) {
            if (roomSeatView == null) {
                return;
            }
            if (!roomSeatView.getSeatModel().getVoiceLocked()) {
                presenter.openMicrophone();
            }
        } else {
            //表示不再发言
            GossipService.localMicEnabled = isCheckeck;
            presenter.closeMicrophone();
        }
    }

    @OnClick(R.id.iv_expression)
    void onClickExpressionWin() {
        // A second tap inside the fast-double-click window is dropped, so only one expression
        // window opens.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        List<ExpressionBean> list = ExpressionBuilder.getInstance(getContext()).getList();

        // This local ExpressionWindow only shares its name with the gift window field; the field
        // is not touched here.
        ExpressionWindow giftWindow = new ExpressionWindow(getContext(), list);

        giftWindow.setItemClickListener(new ExpressionWindow.ItemClickListener() {
            @Override
            public void onclick(PopupWindow window, ExpressionBean expressionEntity) {
                // Logs the chosen expression as JSON, sends it through the presenter, then closes
                // the popup.
                Logger.e("表情信息打印: " + new Gson().toJson(expressionEntity));
                presenter.sendExpression(expressionEntity);
                window.dismiss();
            }
        });
        //在Activity界面弹出窗口
        giftWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Bound to the ranking view id, but it asks the presenter for the room menu.
     */
    @OnClick(R.id.iv_room_ranking)
    void onClickMenu() {
        presenter.showRoomMenuDialog();
    }

    /**
     * Passing null lets the gift window list every seated user as a receiver.
     */
    @OnClick(R.id.iv_gift)
    void showGiftDialogWin() {
        openGiftWin(null);
    }

    /**
     * Wires the chat tab for this chat id, builds the seat views for the room type, hands the
     * model to the presenter, and then fills the header and the top-contributor block.
     */
    public void setRoomInfo(RoomPageModel model) {
        //聊天tab列表
        msgTabFragment.setRoomInfo(model.getRoom_data().getChat_id(), new ActionListener() {
            @Override
            public void clickUser(String userId) {
                showUserMenuDialog(userId);
            }
        });
        initRoomSeatView(model.getRoom_data().getRoom_type());//房间布局
        presenter.injectRoomInfo(model);
        ViewUtils.setText(tv_room_name, model.getRoom_data().getRoom_name());
        GlideApp.with(iv_room_label).load(model.getRoom_data().getLabel_url()).into(iv_room_label);

        // The ID label shows the owner's uid from master info, not roomId.
        ViewUtils.setText(tv_room_id, "ID:" + model.getMaster_info().getUid());
        // Appending an empty string turns the person count into text.
        ViewUtils.setText(tv_online_users, model.getRoom_data().getPerson_num() + "");

        updateRichInfo(model.getRich_info());
    }

    /**
     * Refreshes only the name, the label image and the owner's avatar; seats and the
     * top-contributor block stay as they are.
     */
    @Override
    public void updateRoomInfo(RoomPageModel model) {
        ViewUtils.setText(tv_room_name, model.getRoom_data().getRoom_name());
        GlideApp.with(iv_room_label).load(model.getRoom_data().getLabel_url()).into(iv_room_label);
        ownerSeat.setHeadImg(model.getMaster_info().getPic());
    }

    @Override
    public void showExpressionButton(boolean visible) {
        ivExpression.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOpenBoxButton(boolean visible) {

    }

    /**
     * INVISIBLE keeps the switch's space in the layout. Setting the checked state in code also
     * fires onCheckedChangeMicSwitcher when the state changes, so this call can open or close the
     * microphone through the presenter.
     */
    @Override
    public void showMicroButton(boolean visible, boolean open) {
        cbxMicroSwitch.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        cbxMicroSwitch.setChecked(open);
    }

    /**
     * Type 1 shows the take-seat image, type 2 clears the background (resource 0), and type 3
     * shows the leave-seat image. Any other value clears the tag so that onClickApply ignores
     * taps.
     */
    @Override
    public void showSeatApplyButton(boolean visible, int type) {
        tvSeatApply.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvSeatApply.setTag(type);
        switch (type) {
            case 1:
                tvSeatApply.setBackgroundResource(R.mipmap.ic_room_seat_up);
                break;
            case 2:
                tvSeatApply.setBackgroundResource(0);
                break;
            case 3:
                tvSeatApply.setBackgroundResource(R.mipmap.ic_room_seat_down);
                break;
            default:
                tvSeatApply.setTag(null);
        }
    }

    /**
     * Seat number 0 is the owner seat. Other numbers go through getSeatView, and numbers outside
     * 1..ROOM_SEAT_NUM are dropped.
     */
    @Override
    public void initSeatView(SeatModel seatModel) {
        if (seatModel.getSeat() == 0) {
            ownerSeat.initSeatModel(seatModel);
        } else {
            RoomSeat roomSeat = getSeatView(seatModel.getSeat());
            if (roomSeat == null) {
                return;
            }
            roomSeat.initSeatModel(seatModel);
        }
    }

    /**
     * The block is hidden when there is no top contributor or the contributor has an empty user
     * id.
     */
    @Override
    public void updateRichInfo(RoomPageModel.Rich richInfo) {
        if (richInfo == null || TextUtils.isEmpty(richInfo.getUser_id())) {
            cl_rich_info.setVisibility(View.GONE);
        } else {
            GlideApp.with(iv_rich_head).load(richInfo.getHead_portrait()).apply(AppInject.getAppComponent().getHeadOptions()).into(iv_rich_head);
            ViewUtils.setText(tv_rich_name, richInfo.getNickname());
            cl_rich_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 updates the voice state; every other type updates the seat state. For example, (2, 1,
     * s) sets the voice state of seat 2 to s.
     */
    @Override
    public void updateSeatStatus(int seatno, int type, int status) {
        RoomSeat seat = getSeatView(seatno);
        if (seat == null) {
            return;
        }
        if (type == 1) {
            seat.upDateVoiceState(status);
        } else {
            seat.upDateSeatState(status);
        }
    }

    //礼物相关回调
    @Override
    public void onGiftSuccess(boolean isContinue) {
        if (isContinue) {
            return;
        }
        giftWindow.setSendGiftEnable();
    }

    /**
     * setSendGiftEnable is called on every failure; a toast appears only when there is a message.
     */
    @Override
    public void onGiftFailure(String msg) {
        giftWindow.setSendGiftEnable();
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showMsg(msg);
        }
    }

    @Override
    public void stopContinueGift() {
        giftWindow.setSendGiftEnable();
    }

    //连击动画
    @Override
    public void playContinueGiftAnimation(GiftBean giftBean) {
        ContinuousGiftNoticeView.GiftData giftData = new ContinuousGiftNoticeView.GiftData();
        giftData.giftName = giftBean.getGift_name();
        giftData.giftThumbnailUrl = giftBean.getGift_url();
        giftData.giftNumber = giftBean.getSend_num();
        giftData.sendUserId = giftBean.getSend_user_id();
        giftData.sendUserName = giftBean.getSend_nickname();
        giftData.sendUserHead = giftBean.getSend_head_portrait();
        giftData.receivedUserId = giftBean.getReceive_user_id();
        giftData.continueTimes = giftBean.getNumber();
        giftData.continueTimesLevel = giftBean.getStyle_level();
        giftData.continueValueLevel = giftBean.getStyle_level();
        giftData.total_value = giftBean.getTotal_value();

        giftContinueNoticeView.showGiftData(giftData);
    }

    //礼物动画
    @Override
    public void playGiftAnimation(GiftBean bean) {
        if (playerManager.isInit())
            playerManager.play(bean);
    }

    /**
     * Plays only the lucky-boom sound through initMediaPlayer.
     */
    @Override
    public void playGiftLuckyAnimation() {
        initMediaPlayer();//幸运礼物大奖
    }

    /**
     * Does a linear scan of the seat views. Owners are never found because the owner seat is not
     * in the list, so they get -1, as does anyone who is not seated. TextUtils.equals treats two
     * nulls as equal, so a null id matches the first model whose user id is also null.
     */
    @Override
    public int getSeatNoByUserIdOnSeat(String userId) {
        for (int i = 0; i < roomSeatViews.size(); i++) {
            SeatModel model = roomSeatViews.get(i).getSeatModel();
            if (model == null) {
                continue;
            }
            if (TextUtils.equals(model.getUser_id(), userId)) {
                return model.getSeat();
            }
        }
        return -1;
    }

    /**
     * Scans the seat views and returns the first model with that seat number, or null, for example
     * for 0, the owner seat.
     */
    @Override
    public SeatModel getSeatBySeatNO(int seatNO) {
        for (int i = 0; i < roomSeatViews.size(); i++) {
            SeatModel model = roomSeatViews.get(i).getSeatModel();
            if (model == null) {
                continue;
            }
            if (seatNO == model.getSeat()) {
                return model;
            }
        }
        return null;
    }

    //管理麦位菜单
    @Override
    public void showSeatAdminMenu(List<String> items, SeatModel model) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.handleMenuItemClick(items.get(which), model);
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }


    //打开礼物窗口
    @Override
    public void openGiftWin(SeatModel selUserSeat) {
        hideContinueGift();
        List<SeatModel> seatedUserList = null;
        if (selUserSeat == null) {//表示是麦上礼物
            seatedUserList = getRoomSeatedUserList();
        }
        giftWindow = new GiftWindow(getContext(), seatedUserList, selUserSeat);
        giftWindow.setPresenter(presenter);
        giftWindow.setSendGiftListener(new GiftWindow.SendGiftListener() {
            @Override
            public void sendCommonGift(GiftModel giftModel, int number, List<SeatModel> seats) {
                if (seats.size() == 1) {
                    SeatModel seat = seats.get(0);
                    String userId = seat.getUser_id();
                    presenter.sendCommonGift(giftModel.getGift_id(), number, userId);
                    setContinueGift();
                } else {
                    String userIds = null;
                    for (SeatModel seat : seats) {
                        if (TextUtils.isEmpty(userIds)) {
                            userIds = seat.getUser_id();
                        } else {
                            userIds += "," + seat.getUser_id();
                        }
                    }
                    presenter.sendCommonMultiGift(giftModel.getGift_id(), number, userIds);
                }
            }

            @Override
            public void showContinueAnim(GiftModel giftModel) {
                // Closes the gift window and shows the continuous-send button so that later sends
                // can be repeated from it.
                giftWindow.dismiss();
                showContinueGift();
            }

            @Override
            public void openTreasure(GiftModel giftModel, int number, List<SeatModel> seat) {
                // Uses only the first selected seat, so the list must hold at least one seat.
                String userId = seat.get(0).getUser_id();
                presenter.openTreasure(giftModel.getGift_id(), number, userId);
            }

            @Override
            public void sendLuckyGift(GiftModel giftModel, int number, SeatModel seat) {
                // Lucky gifts go to a single receiver and always arm the continuous-send button.
                String userId = seat.getUser_id();
                presenter.sendLuckyGift(giftModel.getGift_id(), number, userId);
                setContinueGift();
            }

            @Override
            public void sendLuckyBag(GiftModel giftModel, int number, List<SeatModel> seats) {
                // Both branches call the same presenter method. Several receivers are passed as
                // one comma-joined id string and do not arm the continuous-send button.
                if (seats.size() == 1) {
                    SeatModel seat = seats.get(0);
                    String userId = seat.getUser_id();
                    presenter.sendLuckyBag(giftModel.getGift_id(), number, userId);
                    setContinueGift();
                } else {
                    String userIds = null;
                    for (SeatModel seat : seats) {
                        if (TextUtils.isEmpty(userIds)) {
                            userIds = seat.getUser_id();
                        } else {
                            userIds += "," + seat.getUser_id();
                        }
                    }
                    presenter.sendLuckyBag(giftModel.getGift_id(), number, userIds);
                }

            }

            @Override
            public void sendLuckyStar(GiftModel giftModel, int number, List<SeatModel> seats) {
                // Follows the same pattern as lucky bags: a single id arms continuous sending, and
                // several ids are sent comma-joined without it.
                if (seats.size() == 1) {
                    SeatModel seat = seats.get(0);
                    String userId = seat.getUser_id();
                    presenter.sendLuckyStar(giftModel.getGift_id(), number, userId);
                    setContinueGift();
                } else {
                    String userIds = null;
                    for (SeatModel seat : seats) {
                        if (TextUtils.isEmpty(userIds)) {
                            userIds = seat.getUser_id();
                        } else {
                            userIds += "," + seat.getUser_id();
                        }
                    }
                    presenter.sendLuckyStar(giftModel.getGift_id(), number, userIds);
                }
            }

            @Override
            public void sendCouponProp(GiftModel giftModel, int i, SeatModel seat) {
                // Unlike the other calls, this passes the whole GiftModel rather than its id.
                presenter.sendCouponProp(giftModel, i, seat.getUser_id());
            }

            @Override
            public void sendStoreGift(GiftModel giftModel, int number, List<SeatModel> seats) {
                // Store gifts follow the same single or comma-joined split; only the
                // single-receiver path arms continuous sending.
                if (seats.size() == 1) {
                    SeatModel seat = seats.get(0);
                    String userId = seat.getUser_id();
                    presenter.sendStoreGift(giftModel.getGift_id(), number, userId);
                    setContinueGift();
                } else {
                    String userIds = null;
                    for (SeatModel seat : seats) {
                        if (TextUtils.isEmpty(userIds)) {
                            userIds = seat.getUser_id();
                        } else {
                            userIds += "," + seat.getUser_id();
                        }
                    }
                    presenter.sendStoreGift(giftModel.getGift_id(), number, userIds);
                }
            }

            // Sends the whole store to one receiver, identified by this seat's user id.
            @Override
            public void sendStoreAll(SeatModel seats) {
                String userId = seats.getUser_id();
                presenter.sendStoreAll(userId);
            }
        });
        //在Activity界面弹出窗口
        giftWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Holding the button starts a CountDownTimer with a 500 ms interval that, in practice, never
     * finishes. CountDownTimer ticks once at start, so a press sends at once, and holding for
     * about 1.2 s gives ticks near 0, 500 and 1000 ms, which means three repeats. Each tick sends
     * again through the window, replays the button animation and vibrates for 50 ms. Release or
     * cancel stops the timer and the vibration.
     */
    @Override
    public void setContinueGift() {

        svgaGiftContinue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //执行按下的操作
                    mCountDownTimer = new CountDownTimer(Integer.MAX_VALUE, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Ticks do nothing when there is no gift window.
                            if (giftWindow != null) {
                                giftWindow.continueGift();
                                showContinueGift();
                                VibrateUtil.vibrate(getActivity(), 50);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                                mCountDownTimer = null;
                            }
                        }
                    };
                    mCountDownTimer.start();
                }
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                    VibrateUtil.virateCancle(getActivity());
                }


                // Consuming every event keeps this listener receiving the later UP or CANCEL that
                // stops the timer.
                return true;
            }
        });


    }

    /**
     * Parses the asset again on each call. The parse completes later, so the view is checked
     * before it is used. When playback finishes, the button is hidden again; a parse error leaves
     * it as it was.
     */
    @Override
    public void showContinueGift() {
        SVGAParser parser = new SVGAParser(getActivity());
        parser.decodeFromAssets("gift_continue.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svgaGiftContinue != null) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaGiftContinue.setImageDrawable(drawable);
                    svgaGiftContinue.startAnimation();
                    svgaGiftContinue.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError() {

            }
        });
        //动画结束后隐藏
        svgaGiftContinue.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                hideContinueGift();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Stops and hides the button; later taps reach nothing until showContinueGift makes it visible
     * again.
     */
    @Override
    public void hideContinueGift() {
        if (svgaGiftContinue != null) {
            svgaGiftContinue.stopAnimation();
            svgaGiftContinue.clearAnimation();
            svgaGiftContinue.setVisibility(View.GONE);
        }
    }

    //加载表情
    @Override
    public void loadExpression(List<RoomEmoticonModel> models) {
    }

    //播放表情
    @Override
    public void playExpression(ExpressionEntity entity) {

    }

    //房间设置
    @Override
    public void onChangeRoomSetting(RoomIndexModel model) {
    }

    @Override
    public void onOwnerEnterOrExit(boolean onSeat) {
    }

    /**
     * 有新消息
     */
    @Override
    public void onMsgUnread(int num) {
        ViewUtils.setText(tv_msg_count, num, 99);
        // The badge shows whenever at least one message is unread.
        ViewUtils.setVisible(tv_msg_count, num > 0);
    }

    //消息已发出，收起输入键盘
    @Override
    public void onSendMsgSuccess() {
        // Hides the soft keyboard once a text message has been sent.
        AppUtils.hintKeyBoard(getActivity());
    }

    //刷新所有魅力值
    @Override
    public void showSeatCharm() {
        //刷新魅力值
        for (int i = 0; i < roomSeatViews.size(); i++) {
            if (roomSeatViews.get(i).getSeatModel() != null)
                roomSeatViews.get(i).upDateCharm(0);
        }
    }

    @Override
    public void showOwnerSeatCharm() {
        // The owner seat is not in roomSeatViews, so it gets its own call.
        ownerSeat.upDateCharm(0);
    }

    @Override
    public void setSeatCharmValue(int seatNO, int value) {
        // Seat numbers outside 1..ROOM_SEAT_NUM, including 0, are ignored.
        RoomSeat roomSeat = getSeatView(seatNO);
        if (roomSeat != null) {
            roomSeat.upDateCharm(value);
        }
    }

    @Override
    public void loadSendAllGiftUserInfo(UserModel user) {
        // Passes the loaded receiver to the current gift window to finish a send-all.
        giftWindow.getUserInfoAndSendAllGift(user);
    }

    @Override
    public void onGiftAllSuccess() {
        // Unlike the other gift callbacks, this one tolerates a missing window.
        if (giftWindow != null)
            giftWindow.dismiss();
    }

    @Override
    public void showRoomMenuDialog(int type) {
        // The dialog is given the presenter's current room model, which may be null.
        RoomMenuDialog dialog = RoomMenuDialog.newInstance(type);
        dialog.setPageModel(presenter.getRoomModel());
        showDialog(dialog);
    }

    //麦位说话波纹
    @Override
    public void playVolumeWave(int seatno, float volume) {
        // Shows the wave on the seat view for any valid seat number; seat 0 and out-of-range
        // numbers are ignored.
        RoomSeat seat = getSeatView(seatno);
        if (seat != null) {
            seat.displayWave();
        }
    }

    @Override
    public void playVehicleAnimation(String url) {
        // Hands the URL straight to the vehicle player built in initViewAndData.
        vehiclePlayer.play(url);
    }

    @Override
    public void onPersonNumber(int number) {
        // Replaces the count shown under the online-users view.
        ViewUtils.setText(tv_online_users, number + "");
    }

    /**
     * Style 1 uses the nine-seat layout and style 2 the six-seat layout, both with the extra
     * container hidden. Any other style uses six seats: one master view plus the extra views, with
     * the extra container shown. RoomHelper.ROOM_SEAT_NUM is a shared static that bounds
     * getSeatView. For example, after style 2, getSeatView(7) returns null.
     */
    @Override
    public void initRoomSeatView(int styleNum) {

        // Cleared first so that calling this again does not add seat views twice.
        roomSeatViews.clear();

        List<RoomSeat> seatList;

        if (styleNum == 1) {
            RoomHelper.ROOM_SEAT_NUM = 9;
            fl_seat_extra.setVisibility(View.GONE);
            seatList = styleFragment.getStyleThreeViews();
        } else if (styleNum == 2) {
            RoomHelper.ROOM_SEAT_NUM = 6;
            fl_seat_extra.setVisibility(View.GONE);
            seatList = styleFragment.getStyleTwoViews();
        } else {
            RoomHelper.ROOM_SEAT_NUM = 6;
            seatList = new ArrayList<>();
            fl_seat_extra.setVisibility(View.VISIBLE);
            //获取 seat布局
            RoomSeat seatMaster = styleFragment.getStyleOneView();
            //获取 extra布局
            List<RoomSeat> seatExtraList = extraFragment.getStyleOneExtraViews();
            seatList.add(seatMaster);
            seatList.addAll(seatExtraList);
        }
        // Each listener reads the seat model at tap time, so later initSeatModel updates apply. A
        // head tap goes to the presenter; a charm tap opens the charm dialog for that seat number,
        // whose gift choice opens the gift window for that receiver.
        for (int i = 0; i < seatList.size(); i++) {
            RoomSeat roomSeat = seatList.get(i);
            roomSeat.getHeadView()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.clickSeat(roomSeat.getSeatModel());
                        }
                    });
            roomSeat.getCharmView()
                    .setOnClickListener(view -> {
                        CharmDetailDialog dialog = CharmDetailDialog.newInstance(roomId, roomSeat.getSeatModel().getSeat());
                        dialog.setOnChoseClickListener(new CharmDetailDialog.OnClickGiftListener() {
                            @Override
                            public void onClickGift(SeatModel selUserSeat) {
                                openGiftWin(selUserSeat);
                            }
                        });
                        showDialog(dialog);
                    });
            roomSeatViews.add(roomSeat);
        }
        // An initialised player recomputes the seat rects at once. Otherwise the work waits for
        // the next global layout, when the views have sizes, and the listener removes itself so it
        // runs only once.
        if (playerManager.isInit()) {
            playerManager.initSeatRect();
        } else {
            tv_online_users.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            playerManager.initSeatRect();
                            tv_online_users.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }


    /**
     * expired is in seconds since the epoch, hence the multiplication by 1000. Any previous
     * countdown is disposed first. For example, 90 s left gives len 90: intervalRange emits 0..89
     * once a second, mapped to 90..1. The times 90 down to 2 are shown, then the grab label at 1,
     * which stays.
     */
    @Override
    public void updateRedPacket(long expired) {

        if (redPacketCountDownSub != null && !redPacketCountDownSub.isDisposed()) {
            redPacketCountDownSub.dispose();
            redPacketCountDownSub = null;
        }

        if (expired <= 0) {
            v_red_packet.setVisibility(View.GONE);
        } else {
            v_red_packet.setVisibility(View.VISIBLE);
            // With scale values of 1 there is no scale change, only a rotation of ±30° over 2500
            // ms.
            startShakeByPropertyAnim(iv_red_packet, 1, 1f, 30, 2500);
            long remainMillis = expired * 1000 - System.currentTimeMillis();
            if (remainMillis > 0) {
                // Less than a second left gives len 0; no value is emitted and the text keeps
                // whatever it last held.
                final long len = remainMillis / 1000;
                redPacketCountDownSub = Observable.intervalRange(0, len, 0, 1, TimeUnit.SECONDS)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return len - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (aLong == 1) {
                                    tv_redpacket_countdown.setText("抢红包");
                                } else {
                                    String timeStr = TimeUtils.generateTime(aLong * 1000);
                                    tv_redpacket_countdown.setText(timeStr);
                                }
                            }
                        });
                // Added to the presenter's disposable container so the countdown is disposed along
                // with the presenter's other subscriptions.
                presenter.getDisposable().add(redPacketCountDownSub);
            } else {
                tv_redpacket_countdown.setText("抢红包");
            }
        }

    }

    /**
     * Collects, in seat order, the seat models that have a non-empty user id; the owner seat is
     * never part of it.
     */
    private List<SeatModel> getRoomSeatedUserList() {
        List<SeatModel> list = new ArrayList<>();

        for (RoomSeat roomSeat : roomSeatViews) {
            SeatModel seatModel = roomSeat.getSeatModel();
            if (seatModel == null) {
                continue;
            }
            if (TextUtils.isEmpty(seatModel.getUser_id())) {
                continue;
            }
            list.add(seatModel);
        }
        return list;
    }

    /**
     * Seat numbers start at 1, so seat 1 is index 0; 0, negative numbers and numbers above
     * ROOM_SEAT_NUM give null.
     */
    @Override
    public RoomSeat getSeatView(int seatno) {
        if (seatno > 0 && seatno <= RoomHelper.ROOM_SEAT_NUM) {
            return roomSeatViews.get(seatno - 1);
        }
        return null;
    }

    /**
     * Collects the user ids of seated users, in seat order.
     */
    @Override
    public List<String> getSeatUserIds() {
        List<String> list = new ArrayList<>();
        List<SeatModel> models = getRoomSeatedUserList();
        for (SeatModel seatModel : models) {
            list.add(seatModel.getUser_id());
        }
        return list;
    }


    /**
     * The running red-packet countdown; updateRedPacket disposes it and replaces it.
     */
    private Disposable redPacketCountDownSub;


    private void showUserMenuDialog(String userId) {
        // Admins and owners get the menu dialog; everyone else goes straight to the presenter's
        // user dialog. A seat number above 0 counts as on a seat.
        boolean isCanMenu = presenter.isAdministrator() || presenter.isOwner();
        boolean isOnSeat = getSeatNoByUserIdOnSeat(userId) > 0;
        if (isCanMenu) {
            RoomMsgUserMenuDialog dialog = RoomMsgUserMenuDialog.newInstance(userId, isOnSeat, isCanMenu);
            dialog.setOnClickMenuListener(new RoomMsgUserMenuDialog.OnClickMenuListener() {
                @Override
                public void onClickDialog() {
                    presenter.showUserDialog(userId, null);
                }

                @Override
                public void onClickUpSeat() {
                    // Asks the presenter to put this user on a seat, passing 0 as the last
                    // argument.
                    presenter.pushOnSeat(roomId, userId, 0);
                }

                @Override
                public void onClickGift() {
                    // As UserDialog's gift: the user's card names the receiver, on his seat or -1.
                    presenter.getDisposable().add(AppInject.getAppComponent().getUserRepository().getRoomUserInfo(userId)
                            .subscribe(user -> {
                                // A non-null selection makes the gift window target only this
                                // user; the seat is -1 when the user is not seated.
                                SeatModel s = new SeatModel();
                                s.setSeat(getSeatNoByUserIdOnSeat(userId));
                                s.setUser_id(userId);
                                s.setNickname(user.getNickname());
                                s.setHead_portrait(user.getPic());
                                openGiftWin(s);
                            }, e -> ToastHelper.showMessage(e.getMessage())));
                }
            });
            showDialog(dialog);
        } else {
            presenter.showUserDialog(userId, null);
        }
    }

    /**
     * Builds the gift-button pulse: the scale goes from 1 to 1.2 at 25%, holds to 75%, and returns
     * to 1 at the end. It runs over 1200 ms after an 880 ms start delay. The animator is only
     * built here, not started.
     */
    public void handleGiftAnimator() {
        //礼物按钮先放大再还原
        Keyframe kf0 = Keyframe.ofFloat(0f, 1f);
        Keyframe kf1 = Keyframe.ofFloat(.25f, 1.2f);
        Keyframe kf2 = Keyframe.ofFloat(.5f, 1.2f);
        Keyframe kf3 = Keyframe.ofFloat(.75f, 1.2f);
        Keyframe kf4 = Keyframe.ofFloat(1f, 1f);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX", kf0, kf1, kf2, kf3, kf4);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY", kf0, kf1, kf2, kf3, kf4);
        GiftButtonAnimator = ObjectAnimator.ofPropertyValuesHolder(ivGift, pvhX, pvhY);
        GiftButtonAnimator.setDuration(1200);
        GiftButtonAnimator.setStartDelay(1000 - 120);

        ivLuckBoom.setAnimation(R.array.anim_coin, 1500);

    }

    /**
     * Plays lucky_boom.mp3 from the assets. prepare() is synchronous, so loading happens on the
     * calling thread. On an IOException the stack trace is printed and the new player is kept
     * unstarted.
     */
    public void initMediaPlayer() {
        // Every call releases the previous MediaPlayer and creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        if (assetManager == null) {
            assetManager = getResources().getAssets();
        }
        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd("lucky_boom.mp3");
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // Closing right after setDataSource is allowed; the player keeps its own reference
                // to the file descriptor.
                fileDescriptor.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // An exception from one of the player or notice teardown steps is logged, and the
        // remaining steps still run.
        try{if (playerManager != null) {
            playerManager.onDestroy();
        }}catch (Exception e){ e.printStackTrace(); }
        try{if (vehiclePlayer != null) {
            vehiclePlayer.onDestroy();
        }}catch (Exception e){ e.printStackTrace(); }

        try{if (giftContinueNoticeView != null) {
            giftContinueNoticeView.destroy();
        }}catch (Exception e){ e.printStackTrace(); }
        // Releasing the player, dropping the asset manager and cancelling the repeat timer all
        // happen before super.onDestroyView.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (assetManager != null) {
            assetManager = null;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();

    }


    /**
     * 使用属性动画实现 抖动效果
     *
     * @param view         动画作用的 view
     * @param scaleRange   1/4 处的缩放值
     * @param scaleEnd     1/2 到 3/4 处的缩放值
     * @param shakeDegrees 震动幅度
     * @param duration     动画时长（毫秒）
     */
    private void startShakeByPropertyAnim(View view, float scaleRange, float scaleEnd, float shakeDegrees, long duration) {
        // Makes the view visible, then runs scale and rotation together for the given duration.
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);

        float delimiter = 0.25f;
        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(delimiter, scaleRange),
                Keyframe.ofFloat(delimiter * 2f, scaleEnd),
                Keyframe.ofFloat(delimiter * 3f, scaleEnd),
                Keyframe.ofFloat(delimiter * 4f, 1f));
        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(delimiter, scaleRange),
                Keyframe.ofFloat(delimiter * 2f, scaleEnd),
                Keyframe.ofFloat(delimiter * 3f, scaleEnd),
                Keyframe.ofFloat(delimiter * 4f, 1f));

        int livingRange = 10;
        // The reused delimiter now splits the run into tenths. The rotation alternates between
        // -shakeDegrees and +shakeDegrees at each tenth and returns to 0 at the end. With 30 and
        // 2500 ms, it swings 30° every 250 ms.
        delimiter = 1.0f / livingRange;
        PropertyValuesHolder holderR = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(delimiter, -shakeDegrees),
                Keyframe.ofFloat(delimiter * 2, shakeDegrees),
                Keyframe.ofFloat(delimiter * 3, -shakeDegrees),
                Keyframe.ofFloat(delimiter * 4, shakeDegrees),
                Keyframe.ofFloat(delimiter * 5, -shakeDegrees),
                Keyframe.ofFloat(delimiter * 6, shakeDegrees),
                Keyframe.ofFloat(delimiter * 7, -shakeDegrees),
                Keyframe.ofFloat(delimiter * 8, shakeDegrees),
                Keyframe.ofFloat(delimiter * 9, -shakeDegrees),
                Keyframe.ofFloat(delimiter * 10, 0f));

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, holderX, holderY, holderR);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }
}
