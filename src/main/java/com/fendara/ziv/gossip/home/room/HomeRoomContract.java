/*
 * Pairs the room-tab screen with its presenter: the presenter fetches the tab labels and reports
 * them back through onSuccess, or reports an error text through onFailure.
 */
package com.fendara.ziv.gossip.home.room;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.home.data.model.HomeRoomLabelModel;

import java.util.List;

public class HomeRoomContract {


    interface View extends IView {

        void onSuccess(List<HomeRoomLabelModel> datas);

        void onFailure(String message);
    }


    interface Presenter extends IPresenter.Presenter<View> {

        void getHomeRoomTab();

        void goToRandRoom();

        void goMyRoom();
    }

}
