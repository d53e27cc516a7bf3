/*
 * Pairs the red-packet send screen with its presenter. The view hands the form values to onCommit,
 * and the presenter answers through onSendPacketSuccess.
 */
package com.fendara.ziv.gossip.room.redpacket;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public interface RoomRedPacketContract {
    /**
     * coinCount and redPacketCount arrive as the trimmed text typed into the form. chatId
     * identifies the room chat.
     */
    interface Presenter extends IPresenter.Presenter<RoomRedPacketContract.View> {
        /**
         * @param min            过期时间
         * @param troduction     当前设置的描述
         */
        void onCommit(String chatId, String coinCount, String redPacketCount, int min, String troduction);
    }

    interface View extends IView {
        /**
         * 发包成功
         */
        void onSendPacketSuccess();
    }
}
