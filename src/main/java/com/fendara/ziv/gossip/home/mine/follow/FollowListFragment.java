/*
 * Shows the follow list in a vertical RecyclerView. The presenter is filled in by field injection
 * during initViewAndData, and initPresenter attaches this fragment to it as its view. When the
 * base fragment binds the presenter's adapter, an empty-state layout is added so that an empty
 * result shows a placeholder.
 */
package com.fendara.ziv.gossip.home.mine.follow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppListFragment;

import javax.inject.Inject;

public class FollowListFragment extends AppListFragment<FollowPresenter> {

    @Inject FollowPresenter presenter;

    public static FollowListFragment newInstance() {
        return new FollowListFragment();
    }

    @Override protected FollowPresenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override protected void initViewAndData() {
        super.initViewAndData();
        // Fills the presenter field; initPresenter dereferences that field, so it has to run after
        // this injection or it throws a NullPointerException.
        AppInject.getAppComponent().inject(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindRvList(RecyclerView.Adapter adapter, IPresenter.ListPresenter presenter, boolean isLoadMore) {
        // The empty view is set after the base binding so that it applies to the adapter the base
        // class has just bound to rvList.
        super.bindRvList(adapter, presenter, isLoadMore);
        ((BaseQuickAdapter) adapter).setEmptyView(R.layout.app_layout_empty, rvList);
    }
}
