/*
 * Declares the callbacks a home activity page view receives and the four fetch requests its
 * presenter offers; results come back through the success, failure and load-more callbacks on the
 * view.
 */
package com.fendara.ziv.gossip.home.homepage;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;

import java.util.List;

public class HomeActContract {
    interface View extends IView {
        void getPWSuccess(List<PlayDetailModel> list);

        void getPWFailed();

        void getRoomSuccess(List<RoomIndexModel> list);

        void getRoomFailed();

        void getHotSuccess(List<RoomIndexModel> list);

        /**
         * Receives the next page of hot rooms to append, while getHotSuccess receives a first page
         * that replaces the list.
         */
        void getHotMore(List<RoomIndexModel> list);

        void getHotFailed();
    }

    interface Presenter extends IPresenter.Presenter<HomeActContract.View> {
        void getPWList();

        void getRoomRecommend();

        void getRoomHot();

        void getRoomHotMore();
    }
}
