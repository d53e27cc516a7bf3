/*
 * Presenter of the shop list. getShopList asks the mall repository for items of the given type. It
 * then hands the resulting list to the attached view, or passes an error to the base class's
 * handleException.
 */
package com.fendara.ziv.gossip.mall.shop;

import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.mall.model.ShopModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ShopPresenter extends AppPresenter<ShopContract.View> implements ShopContract.Presenter {
    private MallRepository repository;

    @Inject
    public ShopPresenter(MallRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getShopList(int type) {
        Disposable disposable = repository.getShopList(type).subscribe(new Consumer<List<ShopModel>>() {
            @Override
            public void accept(List<ShopModel> list) throws Exception {
                // mView is read when the list arrives, not when the request is made.
                mView.updateView(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        // The subscription goes into the base presenter's disposable container instead of being
        // dropped.
        getDisposable().add(disposable);
    }
}
