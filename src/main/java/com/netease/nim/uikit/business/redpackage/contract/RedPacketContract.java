/*
 * Defines the view and presenter contract for opening, sending and listing red packets; the
 * presenter does the work and reports results through the view callbacks.
 */
package com.netease.nim.uikit.business.redpackage.contract;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;

/**
 * 红包
 */

public interface RedPacketContract {
    interface View extends IView {


        void onOpenPacketSuccess(OpenRedPacketModel openRedPacketModel);
        /**
         * Default no-op, so views that never open packets need not handle a timeout.
         */
        default void onOpenPacketTimeOut(){
        }
        void onOpenFailed(String des);
        void onSendPacketSuccess(RedPacketModel redPacketModel);
    }

    interface Presenter extends IPresenter.Presenter<View> {

        void openRedPacket(String packetId);

        void onCommit(String userId, String diamonds, String des, String password, String timeStamp, String version, String sign);

        void onRecord(String userId);
    }
}
