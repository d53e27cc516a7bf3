/*
 * Loads banner entries for the room screen and decides where a tapped banner leads. init fetches
 * banners from CommRepository with argument 2 and hands the list to the view's bindBannerModel,
 * keeping the subscription in the presenter's disposable container. onBannerClick passes through
 * onContentClick, which opens a web page or an image viewer.
 */
package com.fendara.ziv.gossip.room.room.banner;

import com.fendara.ziv.gossip.app.activity.ImageActivity;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.data.model.BannerModel;
import com.fendara.ziv.gossip.home.banner.BannerContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RoomBannerPresenter extends AppPresenter<BannerContract.View> implements BannerContract.Presenter {

    private CommRepository repository;

    @Inject
    public RoomBannerPresenter(CommRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void init() {
        getBannerData();
    }

    private void getBannerData() {
        // The list reaches the view as received, so an empty list still calls bindBannerModel.
        Disposable disposable = repository.getBanner(2).subscribe(new Consumer<List<BannerModel>>() {
            @Override
            public void accept(List<BannerModel> bannerModels) throws Exception {
                mView.bindBannerModel(bannerModels);
            }
        });
        getDisposable().add(disposable);
    }


    private void onContentClick(BannerModel bannerModel) {
        String h5_url = bannerModel.getH5_url();
        // Checks run in order and the first match wins: a URL containing newUser or task opens a
        // fixed page, one ending in a listed image extension opens ImageActivity with the banner
        // title, and anything else opens WebActivity. For example, a URL ending in .png opens the
        // image viewer unless it also contains task, and .PNG goes to the web page because the
        // match is case-sensitive.
        if (h5_url.contains("newUser")) {
            WebActivity.start(mView.getContext(), "https://h5.example/h5/index.html#/newUser");
            return;
        }
        if (h5_url.contains("task")) {
            WebActivity.start(mView.getContext(), "https://h5.example/h5/index.html#/task");
            return;
        }
        if (h5_url.endsWith(".png") || h5_url.endsWith(".jpg") || h5_url.endsWith(".jpeg") || h5_url.endsWith(".webp")) {
            ImageActivity.start(mView.getContext(), bannerModel.getContentTitle(), bannerModel.getH5_url());
        } else {
            WebActivity.start(mView.getContext(), bannerModel.getContentTitle(), bannerModel.getH5_url());
        }
    }

    @Override
    public void onBannerClick(BannerModel bannerModel) {
        onContentClick(bannerModel);
    }
}
