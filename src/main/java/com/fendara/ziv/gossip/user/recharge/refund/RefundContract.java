/*
 * Pairs the refund screen's view and presenter interfaces: the presenter checks input when asked,
 * drives the view's next and commit buttons and its step change, and submits the refund.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public class RefundContract {

    interface View extends IView {
        /**
         * 设置下一步点击或不可点击
         */
        void setEnableNext(boolean enable);

        /**
         * 设置提交申请可否点击
         */
        void setEnableCommit(boolean enable);

        /**
         * 跳转至下一个Fragment
         */
        void nextFragment();
    }


    interface Presenter extends IPresenter.Presenter<View> {
        /**
         * 构建 绑定账号请求参数
         */
        void buildBindRequest();

        /**
         * 构建 退款数量请求参数
         */
        void buildBindCoin();


        /**
         * 退款请求
         */
        void drawBack();
    }
}
