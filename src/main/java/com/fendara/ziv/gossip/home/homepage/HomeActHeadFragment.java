/*
 * Shows the header section of the home activity page: a horizontal play-with list, a
 * recommended-room list and three section titles. It attaches to the presenter as the head view,
 * so startup requests both the play-with list and the recommended rooms, and a refresh event
 * repeats both requests; the results arrive in getPWSuccess and getRoomSuccess. The play-with row
 * and its divider view are hidden when that list is empty or its request fails. Stopping the
 * fragment stops any voice playback in the play-with adapter.
 */
package com.fendara.ziv.gossip.home.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.adapter.HomePlayWithAdapter;
import com.fendara.ziv.gossip.home.adapter.HomeRoomAdapter;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.play.PlayPersonListActivity;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.room.RoomHelper;

import java.util.List;

import javax.inject.Inject;

public class HomeActHeadFragment extends AppFragment<HomeActContract.Presenter> implements HomeActContract.View {

    private HomePlayWithAdapter playWithAdapter;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.recycler_playWith)
    RecyclerView recycler_playWith;
    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;
    @BindView(R.id.tv_playWith_title)
    TextView tv_playWith_title;
    @BindView(R.id.tv_hot_title)
    TextView tv_hot_title;
    @BindView(R.id.tv_next_title)
    TextView tv_next_title;
    @Inject
    HomeActPresenter presenter;

    private HomeRoomAdapter roomAdapter;

    public static HomeActHeadFragment newInstance() {
        Bundle args = new Bundle();
        HomeActHeadFragment fragment = new HomeActHeadFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_act_head;
    }

    @Override
    protected HomeActContract.Presenter initPresenter() {
        // Passing true marks this view as the head, so a refresh event triggers getPWList and
        // getRoomRecommend instead of getRoomHot.
        presenter.attachView(this, true);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        recycler_playWith.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        playWithAdapter = new HomePlayWithAdapter();
        recycler_playWith.setAdapter(playWithAdapter);
        playWithAdapter.bindToRecyclerView(recycler_playWith);
        recycler_hot.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off for the room list, so its scroll events are not passed to
        // a nested-scrolling parent.
        recycler_hot.setNestedScrollingEnabled(false);
        roomAdapter = new HomeRoomAdapter();
        recycler_hot.setAdapter(roomAdapter);
        // The click position indexes the adapter's data list to find the room to open.
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomIndexModel roomIndexModel = roomAdapter.getData().get(position);
            RoomHelper.gotoRoom(getContext(), roomIndexModel.getRoom_id(), 1);
        });
        // The three titles depend only on the channel code from the app config: one set of texts
        // when it equals 9 and another set for every other value.
        int channel_code= AppInject.getAppComponent().getAppConfig().getChannel_code();
        if (channel_code == 9){
            tv_playWith_title.setText("玩家国度");
            tv_hot_title.setText("火热房间");
            tv_next_title.setText("人气房间");
        }else {
            tv_playWith_title.setText("优质推荐");
            tv_hot_title.setText("火热推荐");
            tv_next_title.setText("热门推荐");
        }
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Both requests start together, and their results arrive independently and in any order.
        presenter.getPWList();
        presenter.getRoomRecommend();
    }

    @OnClick(R.id.match_more)
    void clickMore() {
        PlayPersonListActivity.start(getContext());
    }

    @Override
    public void getPWSuccess(List<PlayDetailModel> list) {
        // An empty list hides both the divider view and the play-with row; a non-empty list
        // replaces the adapter data and shows both again, so a later refresh can bring the row
        // back.
        if (list.size() == 0) {
            v_1.setVisibility(View.GONE);
            recycler_playWith.setVisibility(View.GONE);
        } else {
            playWithAdapter.setNewData(list);
            v_1.setVisibility(View.VISIBLE);
            recycler_playWith.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPWFailed() {
        v_1.setVisibility(View.GONE);
        recycler_playWith.setVisibility(View.GONE);
    }

    @Override
    public void getHotSuccess(List list) {

    }

    @Override
    public void getHotMore(List list) {

    }

    @Override
    public void getHotFailed() {

    }

    @Override
    public void getRoomSuccess(List<RoomIndexModel> list) {
        // Replaces the recommended rooms; the presenter sends a failure of this request to its
        // exception handling, so getRoomFailed below is not reached from there.
        roomAdapter.setNewData(list);
    }

    @Override
    public void getRoomFailed() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers an onStop that comes before initViewAndData has created the
        // adapter.
        if (playWithAdapter != null) {
            playWithAdapter.stopVoice();
        }
    }
}
