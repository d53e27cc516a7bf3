/*
 * Drives paged loading of a RecyclerView list: when the view starts, a refresh resets to the first
 * page and asks the subclass to requestData. The subclass subscribes a ListObserver, which
 * replaces or appends the adapter's items and then either advances the page, marks the end, or
 * reports failure. The page number and the has-next flag are shared between the presenter and
 * every ListObserver it creates.
 */
package com.fendara.ziv.gossip.base.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.view.IView;
import com.fendara.appcomm.base.view.load.ILoad;
import com.fendara.appcomm.exception.EmptyException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public abstract class AppListPresenter<T extends IView.ListView> extends AppPresenter<T> implements IPresenter.ListPresenter<T> {

    protected BaseQuickAdapter adapter;
    protected boolean mRefresh, mAutoLoad;
    private int startPage = 1, mPage;
    private boolean mHasNext;//是否还有下一页

    /**
     * Runs from attachView, so mRefresh and mAutoLoad must already hold their values, since they
     * are handed to the view here.
     */
    @Override
    protected void init() {
        super.init();
        initRvList();
    }

    private void initRvList() {
        setRefreshEnable();
        adapter = getRvListAdapter();
        mView.bindRvList(adapter, this, mAutoLoad);
    }

    protected void setRefreshEnable() {
        mView.setRefreshEnable(mRefresh, this);
    }

    protected abstract BaseQuickAdapter getRvListAdapter();

    @Override
    public final void onRefresh() {
        // Resets paging so page 1 is requested again, for example after the end was reached at
        // page 3.
        mHasNext = true;
        mPage = startPage;
        onLoadMoreRequested();
    }

    @Override
    public final void onLoadMoreRequested() {
        // Does nothing once the end has been reached; only onRefresh reopens paging.
        if (mHasNext) requestData(mPage);
    }

    protected abstract void requestData(int page);

    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }

    public void onLoadEnd() {
        mHasNext = false;
        adapter.loadMoreEnd();
        mView.setRefreshing(false);
    }

    public void onLoadComplete() {
        // Advances only after a successful page, so a failed page is requested again on the next
        // load-more.
        mPage++;
        adapter.loadMoreComplete();
        mView.setRefreshing(false);
    }

    public void onLoadFail() {
        adapter.loadMoreFail();
        mView.setRefreshing(false);
    }


    public class ListObserver<T> extends DefObserver<List<T>> {

        public ListObserver(CompositeDisposable disposable) {
            super(disposable);
        }

        public ListObserver(CompositeDisposable disposable, ILoad.Loading loading) {
            super(disposable, loading);
        }

        @Override
        public void onNext(List<T> list) {
            // Page 1 replaces the list and later pages append: page 1 with 10 items sets them,
            // then page 2 adds its items below.
            if (mPage == startPage) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (list.size() == 0) {//当返回的数据为空时,必须将mHasNext设置为false,否则将永远处于请求中
                mHasNext = false;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mHasNext) {
                onLoadComplete();
            } else {
                onLoadEnd();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An EmptyException counts as reaching the end rather than as a failure, so load-more
            // stops instead of offering a retry.
            if (e instanceof EmptyException) {
                onLoadEnd();
            } else {
                onLoadFail();
                e.printStackTrace();
            }
        }

    }
}
