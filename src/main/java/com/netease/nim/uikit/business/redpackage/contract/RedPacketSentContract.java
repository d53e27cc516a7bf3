/*
 * Package-private view and presenter pair for the sent-packet record list: the view binds a list
 * adapter, shows an empty state or displays a summary record.
 */
package com.netease.nim.uikit.business.redpackage.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;

/**
 * 发送的红包记录
 */

 interface RedPacketSentContract {
    interface View extends IView {

        void bindRvList(RecyclerView.Adapter adapter);
        void showEmpty();
        void setModel(RedPacketSendRecordModel.SendBean data);
    }

    interface Presenter extends IPresenter.Presenter<View> {

    }
}
