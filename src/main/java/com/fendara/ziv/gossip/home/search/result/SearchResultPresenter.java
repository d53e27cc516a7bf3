/*
 * Drives the result list. The fragment passes in the keyword when it attaches, and
 * AppListPresenter asks this class for an adapter and for pages of data. Each page is fetched
 * through GetSearchResultListTask using the keyword. Tapping a row opens that user's personal
 * page.
 */
package com.fendara.ziv.gossip.home.search.result;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppListPresenter;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.domain.GetSearchResultListTask;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

import java.util.List;

import javax.inject.Inject;

public class SearchResultPresenter extends AppListPresenter<IView.ListView>
        implements IPresenter.ListPresenter<IView.ListView>, BaseQuickAdapter.OnItemClickListener {

    private GetSearchResultListTask getSearchResultListTask;
    private String keyword;

    @Inject
    public SearchResultPresenter(GetSearchResultListTask getSearchResultListTask) {
        this.getSearchResultListTask = getSearchResultListTask;
        mAutoLoad = true;
        mRefresh = true;
    }

    @Override
    protected BaseQuickAdapter getRvListAdapter() {

        // The adapter starts with no data and copies the keyword now, so the keyword must be set
        // before the base class builds the adapter.
        SearchResultListAdapter adapter = new SearchResultListAdapter(null, this.keyword);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestData(int page) {

        GetSearchResultListTask.RequestValues requestValues = new GetSearchResultListTask.RequestValues(page, this.keyword);
        // Results go to AppListPresenter's ListObserver, which is registered with the presenter's
        // disposable so it can be cancelled along with it.
        getSearchResultListTask.execute(requestValues, new AppListPresenter.ListObserver(getDisposable()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserModel> list = adapter.getData();
        // The tapped user is found by position in the adapter's current data.
        UserModel model = list.get(position);
        PersonPageActivity.start(mView.getContext(), model.getUser_id());
    }

    void attachView(IView.ListView loadMoreView, String keyword) {
        // The keyword is stored before the base attachView runs, so that call and anything it
        // triggers can already see it.
        this.keyword = keyword;
        attachView(loadMoreView);
    }
}
