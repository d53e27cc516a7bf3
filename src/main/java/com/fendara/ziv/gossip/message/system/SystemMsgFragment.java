/*
 * List screen for system messages. It gets SystemMsgPresenter through dependency injection and
 * hands it to the base list fragment. It also sets a vertical layout and shows
 * app_layout_empty_msg when the adapter has no rows.
 */
package com.fendara.ziv.gossip.message.system;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppListFragment;

import javax.inject.Inject;

public class SystemMsgFragment extends AppListFragment<SystemMsgPresenter> {



    @Inject
    SystemMsgPresenter presenter;

    public static SystemMsgFragment newInstance() {
        return new SystemMsgFragment();
    }

    @Override
    protected SystemMsgPresenter initPresenter() {
        // Depends on the injected field, so the inject(this) call in initViewAndData must already
        // have run. The view is attached before the presenter is returned.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        // LinearLayoutManager built from only a context lays rows out vertically.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindRvList(RecyclerView.Adapter rvListAdapter, IPresenter.ListPresenter listPresenter, boolean bindRefresh) {
        super.bindRvList(rvListAdapter, listPresenter, bindRefresh);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rvListAdapter;
        // Casts to BaseQuickAdapter, so any adapter passed here must be one. The presenter's
        // getRvListAdapter supplies a SystemMsgAdapter.
        adapter.setEmptyView(R.layout.app_layout_empty_msg, rvList);
    }
}
