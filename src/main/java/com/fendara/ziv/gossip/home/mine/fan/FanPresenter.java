/*
 * Runs the fans list. getRvListAdapter supplies a FollowAdapter with this presenter as its
 * row-click listener. requestData fetches myFansList into a ListObserver. Tapping a row opens that
 * user's PersonPageActivity.
 */
package com.fendara.ziv.gossip.home.mine.fan;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppListPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.mine.follow.FollowAdapter;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import javax.inject.Inject;

/**
 * desc ï¼šfans list presenter
 */
public class FanPresenter
        extends AppListPresenter<IView.ListView> implements IPresenter.ListPresenter<IView.ListView>, BaseQuickAdapter.OnItemClickListener {
    private UserRepository repository;

    @Inject
    public FanPresenter(UserRepository repository){
        this.repository = repository;
        // These base-class flags are set here: mAutoLoad is turned off and mRefresh is turned on.
        mAutoLoad = false;
        mRefresh = true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are cast to UserModel, so the adapter's data must hold UserModel items. The tapped
        // user's id is passed to PersonPageActivity.
        UserModel model = (UserModel) adapter.getData().get(position);
        PersonPageActivity.start(mView.getContext(),model.getUser_id());
    }

    @Override
    protected BaseQuickAdapter getRvListAdapter() {
        FollowAdapter adapter =  new FollowAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestData(int pageIndex) {
        // The result goes to a ListObserver built with getDisposable(), which tracks this
        // subscription with the presenter's others.
        repository.myFansList()
                .subscribe(new ListObserver(getDisposable()));
    }
}
