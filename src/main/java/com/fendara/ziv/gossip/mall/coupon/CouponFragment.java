/*
 * Shows the user's coupons as a paged vertical list, requested from the play repository 20 at a
 * time starting at page 1. initViewAndData sets up the list, its load-more listener and its
 * child-click listener, then asks for the first page. The adapter calls loadData again each time
 * the list reaches its end. Each response also carries a random room id, kept in randRoomId, which
 * the use button of any row opens; if the id is empty, a toast is shown instead. Pull-to-refresh
 * is switched off, so load-more is the only way new data arrives.
 */
package com.fendara.ziv.gossip.mall.coupon;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.mine.coupon.CouponListAdapter;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.play.model.CouponModel;
import com.fendara.ziv.gossip.play.model.CouponPageModel;
import com.fendara.ziv.gossip.room.RoomHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CouponFragment extends AppFragment {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    private PlayRepository repository;
    private CouponListAdapter listAdapter;
    private String randRoomId;

    public static CouponFragment newInstance() {
        CouponFragment fragment = new CouponFragment();
        return fragment;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // The shared layout includes a swipe layout, but this screen offers no pull-to-refresh.
        sw_refresh.setEnabled(false);

        repository = AppInject.getAppComponent().getPlayRepository();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // A transparent drawable means the decoration only adds a gap between rows and draws no
        // visible line.
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.decoration_ver_8dp_transparent));
        recycler.addItemDecoration(decoration);

        listAdapter = new CouponListAdapter();
        recycler.setAdapter(listAdapter);
        // Reaching the end of the list calls loadData; the page number only moves forward inside
        // loadData's success handler.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recycler);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on a row's use view are handled. The position is ignored, so every
                // coupon leads to the same randRoomId.
                if (view.getId()== R.id.v_use){
                    if (TextUtils.isEmpty(randRoomId)){
                        ToastHelper.showMessage("当前没有可进入的房间");
                        return;
                    }
                    // Enters the room whose id came with the most recent response; the third
                    // argument, 1, is passed through as is.
                    RoomHelper.gotoRoom(getContext(), randRoomId,1);
                }
            }
        });

        listAdapter.setEmptyView(R.layout.app_layout_empty_content, recycler);

        loadData();

    }

    /**
     * Requests the current page at size 20. For example, the first call asks for page 1; if 20
     * tickets come back, they are appended and page becomes 2, so the next load-more asks for page
     * 2. randRoomId is overwritten on every successful response, including one with no tickets.
     */
    private void loadData() {
        repository.getCouponList(page, 20).subscribe(new Consumer<CouponPageModel>() {
            @Override
            public void accept(CouponPageModel pageModel) throws Exception {
                randRoomId = pageModel.getRand_room_id();
                List<CouponModel> ticketList = pageModel.getTicket_list();
                // A null or empty ticket list ends load-more, so the adapter stops calling
                // loadData.
                if (CollectionUtil.isEmpty(ticketList)) {
                    listAdapter.loadMoreEnd(true);
                    return;
                }
                // page advances only after a non-empty page, so an empty response or an error
                // never skips a page number.
                page++;
                listAdapter.addData(ticketList);
                listAdapter.loadMoreComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
                // After a failure, load-more is ended as well, so no further pages are requested.
                listAdapter.loadMoreEnd(true);
            }
        });
    }

    /**
     * Holds the next page number to request; it starts at 1.
     */
    private int page = 1;

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_sw_recycler;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // With no presenter, the fragment calls the repository directly.
        return null;
    }

}
