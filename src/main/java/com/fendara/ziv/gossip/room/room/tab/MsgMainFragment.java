/*
 * Shows a room's main chat feed: text, expressions, enter notices, welcome messages, gifts,
 * multi-gifts, coupons and admin-change messages with one message code. initViewAndData builds the
 * list and replays stored history when this room is the service's last room. It then subscribes to
 * live attachments on the shared RxBus, so history rows come first. Gifts whose body category id
 * is 5 are dropped in both paths. A tap on a row's child view resolves the sender id for that
 * row's type and hands it to the listener set by the host. onDestroy disposes the subscription.
 */
package com.fendara.ziv.gossip.room.room.tab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.im.msg.MsgTextEntity;
import com.fendara.ziv.gossip.room.msg.AdminChangeEntity;
import com.fendara.ziv.gossip.room.msg.CouponEntity;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.msg.GiftMultiEntity;
import com.fendara.ziv.gossip.room.msg.LocalEnterNotice;
import com.fendara.ziv.gossip.room.msg.PersonEnterEntity;
import com.fendara.ziv.gossip.room.msg.WelcomeMsgEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.service.UserRoomStatus;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MsgMainFragment extends AppFragment {
    /**
     * Read from the arguments in initViewAndData; used for the adapter and the history check.
     */
    private String roomId;
    private MsgListAdapter adapter;
    private LinearLayoutManager listLayoutMgr;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Taken from the app component at construction; its pullRoomHistoryMsg supplies the replayed
     * messages.
     */
    private GossipRoom gossipRoom = AppInject.getAppComponent().getGossipRoom();
    /**
     * Live bus subscription, kept so onDestroy can dispose it; null until
     * registerRoomMsgObservable runs.
     */
    private Disposable imMsgDisposable;
    /**
     * Supplied by MsgTabFragment through setListener; row taps do nothing while it is null.
     */
    public ActionListener listener;

    /**
     * The room id is stored under EXTRA_ROOM_ID so it can be read back from the arguments.
     */
    public static MsgMainFragment newInstance(String roomId) {
        MsgMainFragment fragment = new MsgMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_msg_recycerview;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        // Depends on the bundle set in newInstance.
        roomId = getArguments().getString("EXTRA_ROOM_ID");
        adapter = new MsgListAdapter(null);
        adapter.setRoom_id(roomId);
        listLayoutMgr = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(listLayoutMgr);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_4dp_transparent);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // The listener field is read at tap time, so a listener set after this point still takes
        // effect; position indexes the adapter's current data.
        adapter.setOnItemChildClickListener((tempAdapter, view, position) -> {
            if (listener == null) return;
            initListener(adapter.getItem(position));
        });

        // History goes in before the live subscription starts, so stored messages stay above live
        // ones.
        pullRoomHistoryMsg();
        registerRoomMsgObservable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imMsgDisposable != null) {
            imMsgDisposable.dispose();
        }
    }


    /**
     * Text and expression messages take the sender from getAccountId, while the gift, multi-gift,
     * welcome and coupon types read send_user_id from their body. Enter notices, admin changes and
     * any other type leave it null, so tapping them does nothing.
     */
    private void initListener(CustomAttachment attachment) {
        String sendUserId = null;
        if (attachment instanceof MsgTextEntity || attachment instanceof ExpressionEntity) {
            sendUserId = attachment.getAccountId();
        } else if (attachment instanceof GiftEntity) {
            sendUserId = ((GiftEntity) attachment).getBody().getSend_user_id();
        } else if (attachment instanceof GiftMultiEntity) {
            sendUserId = ((GiftMultiEntity) attachment).getBody().getSend_user_id();
        } else if (attachment instanceof WelcomeMsgEntity) {
            sendUserId = ((WelcomeMsgEntity) attachment).getBody().getSend_user_id();
        } else if (attachment instanceof CouponEntity) {
            sendUserId = ((CouponEntity) attachment).getBody().getSend_user_id();
        }

        if (TextUtils.isEmpty(sendUserId)) return;

        listener.clickUser(sendUserId);
    }

    private void registerRoomMsgObservable() {
        // The filter runs on whichever thread posts to the bus and lets nine attachment types
        // through. An AdminChangeEntity passes only when its msg code is 30010.
        imMsgDisposable = RxBus.getInstance()
                .toObservable(CustomAttachment.class)
                .filter(attachment -> attachment instanceof MsgTextEntity ||
                        attachment instanceof ExpressionEntity ||
                        (attachment instanceof AdminChangeEntity && attachment.getMsg_code() == 30010) ||
                        attachment instanceof LocalEnterNotice ||
                        attachment instanceof PersonEnterEntity ||
                        attachment instanceof WelcomeMsgEntity ||
                        attachment instanceof GiftEntity ||
                        attachment instanceof GiftMultiEntity ||
                        attachment instanceof CouponEntity
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomAttachment>() {
                    // Called on the main thread because of observeOn, so every adapter change and
                    // scroll here happens on that thread.
                    @Override
                    public void accept(CustomAttachment attachment) throws Exception {
                        // Gifts return early, so a category 5 gift is dropped and other gifts skip
                        // the enter-entry handling below.
                        if (attachment instanceof GiftEntity) {
                            if (((GiftEntity) attachment).getBody().getCategory_id() == 5)
                                return;
                            adapter.addData(attachment);
                            scrollRecyclerToBottom();
                            return;
                        }

                        // When another user enters and the current user is a broadcaster, both
                        // flags are set to 1 on the entity before it reaches the adapter. Entries
                        // replayed from history never get these flags.
                        if (attachment instanceof PersonEnterEntity) {
                            PersonEnterEntity enterEntity = (PersonEnterEntity) attachment;
                            //非自己进入直播间, 嘉宾弹出欢迎语
                            if (!TextUtils.equals(enterEntity.getBody().getEnter_user_id(), AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id())
                                    && UserRoomStatus.getInstance().isBroadcaster()) {
                                enterEntity.setShow_welcome(1);
                                enterEntity.setShow_invite_micro(1);
                            }
                        }

                        // Every other type that passed the filter is appended unchanged, then the
                        // list scrolls to it.
                        adapter.addData(attachment);
                        scrollRecyclerToBottom();
                    }
                });
    }

    private void pullRoomHistoryMsg() {
        // History is replayed only for the room GossipService last recorded; otherwise the feed
        // starts empty.
        if (!roomId.equals(GossipService.lastRoomId)) return;
        List<CustomAttachment> list = gossipRoom.pullRoomHistoryMsg();
        // Replays the same types as the live filter except AdminChangeEntity, so admin changes
        // appear only when received live.
        for (CustomAttachment attachment : list) {
            if (attachment instanceof LocalEnterNotice) {
                adapter.addData(attachment);
            } else if (attachment instanceof MsgTextEntity || attachment instanceof ExpressionEntity) {
                adapter.addData(attachment);
            } else if (attachment instanceof PersonEnterEntity) {
                adapter.addData(attachment);
            } else if (attachment instanceof WelcomeMsgEntity) {
                adapter.addData(attachment);
            } else if (attachment instanceof GiftEntity) {
                // Applies the same category 5 exclusion as the live path.
                if (((GiftEntity) attachment).getBody().getCategory_id() == 5)
                    continue;
                adapter.addData(attachment);
            } else if (attachment instanceof GiftMultiEntity) {
                adapter.addData(attachment);
            } else if (attachment instanceof CouponEntity) {
                adapter.addData(attachment);
            }
        }
        // Scrolls once after the full replay.
        scrollRecyclerToBottom();
    }

    private void scrollRecyclerToBottom() {
        // Targets the last index with zero offset; with 20 rows that is index 19, and an empty
        // list gives -1.
        listLayoutMgr.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    /**
     * MsgTabFragment calls this after creating the fragment, possibly before initViewAndData runs.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

}
