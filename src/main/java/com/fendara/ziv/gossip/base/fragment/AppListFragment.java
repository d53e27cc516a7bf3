/*
 * Fragment showing a RecyclerView and a SwipeRefreshLayout from the shared list layout, with a
 * list presenter driving refresh and load-more. initViewEvent registers the presenter as the
 * pull-to-refresh listener. The IView.ListView methods let the presenter attach an adapter and
 * turn refreshing on or off.
 */
package com.fendara.ziv.gossip.base.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.R;

public abstract class AppListFragment<T extends IPresenter.ListPresenter> extends AppFragment<T> implements IView.ListView {
    @BindView(R.id.rv_list)
    protected   RecyclerView      rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void bindRvList(RecyclerView.Adapter adapter, IPresenter.ListPresenter listPresenter, boolean loadMore) {
        if (loadMore) {
            // Load-more is wired only for BaseQuickAdapter instances; other adapters are set
            // without it.
            if (adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) adapter).setOnLoadMoreListener(listPresenter, rvList);
            }
        }
        rvList.setAdapter(adapter);
    }

    @Override
    public void setRefreshEnable(boolean enable, IPresenter.ListPresenter listPresenter) {
        if (enable)
            swipeRefreshLayout.setOnRefreshListener(listPresenter);
        else
            swipeRefreshLayout.setOnRefreshListener(null);
        swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Ignored while refresh is disabled, so the spinner never shows on a disabled layout.
        if (swipeRefreshLayout.isEnabled())
            swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // The cast holds because T extends ListPresenter, which setRefreshEnable passes directly
        // as an OnRefreshListener.
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) presenter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_fragment_list;
    }
}
