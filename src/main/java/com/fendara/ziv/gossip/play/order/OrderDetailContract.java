/*
 * Declares the view and presenter pair for the order detail screen. The presenter loads the order
 * and turns the screen's clicks into order actions. The view shows the loaded order and the unread
 * message count.
 */
package com.fendara.ziv.gossip.play.order;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;

public class OrderDetailContract {

    interface View extends IView {

        /**
         * 订单详情数据
         *
         * @param model model
         */
        void bindDetailData(OrderDetailModel model);

        /**
         * Receives the unread message count of the conversation with the other party of the order.
         */
        void setMessageNum(int num);
    }

    /**
     * leftAction and rightAction choose one of the single-purpose action methods below, based on
     * the order's state and the user's role; each of the other methods performs one action.
     */
    interface Presenter extends IPresenter.Presenter<View> {

        /**
         * 获取订单详情
         */
        void getOrderDetail();

        void clickHead();

        void complaint();

        void clickChat();

        /**
         * 点击左边按钮事件
         */
        void leftAction();

        /**
         * 点击右边的按钮事件
         */
        void rightAction();

        /**
         * 再来一单
         */
        void orderAgain();

        /**
         * 联系客服
         */
        void contactCustomer();

        /**
         * 取消订单
         */
        void cancelOrder();

        /**
         * 确定完成
         */
        void completeOrder();

        /**
         * 申请退款
         */
        void applyForRefund();

        /**
         * 拒绝接单
         */
        void refuseOrder();

        /**
         * 接受接单
         */
        void receiveOrder();

        /**
         * 退款给对方
         */
        void refundOrder();

        /**
         * 拒绝退款
         */
        void refuseRefund();

        /**
         * 同意退款
         */
        void receiveRefund();

        /**
         * 申请结算
         */
        void applyForSettle();
    }
}
