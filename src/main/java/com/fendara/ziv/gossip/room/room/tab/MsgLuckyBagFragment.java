/*
 * Shows lucky-bag result entries of gift type 3 for one room. Each LuckyBagResultEntity, whether
 * from stored history or from the RxBus, is split into its Bean list. Only beans with gift type 3
 * are added, and only while the room's lucky_bag_msg flag is nonzero. Tapping a row's child view
 * passes that bean's sender id to the host's ActionListener. The bus subscription is disposed in
 * onDestroy.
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class MsgLuckyBagFragment extends AppFragment {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private MsgListAdapter adapter;
    private LinearLayoutManager listLayoutMgr;
    private String roomId;
    private GossipRoom gossipRoom;
    private Disposable imMsgDisposable;
    /**
     * Set by the host through setListener; taps do nothing while it is null.
     */
    public ActionListener listener;

    /**
     * Fetching the shared GossipRoom here makes it available to both the history pull and the bus
     * filter.
     */
    public MsgLuckyBagFragment() {
        gossipRoom = AppInject.getAppComponent().getGossipRoom();
    }

    /**
     * Puts the room id in the arguments Bundle under EXTRA_ROOM_ID, the key initViewAndData reads.
     */
    public static MsgLuckyBagFragment newInstance(String roomId) {
        MsgLuckyBagFragment fragment = new MsgLuckyBagFragment();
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

        // The lambda's own adapter parameter shadows the field, hence this.adapter for the lookup.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (null == listener) return;
            CustomAttachment attachment = this.adapter.getItem(position);
            initListener(attachment);
        });

        // History first, then the subscription, so live entries land below the stored ones.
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
        // Null check covers destruction before setup; disposing ends the bus subscription that
        // writes into the adapter.
        if (null != imMsgDisposable) imMsgDisposable.dispose();
    }

    /**
     * Only Bean items yield a sender id here; any other item, or a null or empty id, skips the
     * callback.
     */
    private void initListener(CustomAttachment attachment) {
        String send_user_id = null;
        if (attachment instanceof LuckyBagResultEntity.Bean) {
            send_user_id = ((LuckyBagResultEntity.Bean) attachment).getSend_user_id();
        }
        if (TextUtils.isEmpty(send_user_id)) return;

        listener.clickUser(send_user_id);
    }

    /**
     * 注册IM消息接收
     */
    private void registerRoomMsgObservable() {
        // The flag is read as each message arrives, so turning lucky_bag_msg off hides later
        // results without removing rows already shown.
        imMsgDisposable = RxBus.getInstance().toObservable(CustomAttachment.class)
                .filter(msg -> (msg instanceof LuckyBagResultEntity
                        && gossipRoom.getLucky_bag_msg() != 0))
                .flatMap((Function<CustomAttachment, ObservableSource<LuckyBagResultEntity.Bean>>) msg -> Observable.fromIterable(((LuckyBagResultEntity) msg).getBody().getMsg()))
                .filter(bean -> bean.getGift_type() == 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LuckyBagResultEntity.Bean>() {
                    @Override
                    public void accept(LuckyBagResultEntity.Bean msg) throws Exception {
                        adapter.addData(msg);
                        scrollRecyclerToBottom();

                    }
                });
    }

    /**
     * 拉取房间历史消息
     */
    private void pullRoomHistoryMsg() {
        // Stored history is used only when this room equals GossipService.lastRoomId.
        if (!roomId.equals(GossipService.lastRoomId)) return;
        List<CustomAttachment> list = gossipRoom.pullRoomHistoryMsg();
        for (CustomAttachment msg : list) {
            // Mirrors the live filter: the flag is checked per message, then the gift type is
            // checked per bean.
            if (msg instanceof LuckyBagResultEntity && gossipRoom.getLucky_bag_msg() != 0) {
                List<LuckyBagResultEntity.Bean> beanList = ((LuckyBagResultEntity) msg).getBody().getMsg();
                for (LuckyBagResultEntity.Bean bean : beanList) {
                    if (bean.getGift_type() == 3) {
                        adapter.addData(bean);
                    }

                }
            }

        }
        // One scroll after the whole batch has been added.
        scrollRecyclerToBottom();
    }


    private void scrollRecyclerToBottom() {
        // Scrolls to index itemCount - 1 with zero offset; with 5 rows it targets position 4.
        listLayoutMgr.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
