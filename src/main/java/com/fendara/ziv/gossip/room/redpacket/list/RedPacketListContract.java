/*
 * Pairs the red-packet list screen with its presenter: the view asks the presenter to load a
 * room's list or to claim a packet, and the presenter answers through setListDate with the page or
 * showGetSuccess with the claim result.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public interface RedPacketListContract {

    interface View extends IView {
        void setListDate(RedPacketPage page);
        void showGetSuccess(RedPacketResult result);
    }

    interface Presenter extends IPresenter.Presenter<View> {
        void getListDate(String room_id);
        void getRedPacket(String packet_id);
    }
}
