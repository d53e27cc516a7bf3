/*
 * Shows one category's rooms in a two-column grid, with pull-to-refresh and load-more paging. The
 * category id travels in the fragment arguments under "type". initViewEvent reads it and asks the
 * presenter for the first page, and a swipe refresh repeats that request. The presenter's
 * callbacks replace or append data, mark paging as finished or failed, and stop the refresh
 * spinner each time. Tapping a room opens it through RoomHelper.
 */
package com.fendara.ziv.gossip.home.room;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.adapter.RoomListAdapter;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.widget.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class HomeRoomPageFragment extends AppFragment<HomeRoomPageContract.Presenter> implements HomeRoomPageContract.View {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @Inject
    HomeRoomPagePresenter presenter;

    private RoomListAdapter adapter;

    /**
     * Keeping the id in the arguments Bundle, not in a field, lets it survive the system
     * recreating the fragment.
     */
    public static HomeRoomPageFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HomeRoomPageFragment fragment = new HomeRoomPageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_sw_recycler;
    }

    @Override
    protected HomeRoomPageContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(8.0F), true, false, 0));
        adapter = new RoomListAdapter();
        recycler.setAdapter(adapter);
        // When the list scrolls to its end, the adapter asks for the next page. The result comes
        // back through loadMoreComplete, loadEnd or onFailure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getMoreRoomList();
            }
        }, recycler);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            // position indexes the adapter's current data, so the item is read from getData().
            RoomIndexModel item = adapter.getData().get(position);
            RoomHelper.gotoRoom(getContext(), item.getRoom_id(), 1);
        });
        // The empty layout appears while the adapter holds no rooms, for example when a category
        // has none.
        adapter.setEmptyView(R.layout.app_layout_empty, recycler);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Relies on newInstance having set the arguments; a fragment made with the bare
        // constructor would have no Bundle here.
        String type = getArguments().getString("type");
        sw_refresh.setOnRefreshListener(() -> {
            presenter.getRoomList(type);
        });
        presenter.getRoomList(type);
    }


    @Override
    public void loadMoreComplete(List<RoomIndexModel> data, boolean next) {

        // The presenter passes true for the first page and false for later pages. This way a
        // refresh replaces stale rooms while paging appends to them.
        if (next)
            adapter.setNewData(data);
        else
            adapter.addData(data);
        // Closes the load-more footer. The spinner is stopped too, because this response may
        // answer a swipe refresh.
        adapter.loadMoreComplete();
        sw_refresh.setRefreshing(false);
    }

    @Override
    public void loadEnd() {
        adapter.loadMoreEnd();
        sw_refresh.setRefreshing(false);
    }

    @Override
    public void onFailure(String message) {
        ToastHelper.showMessage(message);
        // Puts the load-more footer into its failed state. The spinner is also cleared, because
        // either kind of request can fail.
        adapter.loadMoreFail();
        sw_refresh.setRefreshing(false);
    }
}
