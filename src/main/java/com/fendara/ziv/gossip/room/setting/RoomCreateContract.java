/*
 * Pairs the room-settings screen with its presenter. The presenter loads and saves the room; the
 * view shows the loaded room and the cover, and is told when a save succeeds.
 */
package com.fendara.ziv.gossip.room.setting;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;

public interface RoomCreateContract {
    interface View extends IView {
        void bindView(RoomBaseModel baseResult);
        void setCoverImg(String coverImg);
        void submitSuccess();
    }


    interface Presenter extends IPresenter.Presenter<View> {
        void selectCover();
        void submitInfo(String name, String signature, int label, boolean displayLocation, int roomType);
    }
}
