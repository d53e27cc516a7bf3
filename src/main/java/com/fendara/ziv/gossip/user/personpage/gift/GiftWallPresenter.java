/*
 * Loads a user's gift wall through the repository taken from the app component when the presenter
 * is built. A null or empty list calls onEmpty. Any other list calls onSuccess and raises the page
 * counter. An error calls onFailure with the throwable's message. The subscription is added to the
 * presenter's disposable container so it ends with the presenter.
 */
package com.fendara.ziv.gossip.user.personpage.gift;

import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GiftWallPresenter extends AppPresenter<GiftWallContract.View>
        implements GiftWallContract.Presenter {
    UserRepository userRepository;
    /**
     * Starts at 1 and rises by one after each non-empty result.
     */
    private int page = 1;

    public GiftWallPresenter() {
        userRepository = AppInject.getAppComponent().getUserRepository();
    }

    @Override
    public void getUserGiftList(String user_id) {
        Disposable disposable = userRepository.getGiftWall(user_id)
                .subscribe(new Consumer<List<GiftWallModel>>() {
                    @Override
                    public void accept(List<GiftWallModel> giftWallModels) throws Exception {
                        // Both a null list and an empty list count as empty here, so onSuccess
                        // never receives an empty list from this presenter.
                        if (CollectionUtil.isEmpty(giftWallModels)) {
                            mView.onEmpty();
                        } else {
                            mView.onSuccess(giftWallModels);
                            page++;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFailure(throwable.getMessage());
                    }
                });
        // Without this, the subscription could keep running and call the view after the presenter
        // is torn down.
        getDisposable().add(disposable);
    }
}
