/*
 * Shows the list that FootPresenter loads through UserRepository.myFootList, in a vertical
 * RecyclerView. The presenter is injected in initViewAndData and attached to this fragment in
 * initPresenter. Once the base fragment binds the adapter, an empty-state layout is added so that
 * a page with no rows still shows a placeholder.
 */
package com.fendara.ziv.gossip.home.mine.foot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppListFragment;

import javax.inject.Inject;

public class FootListFragment extends AppListFragment<FootPresenter> {

    @Inject
    FootPresenter presenter;

    public static FootListFragment newInstance() {
        return new FootListFragment();
    }

    @Override
    protected FootPresenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // initPresenter reads the presenter field, so this injection must happen before it is
        // called; otherwise the attachView call hits a null reference.
        AppInject.getAppComponent().inject(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindRvList(RecyclerView.Adapter adapter, IPresenter.ListPresenter presenter, boolean isLoadMore) {
        // Runs after the base binding so the empty view is set on the adapter that has just been
        // bound to rvList.
        super.bindRvList(adapter, presenter, isLoadMore);
        ((BaseQuickAdapter) adapter).setEmptyView(R.layout.app_layout_empty, rvList);
    }
}
