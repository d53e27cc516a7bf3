/*
 * Pairs the banner view, which takes a list of banner models to display, with its presenter, which
 * receives each banner click; the presenter is typed to this view through IPresenter.Presenter.
 */
package com.fendara.ziv.gossip.home.banner;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.data.model.BannerModel;

import java.util.List;

public interface BannerContract {

    interface View extends IView {

        /**
         * 绑定banner数据
         * @param datas 数据列表
         */
        void bindBannerModel(List<BannerModel> datas);
    }

    interface Presenter extends IPresenter.Presenter<BannerContract.View> {

        /**
         * banner点击事件处理
         * @param model banner数据
         */
        void onBannerClick(BannerModel model);
    }
}
