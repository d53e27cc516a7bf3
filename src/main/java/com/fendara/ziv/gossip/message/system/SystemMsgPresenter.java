/*
 * Drives the system-message list. It builds a SystemMsgAdapter that reports item clicks and long
 * clicks back to this presenter. For each requested page it asks HomeRepository for that page,
 * unwraps the page object to its list of models, and passes the list to the base class's
 * ListObserver.
 */
package com.fendara.ziv.gossip.message.system;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.base.presenter.AppListPresenter;
import com.fendara.ziv.gossip.http.HomeRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class SystemMsgPresenter extends AppListPresenter<IView.ListView> implements IPresenter.ListPresenter<IView.ListView>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private HomeRepository repository;

    @Inject
    public SystemMsgPresenter(HomeRepository repository) {
        this.repository = repository;
        // These are flags inherited from AppListPresenter; the base class decides what they do.
        mAutoLoad = true;
        mRefresh = false;
    }

    @Override
    protected BaseQuickAdapter getRvListAdapter() {
        BaseQuickAdapter adapter = new SystemMsgAdapter();
        adapter.setOnItemClickListener(this);
        // onItemLongClick below returns false, so long presses are not consumed here.
        adapter.setOnItemLongClickListener(this);
        return adapter;
    }

    @Override
    protected void requestData(int pageNo) {

        // The second argument is passed unchanged alongside pageNo. The returned page is reduced
        // to its getData() list before the observer sees it.
        repository.getSystemMessageList(pageNo,2)
                .flatMap(new Function<SystemMessagePage , ObservableSource<List<SystemMessageModel>>>() {
            @Override
            public ObservableSource<List<SystemMessageModel>> apply(SystemMessagePage ext) throws Exception {
                // Observable.just emits the single list and completes. A null list from getData()
                // turns into an error for the observer, because RxJava 2 rejects null items.
                return Observable.just(ext.getData());
            }
        }).subscribe(new ListObserver(getDisposable()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
