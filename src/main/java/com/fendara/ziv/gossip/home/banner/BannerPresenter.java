/*
 * Loads banner data when the presenter initializes, hands it to the attached view, and decides
 * where a banner tap leads. A banner with a room id opens that room. Otherwise its h5 URL opens in
 * an image screen for common image suffixes, or in a web screen for anything else. The data
 * subscription is kept in the presenter's shared disposable container.
 */
package com.fendara.ziv.gossip.home.banner;

import android.text.TextUtils;

import com.fendara.ziv.gossip.app.activity.ImageActivity;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.data.model.BannerModel;
import com.fendara.ziv.gossip.room.RoomHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class BannerPresenter extends AppPresenter<BannerContract.View>
    implements BannerContract.Presenter {
    private CommRepository repository;

    @Inject public BannerPresenter(CommRepository repository) {
        this.repository = repository;
    }

    @Override protected void init() {
        getBannerData();
    }

    /**
     * 获取banner数据
     */
    private void getBannerData() {
        // Requests banners with argument 1 and passes each emitted list straight to the view;
        // adding the subscription to getDisposable() lets it be disposed along with the presenter.
        Disposable disposable = repository.getBanner(1)
            .subscribe(new Consumer<List<BannerModel>>() {
                @Override public void accept(List<BannerModel> data) throws Exception {
                    mView.bindBannerModel(data);
                }
            });
        getDisposable().add(disposable);
    }

    /**
     * 打开广告页面
     */
    private void onContentClick(BannerModel bannerBean) {
        // Only the suffix test uses the lowercased copy, so "A.JPG" opens ImageActivity while the
        // original mixed-case URL is the one passed on.
        String h5_url = bannerBean.getH5_url()
            .toLowerCase();
        if (h5_url.endsWith(".html")) {
            WebActivity.start(mView.getContext(), bannerBean.getContentTitle(),
                bannerBean.getH5_url());
        }
        else if (h5_url.endsWith(".png")
            || h5_url.endsWith(".jpg")
            || h5_url.endsWith(".jpeg")
            || h5_url.endsWith(".webp")) {
            ImageActivity.start(mView.getContext(), bannerBean.getContentTitle(),
                bannerBean.getH5_url());
        }
        else {
            WebActivity.start(mView.getContext(), bannerBean.getContentTitle(),
                bannerBean.getH5_url());
        }
    }

    @Override
    public void onBannerClick(BannerModel model) {
        // TextUtils.isEmpty is true for both null and an empty string, so both go to the URL
        // handling; any other room id goes to RoomHelper.gotoRoom with 1.
        if (TextUtils.isEmpty(model.getRoom_id())) {
            onContentClick(model);
        }
        else {
            RoomHelper.gotoRoom(mView.getContext(), model.getRoom_id(), 1);
        }
    }
}
