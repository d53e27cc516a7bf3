/*
 * Shows a scrolling list of lucky-bag result entries whose gift type is 5 for one room. On setup
 * it first replays the room's stored history, but only when this room is the service's last room.
 * It then subscribes to live attachments on the shared RxBus, so live entries are appended after
 * the history. Both paths apply the same checks: the room's heart-message flag must be non-zero,
 * and each lucky-bag message is split into its individual beans before filtering. Tapping a child
 * view of a row passes that bean's sender id to the listener set by the host, and onDestroy
 * disposes the subscription.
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
import com.fendara.ziv.gossip.room.msg.LuckyBagResultEntity;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class MsgLuckyStarFragment extends AppFragment {
    /**
     * Read from the arguments bundle in initViewAndData and also handed to the adapter.
     */
    private String roomId;
    private MsgListAdapter adapter;
    /**
     * Set by the host through setListener; while it is null, row taps are ignored.
     */
    public ActionListener listener;
    private LinearLayoutManager listLayoutMgr;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Taken from the app component when the fragment is constructed; supplies the heart-message
     * flag and the stored history.
     */
    private GossipRoom gossipRoom = AppInject.getAppComponent().getGossipRoom();
    /**
     * Holds the live RxBus subscription so onDestroy can stop it; it is null until
     * registerRoomMsgObservable runs.
     */
    private Disposable imMsgDisposable;

    /**
     * The room id travels in the arguments bundle under EXTRA_ROOM_ID so initViewAndData can read
     * it back after recreation.
     */
    public static MsgLuckyStarFragment newInstance(String roomId) {
        MsgLuckyStarFragment fragment = new MsgLuckyStarFragment();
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
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        // Relies on the bundle from newInstance; a fragment built without it has no arguments to
        // read.
        roomId = getArguments().getString("EXTRA_ROOM_ID");
        // The adapter starts with no data and is filled only through addData.
        adapter = new MsgListAdapter(null);
        adapter.setRoom_id(roomId);
        listLayoutMgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(listLayoutMgr);

        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_4dp_transparent);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (listener == null) return;
            initListener(adapter.getItem(position));
        });
        // History is loaded before the live subscription starts, so stored entries come before
        // live ones in the list.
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
     * Only LuckyBagResultEntity.Bean rows yield a sender id; any other item type, or an empty id,
     * ends without calling the listener.
     */
    private void initListener(CustomAttachment attachment) {
        String sendUserId = null;
        if (attachment instanceof LuckyBagResultEntity.Bean) {
            sendUserId = ((LuckyBagResultEntity.Bean) attachment).getSend_user_id();
        }

        if (TextUtils.isEmpty(sendUserId)) return;

        listener.clickUser(sendUserId);
    }

    private void registerRoomMsgObservable() {
        imMsgDisposable = RxBus.getInstance()
                .toObservable(CustomAttachment.class)
                .filter(new Predicate<CustomAttachment>() {
                    @Override
                    public boolean test(CustomAttachment attachment) throws Exception {
                        return attachment instanceof LuckyBagResultEntity && gossipRoom.getHeart_msg() != 0;
                    }
                })
                .flatMap(new Function<CustomAttachment, ObservableSource<LuckyBagResultEntity.Bean>>() {
                    @Override
                    public ObservableSource<LuckyBagResultEntity.Bean> apply(CustomAttachment attachment) throws Exception {
                        return Observable.fromIterable(((LuckyBagResultEntity) attachment).getBody().getMsg());
                    }
                })
                .filter(new Predicate<LuckyBagResultEntity.Bean>() {
                    @Override
                    public boolean test(LuckyBagResultEntity.Bean bean) throws Exception {
                        return bean.getGift_type() == 5; //幸运星-赠送礼物
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LuckyBagResultEntity.Bean>() {
                    // Runs on the main thread because of observeOn, so the adapter is changed only
                    // from there.
                    @Override
                    public void accept(LuckyBagResultEntity.Bean attachment) throws Exception {
                        adapter.addData(attachment);
                        scrollRecyclerToBottom();
                    }
                });
    }

    private void pullRoomHistoryMsg() {
        // History is replayed only when this fragment's room equals GossipService.lastRoomId; for
        // any other room the list starts empty and fills from live messages. roomId must be
        // non-null here.
        if (!roomId.equals(GossipService.lastRoomId)) return;
        List<CustomAttachment> list = gossipRoom.pullRoomHistoryMsg();
        for (CustomAttachment attachment : list) {
            // These are the same flag and gift-type checks as the live path, so replayed and live
            // rows follow one rule.
            if (attachment instanceof LuckyBagResultEntity && gossipRoom.getHeart_msg() != 0) {
                List<LuckyBagResultEntity.Bean> bodyList = ((LuckyBagResultEntity) attachment).getBody().getMsg();
                for (LuckyBagResultEntity.Bean bean : bodyList) {
                    if (bean.getGift_type() == 5) { //幸运星-赠送礼物
                        adapter.addData(bean);
                    }
                }
            }
        }
        // Scrolls once after the whole batch rather than once per bean.
        scrollRecyclerToBottom();
    }

    private void scrollRecyclerToBottom() {
        // Targets the last index with zero offset; with 8 items that is index 7, and on an empty
        // list the index is -1.
        listLayoutMgr.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
