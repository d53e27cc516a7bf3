/*
 * Shows a bottom card with a room user's profile and the actions allowed on that user. A user id
 * and a room id arrive as arguments. initParams checks whether the id belongs to the signed-in
 * user, and initViewAndData then loads the profile and chooses which actions to show. Many
 * handlers read the loaded RoomUserModel, and most of them do nothing until it arrives.
 * setSeatModel must be called before the views are built, because initAction reads the seat at
 * that point. Every request is kept in one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.GlideApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.EventImpl;
import com.fendara.ziv.gossip.data.user.RoomUserModel;
import com.fendara.ziv.gossip.helper.LevelHelper;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.fendara.ziv.gossip.room.role.RequestCallback;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity;
import com.fendara.ziv.gossip.widget.ImageHeadView;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UserDialog extends AppDialog {
    /**
     * These argument keys are written by newInstance and read back in initParams.
     */
    public static final String KEY_USERID = "userId";
    public static final String KEY_ROOMID = "roomId";

    @BindView(R.id.iv_head)
    ImageHeadView iv_head;
    @BindView(R.id.iv_grow_level)
    ImageView iv_grow_level;
    @BindView(R.id.iv_wealth_level)
    ImageView iv_wealth_level;
    @BindView(R.id.iv_charm_level)
    ImageView iv_charm_level;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_uid)
    TextView tv_uid;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.v_actions)
    View v_actions;
    @BindView(R.id.v_more)
    View v_more;
    @BindView(R.id.v_play_together)
    View v_play_together;
    @BindView(R.id.action_follow)
    View action_follow;
    @BindView(R.id.tv_chat)
    View tv_chat;
    @BindView(R.id.tv_down)
    View tv_down;
    @BindView(R.id.tv_follow)
    View tv_follow;
    @BindView(R.id.tv_followed)
    View tv_followed;
    @BindView(R.id.iv_gift)
    View iv_gift;
    @BindView(R.id.iv_find)
    View iv_find;
    @BindView(R.id.iv_red_packet)
    View iv_red_packet;
    @BindView(R.id.tv_kick_out)
    View tv_kick_out;

    private String user_id;
    private String room_id;
    /**
     * This is true when the shown user id equals the signed-in user's id, and it decides between
     * the self controls and the controls for other users.
     */
    private boolean isSelf;

    private UserRepository repository;
    /**
     * Stays null until loadUserInfo succeeds, and the kick-out, red-packet, gift and follow
     * handlers return early while it is null.
     */
    private RoomUserModel userModel;
    private FollowUserTask followUserTask;
    private FollowUserCancelTask followUserCancelTask;

    /**
     * The gift and step-down handlers return without acting when this is null.
     */
    private OnClickListener onClickListener;
    /**
     * Null means the user has no seat, so the step-down control is not shown and a gift is sent
     * with seat -1.
     */
    private SeatModel seatModel;

    /**
     * Created in initViewAndData before any request starts, and disposed in onDestroyView.
     */
    private CompositeDisposable mDisposable;

    /**
     * The ids travel as fragment arguments and are restored with the fragment, while the seat and
     * the listener are set through separate setters.
     */
    public static UserDialog newInstance(String userId, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USERID, userId);
        bundle.putString(KEY_ROOMID, roomId);
        UserDialog userDialog = new UserDialog();
        userDialog.setArguments(bundle);
        return userDialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_user, viewGroup, false);
    }

    @Override
    public void initWindow(Window window) {
        // Places the card at the bottom of the screen at full width, with its height following the
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initParams(Bundle arguments) {
        user_id = arguments.getString(KEY_USERID);
        room_id = arguments.getString(KEY_ROOMID);
        // TextUtils.equals also treats two nulls as equal, so the comparison cannot throw, and a
        // user id of "123" matching the signed-in id "123" sets isSelf to true.
        isSelf = TextUtils.equals(AppInject.getAppComponent()
                .getAppViewModel().getSelfUserData()
                .getUser_id(), user_id);
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {
        super.initViewAndData(contentView);
        // The disposable must exist before loadUserInfo adds its subscription to it.
        mDisposable = new CompositeDisposable();
        // The follow and unfollow tasks share this one repository instance.
        repository = AppInject.getAppComponent().getUserRepository();
        followUserTask = new FollowUserTask(repository);
        followUserCancelTask = new FollowUserCancelTask(repository);
        loadUserInfo();
        initAction();
    }

    @OnClick(R.id.v_play_together)
    void onClickTogether() {
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        PersonPageActivity.start(getContext(), user_id);
        // Posting through the view runs the Runnable on the main thread, and the
        // PlayTogetherExpand event goes out on RxBus 1000 ms after the person page is started.
        v_play_together.postDelayed(new Runnable() { //延迟弹出
            @Override
            public void run() {
                RxBus.getInstance().post(new PlayTogetherExpand());
            }
        }, 1000);
    }

    @OnClick(R.id.v_more)
    void onClickMoreAction() {
        // Shown with the child fragment manager, so MoreFragment belongs to this dialog.
        MoreFragment fragment = MoreFragment.newInstance(user_id);
        FragmentHelper.showDialog(
                fragment,
                getChildFragmentManager());
    }

    @OnClick(R.id.tv_kick_out)
    void onClickKickOut() {
        if (userModel == null) {
            return;
        }
        // The nickname is shown in the prompt, and kickOut runs only on the positive button while
        // the negative button does nothing.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("确认要将 " +
                userModel.getNickname() + " 踢出房间？5分钟内TA将不能进入房间。");
        confirmDialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                kickOut();
            }

            @Override
            public void onNegative() {

            }
        });
        confirmDialog.setNegativeBtnText("取消");
        confirmDialog.setPositiveBtnText("残忍踢出");
        FragmentHelper.showDialog(
                confirmDialog, getChildFragmentManager());
    }

    @OnClick(R.id.tv_chat)
    void onClickChat() {
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        P2PActivity.start(mContext, user_id);
    }

    @OnClick(R.id.iv_red_packet)
    void onClickGive() {
        // Returns when DoubleUtils reports a quick repeat click, so the red-packet page is not
        // started twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (userModel == null) {
            return;
        }
        RedPacketActivity.start(getContext(),
                userModel.getShowId(), true);
    }

    @OnClick(R.id.iv_gift)
    void onClickGift() {
        if (onClickListener == null) {
            return;
        }
        if (userModel == null) {
            return;
        }
        // Builds a new seat description for the gift callback, where the seat is -1 when no seat
        // was set and, for example, 3 when seatModel holds seat 3.
        SeatModel s = new SeatModel();
        s.setSeat(-1);
        if (seatModel != null) {
            s.setSeat(seatModel.getSeat());
        }
        s.setUser_id(userModel.getUser_id());
        s.setNickname(userModel.getNickname());
        s.setHead_portrait(userModel.getPic());
        onClickListener.onGift(s);
        // The dialog closes only after the listener has received the seat.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_followed)
    void onClickFollowCancel() {
        if (userModel == null) {
            return;
        }
        // Both follow handlers send the same RequestValues type, and on success they swap
        // tv_follow and tv_followed so that only one of them is visible.
        followUserCancelTask.execute(new FollowUserTask.RequestValues(user_id), new DefObserver<NetResult>(mDisposable) {
            @Override
            public void onNext(NetResult value) {
                tv_follow.setVisibility(View.VISIBLE);
                tv_followed.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_follow)
    void onClickFollow() {
        if (userModel == null) {
            return;
        }
        followUserTask.execute(new FollowUserTask.RequestValues(user_id), new DefObserver<NetResult>(mDisposable) {
            @Override
            public void onNext(NetResult value) {
                tv_follow.setVisibility(View.GONE);
                tv_followed.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.tv_down)
    void onClickDown() {
        if (onClickListener == null) {
            return;
        }
        if (seatModel == null) {
            return;
        }
        // Asks the broadcaster role to take this user off the seat. Both callbacks are empty, and
        // the dialog dismisses without waiting for the result.
        AppInject.getAppComponent().getGossipRoom().getBroadcasterRoomRole().leaveSeat(room_id, user_id, seatModel.getSeat(), new RequestCallback<NetResult>() {
            @Override
            public void onFailure(int code, String reason, Throwable throwable) {

            }

            @Override
            public void onSuccess(NetResult param) {

            }
        });
        dismissAllowingStateLoss();
    }

    private void initUserView(RoomUserModel userModel) {
        // Storing the model here is what lets the model-dependent handlers act.
        this.userModel = userModel;
        iv_head.setHeadAndBorder(userModel.getPic(), userModel.getHead_frame_uri());
        ViewUtils.setText(tv_name, userModel.getNickname());
        ViewUtils.setText(tv_uid, "ID:" + userModel.getShowId());
        ViewUtils.setText(tv_follow_num, "关注 " + userModel.getFollow_num());
        ViewUtils.setText(tv_fans_num, "粉丝 " + userModel.getFans_num());
        ViewUtils.setText(tv_signature, userModel.getSignature());
        // A sex value of 1 shows the male icon, and any other value shows the female icon.
        iv_sex.setImageResource(userModel.getSex() == 1 ? R.mipmap.ic_user_circle_sex_male : R.mipmap.ic_user_circle_sex_female);
        GlideApp.with(this)
                .load(LevelHelper.getGrowIcon(userModel.getGrowLevel()))
                .into(iv_grow_level);
        GlideApp.with(this)
                .load(LevelHelper.getWealthIcon(userModel.getWealthLevel()))
                .into(iv_wealth_level);
        GlideApp.with(this)
                .load(LevelHelper.getCharmIcon(userModel.getCharmLevel()))
                .into(iv_charm_level);
        // The head view's click handler is installed through ViewUtils.addDoubleClick and opens
        // the person page.
        ViewUtils.addDoubleClick(iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonPageActivity.start(mContext, user_id);
            }
        });
        if (userModel.getIs_give() == 1) {
            // This method only ever makes this view visible and never hides it, so when is_give is
            // not 1 the view keeps its initial layout visibility.
            iv_red_packet.setVisibility(View.VISIBLE);
        }
        /*
         * 如果查看的和最后一次进入的房间 id 相同，则显示
         */
        if (TextUtils.equals(room_id, GossipService.lastRoomId)) {
            iv_gift.setVisibility(View.VISIBLE);
        }
        /*
        my_role 小于 else_role 时显示踢出
         */
        if (userModel.getMy_role() < userModel.getElse_role()) {
            tv_kick_out.setVisibility(View.VISIBLE);
        }
        // An is_follow value of 1 shows the followed view, and any other value shows the follow
        // view, so exactly one of the two is visible.
        if (userModel.getIs_follow() == 1) {
            tv_followed.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_followed.setVisibility(View.GONE);
            tv_follow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs right after loadUserInfo starts rather than after it finishes, so the result depends
     * only on isSelf and seatModel. For the signed-in user, the step-down control appears only
     * with a seat, and without a seat the whole action row is hidden.
     */
    private void initAction() {
        if (!isSelf) {
            // 非自己
            v_more.setVisibility(View.VISIBLE);
            v_actions.setVisibility(View.VISIBLE);
            action_follow.setVisibility(View.VISIBLE);
            v_play_together.setVisibility(View.VISIBLE);
            tv_chat.setVisibility(View.VISIBLE);
        } else {
            // 自己
            if (seatModel != null) {
                tv_down.setVisibility(View.VISIBLE);
            } else {
                v_actions.setVisibility(View.GONE);
            }
        }
    }

    private void loadUserInfo() {
        // On success the model goes to initUserView, and on failure the throwable's message is
        // shown as a toast. Disposing mDisposable stops either result from arriving after the view
        // is gone.
        Disposable subscribe = repository.getRoomUserInfo(user_id)
                .subscribe(new Consumer<RoomUserModel>() {
                    @Override
                    public void accept(RoomUserModel model) throws Exception {
                        UserDialog.this.initUserView(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
        mDisposable.add(subscribe);
    }

    private void kickOut() {
        // The dialog dismisses only after the room repository's exit request succeeds, and a
        // failure shows its message as a toast.
        Disposable subscribe = AppInject.getAppComponent().getRoomRepository()
                .exitRoom(room_id, user_id, 2)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        dismissAllowingStateLoss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showMessage(throwable.getMessage());
                    }
                });
        mDisposable.add(subscribe);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mDisposable is created in initViewAndData, so it can still be null if the view was never
        // set up.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void setSeatModel(SeatModel seatModel) {
        this.seatModel = seatModel;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * An empty event whose type alone is the signal posted on RxBus by onClickTogether.
     */
    public static class PlayTogetherExpand implements EventImpl {

    }

    public interface OnClickListener {
        void onReportClick(String userId);

        void onPullBlackClick(String userId);

        void onKickOut(String userId, String showId);

        void onGift(SeatModel seatModel);
    }

    /**
     * Every method body is empty, so a caller can extend this class and override only the
     * callbacks it needs.
     */
    public static class OnClickListenerAdapter implements OnClickListener {

        @Override
        public void onReportClick(String userId) {

        }

        @Override
        public void onPullBlackClick(String userId) {

        }

        @Override
        public void onKickOut(String userId, String showId) {

        }

        @Override
        public void onGift(SeatModel seatModel) {

        }
    }
}
