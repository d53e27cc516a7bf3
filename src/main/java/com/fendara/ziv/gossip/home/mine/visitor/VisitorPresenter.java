/*
 * Loads visitor records page by page from UserRepository.myVisitorList and shows them with a
 * VisitorAdapter. Tapping a row opens the visitor's personal page, while the row's reply button,
 * which the adapter wires up, opens a chat. The page number is passed straight through, and
 * results go to a ListObserver built with the presenter's disposable.
 */
package com.fendara.ziv.gossip.home.mine.visitor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppListPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import javax.inject.Inject;

public class VisitorPresenter extends AppListPresenter<IView.ListView> implements IPresenter.ListPresenter<IView.ListView>, BaseQuickAdapter.OnItemClickListener {

    private UserRepository repository;

    @Inject
    public VisitorPresenter(UserRepository repository) {
        this.repository = repository;
        // Auto-load is on, as in FootPresenter and unlike FollowPresenter; both flags are
        // inherited from AppListPresenter.
        mAutoLoad = true;
        mRefresh = true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast to UserModel holds because VisitorModel extends it, and only the user id is
        // needed to open the personal page.
        UserModel user = (UserModel) adapter.getData().get(position);
        PersonPageActivity.start(mView.getContext(), user.getUser_id());
    }

    @Override
    protected BaseQuickAdapter getRvListAdapter() {
        VisitorAdapter adapter = new VisitorAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestData(int pageNum) {
        repository.myVisitorList(pageNum).subscribe(new ListObserver(getDisposable()));
    }
}
