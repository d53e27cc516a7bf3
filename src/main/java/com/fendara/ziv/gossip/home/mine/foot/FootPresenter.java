/*
 * Loads the foot list page by page from UserRepository.myFootList and shows it with FollowAdapter,
 * since the items are plain UserModel rows. Tapping a row opens that user's PersonPageActivity.
 * The page number given to requestData is passed straight to the repository, and results go to a
 * ListObserver that holds the presenter's disposable.
 */
package com.fendara.ziv.gossip.home.mine.foot;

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

public class FootPresenter extends AppListPresenter<IView.ListView> implements IPresenter.ListPresenter<IView.ListView>, BaseQuickAdapter.OnItemClickListener {

    private UserRepository repository;

    @Inject
    public FootPresenter(UserRepository repository) {
        this.repository = repository;
        // Auto-load is on here, while FollowPresenter turns it off; both flags are fields
        // inherited from AppListPresenter.
        mAutoLoad = true;
        mRefresh = true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position indexes the adapter's current data, and FollowAdapter holds
        // UserModel items, so the cast holds.
        UserModel user = (UserModel) adapter.getData().get(position);
        PersonPageActivity.start(mView.getContext(), user.getUser_id());
    }

    @Override
    protected BaseQuickAdapter getRvListAdapter() {
        // Reuses the follow list's adapter and row layout, so changes to FollowAdapter affect this
        // screen as well.
        FollowAdapter adapter = new FollowAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestData(int pageNum) {
        repository.myFootList(pageNum).subscribe(new ListObserver(getDisposable()));
    }
}
