/*
 * Backs the photo pager. getPhotos subscribes to the user's photo wall and hands each result list
 * to the view, sending errors to handleException. isSelf compares a user id with the signed-in
 * user's id.
 */
package com.fendara.ziv.gossip.square.img;

import android.text.TextUtils;

import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a user's photo wall for the photo pager and tells whether it is the own one.
 */
public class ImageViewpagerPresenter extends AppPresenter<ImageViewpagerContract.View> implements ImageViewpagerContract.Presenter {

    @Inject
    public ImageViewpagerPresenter() {
    }

    @Inject
    HomeRepository homeRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    AppViewModel appViewModel;

    @Override
    public void getPhotos(String userId) {
        // No scheduler is chosen here, so the thread the result arrives on depends on what
        // myPhotos returns.
        Disposable disposable = userRepository.myPhotos(userId)
                .subscribe(new Consumer<List<MyPhotosModel>>() {
                    @Override
                    public void accept(List<MyPhotosModel> photos) throws Exception {
                        // A null or empty list is still passed on, and showPhotos ignores it.
                        mView.showPhotos(photos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        // The subscription is kept in the presenter's disposable container rather than dropped.
        getDisposable().add(disposable);
    }

    @Override
    public boolean isSelf(String userId) {
        // Reads the own id from the shared view model on each call rather than caching it.
        return TextUtils.equals(userId, appViewModel.getSelfUserData().getUser_id());
    }
}
