/*
 * Drives the owned-items screen by calling MallRepository and passing the results to the attached
 * view. getShopList fetches the list for a type and hands it to updateView. useShop and cancelShop
 * send the same request with flag 1 or 0, and once it succeeds they fetch the list again for the
 * item's type so the view redraws. Every failure goes to handleException. Every subscription is
 * added to the base presenter's disposable container so it can be disposed together with the
 * presenter.
 */
package com.fendara.ziv.gossip.mall.packet;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.mall.model.ShopModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class PacketPresenter extends AppPresenter<PacketContract.View> implements PacketContract.Presenter {
    private MallRepository repository;

    @Inject
    public PacketPresenter(MallRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getShopList(Object type) {
        // No scheduler is applied here, so the threading of the repository's observable decides
        // which thread runs the view callback.
        Disposable disposable = repository.myShopBag(type).subscribe(new Consumer<List<ShopModel>>() {
            @Override
            public void accept(List<ShopModel> list) throws Exception {
                mView.updateView(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }

    @Override
    public void useShop(ShopModel shop) {
        // Flag 1 tells this request apart from cancelShop, which sends 0 to the same repository
        // call with the same type and id.
        Disposable disposable = repository.useShop(shop.getType(), shop.getId(), 1).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) throws Exception {
                // Reloads with the item's String type rather than the tab's int; both fit the
                // Object parameter, and the refreshed list resets the fragment's selection to its
                // first item.
                getShopList(shop.getType());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }

    @Override
    public void cancelShop(ShopModel shop) {
        Disposable disposable = repository.useShop(shop.getType(), shop.getId(), 0).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) throws Exception {
                getShopList(shop.getType());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(disposable);
    }

}
