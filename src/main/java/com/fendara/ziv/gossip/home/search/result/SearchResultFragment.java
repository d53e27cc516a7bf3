/*
 * Lists the users that match one keyword. onCreate reads the keyword from the arguments, the app
 * component injects the presenter in initViewAndData, and initPresenter attaches this view to the
 * presenter together with the keyword. The word is also added to the search history.
 */
package com.fendara.ziv.gossip.home.search.result;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppListFragment;
import com.fendara.ziv.gossip.home.search.SearchRecordHelper;

import javax.inject.Inject;

public class SearchResultFragment extends AppListFragment<SearchResultPresenter> {


    @Inject
    SearchResultPresenter fanListPresenter;

    private String keyword;

    public static SearchResultFragment newInstance(String word) {

        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: a fragment built without newInstance has null arguments, and
        // this line throws.
        keyword = getArguments().getString("word");
    }

    @Override
    protected SearchResultPresenter initPresenter() {
        // Uses the injected field, so injection must already have run and the keyword must already
        // have been read in onCreate.
        fanListPresenter.attachView(this, keyword);
        return fanListPresenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Injection runs after super.initViewAndData, so that super call must not use
        // fanListPresenter.
        AppInject.getAppComponent().inject(this);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The word is saved each time the view is set up; addRecord skips it if it is already
        // stored.
        SearchRecordHelper.addRecord(keyword);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_include_list_fragment;
    }
}
