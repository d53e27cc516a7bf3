/*
 * Pairs the detail screen's view callbacks for data, follow state, voice playback and coupon with
 * the presenter actions that the screen triggers.
 */
package com.fendara.ziv.gossip.play.detail;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.play.model.CouponPlaceModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;

public interface PlayDetailContract {
    interface View extends IView {
        void bindData(PlayDetailModel model);

        void refreshFollow(boolean isFollow);

        /**
         * isPlay is true when playback starts and false when it completes; time carries the clip
         * duration in both cases.
         */
        void playVoice(boolean isPlay, int time);

        void showCoupon(CouponPlaceModel model);
    }

    interface Presenter extends IPresenter.Presenter<View> {
        void getDetail();

        void followUser();

        void goToUserPage();
    }
}
