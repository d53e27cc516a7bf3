package com.netease.nim.uikit.business.redpackage.contract;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.netease.nim.uikit.business.redpackage.model.RedPacketReceiveRecordModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;

/**
 * 红包记录与红包详情
 */
public interface RedPacketRecordContract {
    /**
     * Each screen overrides the callbacks of what it loads.
     */
    interface View extends IView {
        default void onSendRecord(RedPacketSendRecordModel model) {
        }

        default void onReceiveRecord(RedPacketReceiveRecordModel model) {
        }

        /**
         * sent tells whether the user sent the packet (else received it).
         */
        default void onDetail(RedPacketSendRecordModel.PacketBean packet, boolean sent) {
        }
    }

    interface Presenter extends IPresenter.Presenter<View> {
        void loadSendRecord();

        void loadReceiveRecord();

        /**
         * The packet is looked up in the user's sent record, then in the received one.
         */
        void loadDetail(String packetId);
    }
}
