/*
 * Loads the follow list from UserRepository and shows it with a FollowAdapter; tapping a row opens
 * that user's personal page. The list view attaches through the inherited attachView.
 * getRvListAdapter registers this presenter as the adapter's click listener, and requestData
 * subscribes a ListObserver built with the presenter's disposable.
 */
package com.fendara.ziv.gossip.home.mine.follow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppListPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import javax.inject.Inject;

public class FollowPresenter extends AppListPresenter<IView.ListView> implements IPresenter.ListPresenter<IView.ListView>, BaseQuickAdapter.OnItemClickListener {

    private UserRepository repository;

    @Inject public FollowPresenter(UserRepository repository) {
        this.repository = repository;
        // Auto-load is switched off here, while FootPresenter and VisitorPresenter turn it on;
        // both flags are fields inherited from AppListPresenter.
        mAutoLoad = false;
        mRefresh = true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data list, and the cast holds because
        // FollowAdapter binds UserModel items.
        UserModel user = (UserModel) adapter.getData().get(position);
        PersonPageActivity.start(mView.getContext(), user.getUser_id());
    }

    @Override
    protected BaseQuickAdapter getRvListAdapter() {
        FollowAdapter adapter = new FollowAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestData(int pageNum) {
        repository.myFollowList().subscribe(new ListObserver(getDisposable()));
    }
}
