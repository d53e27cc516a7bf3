/*
 * Lists treasure, lucky-gift and lucky-bag-top entries for one room, with no click handling.
 * Stored history and live RxBus messages pass through the same gates. TreasureEntity needs a
 * nonzero box_msg flag, and LuckyGiftEntity needs a nonzero lucky_gift_msg flag. LuckyBagTopEntity
 * needs both lucky_bag_msg and heart_msg to be nonzero. Each accepted message adds its whole inner
 * list of beans at once. The subscription is disposed in onDestroy.
 */
package com.fendara.ziv.gossip.room.room.tab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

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
import com.fendara.ziv.gossip.room.msg.LuckyBagTopEntity;
import com.fendara.ziv.gossip.room.msg.LuckyGiftEntity;
import com.fendara.ziv.gossip.room.msg.TreasureEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MsgLuckyFragment extends AppFragment {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private MsgListAdapter adapter;
    private LinearLayoutManager listLayoutMgr;
    private String roomId;
    private GossipRoom gossipRoom;
    private Disposable imMsgDisposable;

    /**
     * The shared GossipRoom supplies both the history and the per-type display flags.
     */
    public MsgLuckyFragment() {
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
    }

    /**
     * The room id travels in the arguments Bundle under EXTRA_ROOM_ID and is read back in
     * initViewAndData.
     */
    public static MsgLuckyFragment newInstance(String roomId) {
        MsgLuckyFragment fragment = new MsgLuckyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        // This tab uses fragment_room_msg_recycerview, while the other message tabs use the _top
        // variant.
        return R.layout.fragment_room_msg_recycerview;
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

        // Stored entries are added before the subscription starts, so live entries follow them.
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
        // Null check covers destruction before setup ran.
        if (null != imMsgDisposable) imMsgDisposable.dispose();
    }

    /**
     * 注册IM消息接收
     */
    private void registerRoomMsgObservable() {
        // Passes only the three entity types and delivers them on the main thread, where the
        // adapter is modified.
        imMsgDisposable = RxBus.getInstance().toObservable(CustomAttachment.class)
                .filter(msg -> msg instanceof TreasureEntity || msg instanceof LuckyBagTopEntity
                        || msg instanceof LuckyGiftEntity
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomAttachment>() {
                    @Override
                    public void accept(CustomAttachment msg) throws Exception {
                        if (msg instanceof TreasureEntity) {
                            // Flags are read on each delivery, so switching one off stops only
                            // later messages; the early return also skips the scroll.
                            if (gossipRoom.getBox_msg() == 0) {
                                return;
                            }
                            List<TreasureEntity.Bean> list = ((TreasureEntity) msg).getBody().getMsg_arr();
                            // addData with a list appends every bean of the message; for treasure
                            // they come from msg_arr.
                            adapter.addData(list);

                        } else if (msg instanceof LuckyGiftEntity) {
                            if (gossipRoom.getLucky_gift_msg() == 0) {
                                return;
                            }
                            List<LuckyGiftEntity.Bean> list = ((LuckyGiftEntity) msg).getBody();
                            adapter.addData(list);
                        } else if (msg instanceof LuckyBagTopEntity) {
                            // Both flags must be nonzero; either one at zero drops the message.
                            if (gossipRoom.getLucky_bag_msg() == 0) return;
                            if (gossipRoom.getHeart_msg() == 0) return;
                            List<LuckyBagTopEntity.Bean> list = ((LuckyBagTopEntity) msg).getBody();
                            adapter.addData(list);

                        } else {
                            adapter.addData(msg);
                        }
                       // Runs once per accepted message, after all of its beans were added.
                       scrollRecyclerToBottom();
                    }
                });
    }

    /**
     * 拉取房间历史消息
     */
    private void pullRoomHistoryMsg() {
        // History is read only when this room is GossipService.lastRoomId.
        if (!roomId.equals(GossipService.lastRoomId)) return;
        List<CustomAttachment> list = gossipRoom.pullRoomHistoryMsg();
        // Applies the same per-type flag gates as the live path; other types are skipped.
        for (CustomAttachment msg : list) {
            if (msg instanceof TreasureEntity) {
                if (gossipRoom.getBox_msg() == 0) continue;
                List<TreasureEntity.Bean> bean = ((TreasureEntity) msg).getBody().getMsg_arr();
                adapter.addData(bean);
            } else if (msg instanceof LuckyGiftEntity) {
                if (gossipRoom.getLucky_gift_msg() == 0) continue;
                List<LuckyGiftEntity.Bean> bean = ((LuckyGiftEntity) msg).getBody();
                adapter.addData(bean);
            } else if (msg instanceof LuckyBagTopEntity) {
                if (gossipRoom.getLucky_bag_msg() == 0) continue;
                if (gossipRoom.getHeart_msg() == 0) continue;
                List<LuckyBagTopEntity.Bean> bean = ((LuckyBagTopEntity) msg).getBody();
                adapter.addData(bean);

            }
        }

        // A single scroll after the batch, to its last row.
        scrollRecyclerToBottom();
    }

    private void scrollRecyclerToBottom() {
        // Targets index itemCount - 1 with zero offset; with 10 rows that is position 9.
        listLayoutMgr.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

}
