/*
 * Shows a room's gift and coupon messages in a scrolling list. Setup first fills the adapter from
 * the room's stored history. It then subscribes to the app-wide RxBus and keeps GiftEntity,
 * GiftMultiEntity and CouponEntity messages, but drops gifts whose category id is 5. The list
 * scrolls to the last row after each addition. Tapping a row's child view resolves that item's
 * sender id and forwards it to the host's ActionListener. The bus subscription lasts until
 * onDestroy disposes it.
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
import com.fendara.ziv.gossip.room.msg.CouponEntity;
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.msg.GiftMultiEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MsgCommonGiftFragment extends AppFragment {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private MsgListAdapter adapter;
    private LinearLayoutManager listLayoutMgr;
    private String roomId;
    private GossipRoom gossipRoom;
    private Disposable imMsgDisposable;
    /**
     * Set by the host through setListener; taps are ignored while it is still null.
     */
    public ActionListener listener;

    /**
     * The shared GossipRoom is fetched here so it is ready before initViewAndData pulls history
     * from it.
     */
    public MsgCommonGiftFragment() {
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
    }

    /**
     * Stores the room id under EXTRA_ROOM_ID, which initViewAndData reads back; a fragment built
     * without these arguments has a null getArguments() at that point.
     */
    public static MsgCommonGiftFragment newInstance(String roomId) {
        MsgCommonGiftFragment fragment = new MsgCommonGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_msg_recycerview_top;
    }

    @Override
    protected void initViewAndData() {
        roomId = getArguments().getString("EXTRA_ROOM_ID");
        adapter = new MsgListAdapter(null);
        adapter.setRoom_id(roomId);
        listLayoutMgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(listLayoutMgr);
        //添加分割线
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_4dp_transparent);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // The lambda parameter named adapter shadows the field, so this.adapter is used to fetch
        // the tapped item.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (null == listener) return;
            CustomAttachment attachment = this.adapter.getItem(position);
            initListener(attachment);
        });

        // History is loaded before the subscription starts, so stored messages come first and live
        // ones are appended after them.
        pullRoomHistoryMsg();
        registerRoomMsgObservable();
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initViewAndData ran; disposing stops
        // accept from adding rows after the view is gone.
        if (null != imMsgDisposable) imMsgDisposable.dispose();
    }

    /**
     * Takes the sender id from whichever of the three message types the item is; any other type
     * leaves it null, and a null or empty id means no callback.
     */
    private void initListener(CustomAttachment attachment) {
        String send_user_id = null;
        if (attachment instanceof GiftEntity) {
            send_user_id = ((GiftEntity) attachment).getBody().getSend_user_id();
        }
        if (attachment instanceof GiftMultiEntity) {
            send_user_id = ((GiftMultiEntity) attachment).getBody().getSend_user_id();
        }

        if (attachment instanceof CouponEntity) {
            send_user_id = ((CouponEntity) attachment).getBody().getSend_user_id();
        }
        if (TextUtils.isEmpty(send_user_id)) return;

        listener.clickUser(send_user_id);
    }

    /**
     * 注册IM消息接收
     */
    private void registerRoomMsgObservable() {
        // Keeps only the three types this list shows and moves delivery to the main thread, where
        // the adapter may be changed.
        imMsgDisposable = RxBus.getInstance().toObservable(CustomAttachment.class)
                .filter(msg -> (msg instanceof GiftEntity || msg instanceof GiftMultiEntity || msg instanceof CouponEntity)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomAttachment>() {
                    @Override
                    public void accept(CustomAttachment msg) throws Exception {
                        if (msg instanceof GiftEntity) {
                            // Gifts with category id 5 are left out here; MsgLuckyGiftFragment
                            // lists exactly those.
                            if (((GiftEntity) msg).getBody().getCategory_id() == 5) {
                                return;
                            } else {
                                adapter.addData(msg);
                                scrollRecyclerToBottom();
                            }
                        } else {
                            adapter.addData(msg);
                            scrollRecyclerToBottom();
                        }
                    }
                });
    }

    /**
     * 拉取房间历史消息
     */
    private void pullRoomHistoryMsg() {
        // History is only read when this room matches GossipService.lastRoomId; otherwise the list
        // starts empty and fills from live messages.
        if (!roomId.equals(GossipService.lastRoomId)) return;
        List<CustomAttachment> list = gossipRoom.pullRoomHistoryMsg();
        // Same selection as the live path: every GiftMultiEntity and CouponEntity, plus GiftEntity
        // unless its category id is 5; other types are skipped.
        for (CustomAttachment msg : list) {
            if (msg instanceof GiftEntity) {
                if (((GiftEntity) msg).getBody().getCategory_id() == 5) {
                    continue;
                }
                adapter.addData(msg);

            }else  if(msg instanceof GiftMultiEntity){
                adapter.addData(msg);

            } else if (msg instanceof CouponEntity) {
                adapter.addData(msg);
            }
        }
        // Scrolls once after the whole batch rather than once per message.
        scrollRecyclerToBottom();
    }

    private void scrollRecyclerToBottom() {
        // Targets the last index with zero offset from the start edge; with 3 items that is
        // position 2.
        listLayoutMgr.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
