/*
 * Fetches nearby people and reports the location through the repository, routing each list result
 * to the attached view. Every subscription is kept in the presenter's disposable container. A view
 * must be attached before a list result arrives, because the callbacks go to mView.
 */
package com.fendara.ziv.gossip.square.near;

import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.square.data.NearPersonModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class NearPresenter extends AppPresenter<NearContract.View> implements NearContract.Presenter {

    @Inject
    public NearPresenter(){}

    @Inject
    HomeRepository repository;

    @Override
    public void getNearPersonList(String lon, String lat, int sex, int page,int pageSize) {
        // The page argument decides the callback: page 1 replaces the list through onRefreshData,
        // and any other page is appended through onLoadMoreData. Errors pass only their message to
        // onFailure.
        Disposable disposable = repository.getNearPerson(lon, lat, sex, page, pageSize)
                .subscribe(new Consumer<List<NearPersonModel>>() {
                    @Override
                    public void accept(List<NearPersonModel> listResultModel) throws Exception {
                        // Uses the page captured from this call rather than the fragment's field,
                        // so each response is routed by the page it asked for.
                        if(page == 1){
                            mView.onRefreshData(listResultModel);
                        }else{
                            mView.onLoadMoreData(listResultModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFailure(throwable.getMessage());
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void reportLocation(String lon, String lat, String address) {
        // Success and error are both ignored, and nothing reaches the view.
        Disposable disposable = repository.reportLocation(lon, lat, address)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        getDisposable().add(disposable);
    }

}
