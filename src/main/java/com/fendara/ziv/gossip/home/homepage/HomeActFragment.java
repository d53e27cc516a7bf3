/*
 * Shows the paged list of hot rooms under a fixed header layout, with pull-to-refresh and
 * load-more. Startup asks the presenter for the first page in initViewEvent, getHotSuccess
 * replaces the adapter data, and each load-more request asks for the next page, which getHotMore
 * either appends or uses to end paging. Pull-to-refresh posts a refresh event through the
 * presenter instead of calling getRoomHot directly. Tapping a row opens that room. The play-with
 * and recommended-room callbacks are empty here.
 */
package com.fendara.ziv.gossip.home.homepage;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.adapter.HomeRoomAdapter;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.room.RoomHelper;

import java.util.List;

import javax.inject.Inject;

public class HomeActFragment extends AppFragment<HomeActContract.Presenter> implements HomeActContract.View {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private HomeRoomAdapter roomAdapter;
    @Inject
    HomeActPresenter presenter;

    public static HomeActFragment newInstance() {
        return new HomeActFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_sw_recycler;
    }

    /**
     * The one-argument attach leaves the presenter's head flag as it is, which is false on a new
     * presenter, so a refresh event makes it reload hot rooms.
     */
    @Override
    protected HomeActContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        sw_refresh.setOnRefreshListener(() -> {
            presenter.refresh();
            // The spinner is cleared after 1000 ms whether or not the reload has finished, since
            // no data callback here ends it.
            sw_refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sw_refresh.setRefreshing(false);
                }
            }, 1000);
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        roomAdapter = new HomeRoomAdapter();
        recycler.setAdapter(roomAdapter);
        roomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getRoomHotMore();
            }
        }, recycler);
        View head = getLayoutInflater().inflate(R.layout.view_home_act_head, null);
        // Any existing header is removed before adding, so the adapter ends up with only this one
        // header view.
        if (roomAdapter.getHeaderLayoutCount() > 0) {
            roomAdapter.removeAllHeaderView();
        }
        roomAdapter.addHeaderView(head);
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomIndexModel roomIndexModel = roomAdapter.getData().get(position);
            RoomHelper.gotoRoom(getContext(), roomIndexModel.getRoom_id(), 1);
        });
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        presenter.getRoomHot();
    }

    @Override
    public void getHotSuccess(List<RoomIndexModel> list) {
        roomAdapter.setNewData(list);
    }

    @Override
    public void getHotMore(List<RoomIndexModel> list) {
        // A null or empty page means nothing more to load: loadMoreEnd(true) stops paging and
        // hides the end footer.
        if (list == null || list.size() == 0) {
            roomAdapter.loadMoreEnd(true);
        } else {
            roomAdapter.addData(list);
            roomAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getHotFailed() {
        // A failed page also ends load-more, here with the end footer left visible.
        roomAdapter.loadMoreEnd();
    }

    @Override
    public void getPWSuccess(List list) {

    }

    @Override
    public void getPWFailed() {

    }

    @Override
    public void getRoomSuccess(List list) {

    }

    @Override
    public void getRoomFailed() {

    }
}
