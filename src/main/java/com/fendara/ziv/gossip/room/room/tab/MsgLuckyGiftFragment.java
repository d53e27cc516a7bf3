/*
 * Lists only GiftEntity messages whose category id is 5, the ones MsgCommonGiftFragment leaves
 * out, and only while the room's lucky_gift_msg flag is nonzero. The adapter is filled from stored
 * history first. New gifts then arrive through an RxBus subscription, and the list scrolls to the
 * last row after adding. Tapping a row's child view forwards the gift's sender id to the host's
 * ActionListener. onDestroy disposes the subscription.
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
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MsgLuckyGiftFragment extends AppFragment {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private MsgListAdapter adapter;
    private LinearLayoutManager listLayoutMgr;
    private String roomId;
    private GossipRoom gossipRoom;
    private Disposable imMsgDisposable;
    /**
     * Assigned through setListener; taps are ignored until it is set.
     */
    public ActionListener listener;

    /**
     * The shared GossipRoom provides history and the lucky_gift_msg flag.
     */
    public MsgLuckyGiftFragment() {
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
    }

    /**
     * Stores the room id under EXTRA_ROOM_ID for initViewAndData to read.
     */
    public static MsgLuckyGiftFragment newInstance(String roomId) {
        MsgLuckyGiftFragment fragment = new MsgLuckyGiftFragment();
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

        // The shadowing lambda parameter is why the field is reached as this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (null == listener) return;
            CustomAttachment attachment = this.adapter.getItem(position);
            initListener(attachment);
        });

        // History before subscription keeps stored gifts above live ones.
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
        // Null check covers destruction before setup; disposing stops further adapter writes.
        if (null != imMsgDisposable) imMsgDisposable.dispose();
    }

    /**
     * Only GiftEntity items give a sender id; a null or empty id ends without a callback.
     */
    private void initListener(CustomAttachment attachment) {
        String send_user_id = null;
        if (attachment instanceof GiftEntity) {
            send_user_id = ((GiftEntity) attachment).getBody().getSend_user_id();
        }

        if (TextUtils.isEmpty(send_user_id)) return;

        listener.clickUser(send_user_id);
    }

    /**
     * 注册IM消息接收
     */
    private void registerRoomMsgObservable() {
        // Narrows the bus to GiftEntity and hands delivery to the main thread for adapter updates.
        imMsgDisposable = RxBus.getInstance().toObservable(CustomAttachment.class)
                .filter(msg -> (msg instanceof GiftEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomAttachment>() {
                    @Override
                    public void accept(CustomAttachment msg) throws Exception {

                        // The flag is checked before the type on every delivery, so turning it off
                        // drops later gifts but keeps rows already shown.
                        if (gossipRoom.getLucky_gift_msg() == 0) {
                            return;
                        }
                        if (msg instanceof GiftEntity) {
                            // The inverse of MsgCommonGiftFragment's rule: here only category id 5
                            // is kept.
                            if (((GiftEntity) msg).getBody().getCategory_id() == 5) {
                                adapter.addData(msg);
                                scrollRecyclerToBottom();
                            }
                        }
                    }
                });
    }

    /**
     * 拉取房间历史消息
     */
    private void pullRoomHistoryMsg() {
        // History is used only when this room equals GossipService.lastRoomId.
        if (!roomId.equals(GossipService.lastRoomId)) return;
        List<CustomAttachment> list = gossipRoom.pullRoomHistoryMsg();
        for (CustomAttachment msg : list) {
            if (msg instanceof GiftEntity) {
                // The flag is read per message inside the loop, matching the live path.
                if (gossipRoom.getLucky_gift_msg() == 0) {
                    continue;
                }
                // Skips every gift whose category id is not 5.
                if (((GiftEntity) msg).getBody().getCategory_id() != 5) continue;
                adapter.addData(msg);
            }
        }
        // One scroll after the batch.
        scrollRecyclerToBottom();
    }

    private void scrollRecyclerToBottom() {
        // Targets the last index with zero offset; with 2 rows that is position 1.
        listLayoutMgr.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
