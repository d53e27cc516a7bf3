/*
 * Shows a vertical feed with pull-to-refresh and load-more, driven by an injected presenter. The
 * filter state (sex and city) lives here and is passed with every fetch. Reloads use page 1 and
 * load-more uses page 2. selectionChange replaces the filter and reloads.
 */
package com.fendara.ziv.gossip.square.dynamic;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendActivity;
import com.fendara.ziv.gossip.square.adapter.DynamicAdapter;

import javax.inject.Inject;

public class DynamicFragment extends AppFragment<DynamicContract.Presenter> implements DynamicContract.View {

    public static DynamicFragment newInstance() {
        DynamicFragment fragment = new DynamicFragment();
        return fragment;
    }
    /**
     * The filter starts as sex 3 with no city. Both are sent unchanged with every request until
     * selectionChange replaces them.
     */
    private int sex = 3;
    private String city = null;
    @Inject
    DynamicPresenter presenter;

    @Override
    protected DynamicContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // presenter stays null until this call, so any earlier use of it, including in
        // initPresenter, would fail.
        AppInject.getAppComponent().inject(this);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh reloads page 1 with the final flag false. The first load and filter
        // changes pass true instead.
        sw_refresh.setOnRefreshListener(() -> presenter.getDynamicList(sex, city, 1,false));

    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        presenter.getDynamicList(sex, city, 1,true);// 第一次进来刷新资源
    }

    @OnClick(R.id.v_create_dyn)
    void onClickCreate() {
        DynamicSendActivity.start(getContext());
    }

    @Override
    public void bindAdapter(DynamicAdapter dynamicAdapter) {
        recycler.setAdapter(dynamicAdapter);
        // Each bindAdapter call registers the load-more listener on the given adapter against the
        // same RecyclerView.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter
                .RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more always sends 2 as the page argument; this fragment keeps no page
                // counter.
                presenter.getDynamicList(sex, city, 2, false);
            }
        },recycler);
    }

    @Override
    public void refreshFinish() {
        // Called by the presenter to stop the spinner that a pull started.
        sw_refresh.setRefreshing(false);
    }

    public void selectionChange(int sex, String city) {
        this.sex = sex;
        this.city = city;
        presenter.getDynamicList(sex, city, 1,true);
    }
}
