/*
 * Shows a vertical list of fans supplied by FanPresenter in rvList, and gives the adapter an
 * empty-state layout.
 */
package com.fendara.ziv.gossip.home.mine.fan;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppListFragment;

import javax.inject.Inject;

/**
 * desc ï¼šfans list fragment
 */
public class FanListFragment extends AppListFragment<FanPresenter> {
    @Inject
    FanPresenter presenter;

    public static FanListFragment newInstance() {
        return new FanListFragment();
    }

    @Override
    protected FanPresenter initPresenter() {
        // presenter is filled by the inject call in initViewAndData. If initPresenter runs before
        // that, attachView fails on a null field.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }



    /**
     * The cast relies on the adapter being a BaseQuickAdapter, which FanPresenter's FollowAdapter
     * is. app_layout_empty shows when the list has no data.
     */
    @Override
    public void bindRvList(RecyclerView.Adapter adapter, IPresenter.ListPresenter presenter, boolean refresh) {
        super.bindRvList(adapter, presenter, refresh);
        ((BaseQuickAdapter) adapter).setEmptyView(R.layout.app_layout_empty, rvList);
    }
}
