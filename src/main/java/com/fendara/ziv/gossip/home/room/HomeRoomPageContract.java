/*
 * Defines the paged room-list exchange. The presenter loads or extends a category's rooms, and the
 * view receives each batch, an end-of-list signal or a failure message.
 */
package com.fendara.ziv.gossip.home.room;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;

import java.util.List;

public class HomeRoomPageContract {


    interface View extends IView {

        /**
         * next true replaces the shown list; false appends to it.
         */
        void loadMoreComplete(List<RoomIndexModel> data, boolean next);
        void loadEnd();
        void onFailure(String message);
    }


    interface Presenter extends IPresenter.Presenter<View> {

        void getRoomList(String type_id);

        void getMoreRoomList();
    }

}
