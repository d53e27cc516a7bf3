/*
 * Drives the order detail screen: it loads one order by id, binds it to the view, maps the two
 * action buttons to order actions by state and role, and reloads after every status change. The
 * screen must be attached through attachView(view, orderId) so that the id is set before init
 * loads the order. detailModel holds the latest loaded order and is shared by all handlers. A
 * recent-contact observer is registered in init and removed in onDestroy. It updates the unread
 * count and reloads the order when an order tip message arrives.
 */
package com.fendara.ziv.gossip.play.order;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.home.setting.ContactUsDialog;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;
import com.fendara.ziv.gossip.play.order.apply.OrderApplyActionActivity;
import com.fendara.ziv.gossip.play.order.complaint.OrderComplaintActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.netease.nim.uikit.business.session.extension.tip.OrderTipMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailPresenter extends AppPresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {

    private PlayRepository repository;
    /**
     * The order id passed to attachView; every load uses it.
     */
    private int orderId;
    /**
     * Null until the first load succeeds, then replaced on each reload.
     */
    private OrderDetailModel detailModel;

    // 同一实例用于注册和注销，注销才能生效
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            // Until an order is loaded there is no counterpart to match, so the event is ignored.
            if (detailModel == null) return;
            // 判断消息是否与当前订单相关
            String accid = detailModel.getIs_place_order() == 1 ? detailModel.getPlay_user_id() : detailModel.getUser_id();
            // The counterpart is play_user_id when is_place_order is 1 and user_id otherwise. For
            // example, with is_place_order 1 and play_user_id "abc", only the contact whose id is
            // "abc" is handled.
            for (RecentContact contact : contacts) {
                if (!accid.equals(contact.getContactId())) continue;
                mView.setMessageNum(contact.getUnreadCount());
                // 检查会话中是否有产生订单信息
                MsgAttachment attachment = contact.getAttachment();
                // An order tip as the latest attachment means the order changed in the chat, so
                // the order is reloaded to refresh its state and buttons.
                if (attachment != null && attachment instanceof OrderTipMessageAttachment)
                    getOrderDetail();
                // At most one matching contact is handled per event.
                break;
            }

        }
    };

    @Inject
    public OrderDetailPresenter(PlayRepository repository) {
        this.repository = repository;
    }

    /**
     * Stores orderId before attaching the view, because getOrderDetail reads it and init calls
     * getOrderDetail.
     */
    public void attachView(OrderDetailContract.View view, int orderId) {
        this.orderId = orderId;
        super.attachView(view);
    }

    @Override
    protected void init() {
        super.init();
        // The order load is started before the observer is registered; contact events that arrive
        // before the load finishes are dropped by the null check.
        getOrderDetail();
        registerObservers(true);
    }

    @Override
    public void getOrderDetail() {
        // On success, the model is stored and bound to the view; on failure, the error goes to
        // handleException. The subscription is added to getDisposable() together with the
        // presenter's other requests.
        Disposable disposable = repository.getOrderDetail(orderId)
                .subscribe(new Consumer<OrderDetailModel>() {
                    @Override
                    public void accept(OrderDetailModel detailModel) throws Exception {
                        OrderDetailPresenter.this.detailModel = detailModel;
                        mView.bindDetailData(detailModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    @Override
    public void clickHead() {
        // Does nothing before the first load; it opens the same counterpart the observer matches
        // against.
        if (detailModel == null) return;
        PersonPageActivity.start(mView.getContext(), detailModel.getIs_place_order() == 1 ? detailModel.getPlay_user_id() : detailModel.getUser_id());
    }

    @Override
    public void complaint() {
        if (detailModel == null) return;
        OrderComplaintActivity.start(mView.getContext(), detailModel);
    }

    @Override
    public void clickChat() {
        if (detailModel == null) return;
        P2PActivity.start(mView.getContext(), detailModel.getIs_place_order() == 1 ? detailModel.getPlay_user_id() : detailModel.getUser_id());
    }

    @Override
    public void leftAction() {
        // Maps the order state and the role to an action. For example, in state 1 the orderer
        // cancels and the taker refuses. In state 5 the orderer applies for a refund and the taker
        // refunds. States not listed do nothing.
        int state = detailModel.getState(); // 订单状态
        boolean isPlaceOrder = detailModel.getIs_place_order() == 1; // 0-接单 1-下单

        switch (state) {

            case 1: // 待接单
                if (isPlaceOrder)
                    cancelOrder();
                else
                    refuseOrder();
                break;
            case 5:
                if (isPlaceOrder)
                    applyForRefund();
                else
                    refundOrder();
                break;
            case 6:  //拒绝退款
                if (isPlaceOrder)
                    contactCustomer();
                else
                    refundOrder();
                break;
            case 7:
                // In states 7 and 11 only one role has a left action: the orderer in 7 and the
                // taker in 11.
                if (isPlaceOrder)
                    contactCustomer();
                break;
            case 11: //待退款
                if (!isPlaceOrder)
                    refuseRefund();
                break;
            case 8:
                if (isPlaceOrder)
                    contactCustomer();
                else
                    refundOrder();
                break;

            default:
                break;
        }
    }

    @Override
    public void rightAction() {
        // In state 1, the orderer completes the order and the taker accepts it. In states 5, 6 and
        // 8, the orderer completes and the taker applies for settlement. In state 11, the taker
        // agrees to the refund. Every other listed state offers only "order again" to the orderer.
        int state = detailModel.getState();
        boolean isPlaceOrder = detailModel.getIs_place_order() == 1;

        switch (state) {

            case 1: // 待接单
                if (isPlaceOrder)
                    completeOrder();
                else
                    receiveOrder();
                break;
            // States 2, 3 and 4 fall through to one shared branch.
            case 2: // 用户自己取消
            case 3: // 接单取消
            case 4:
                if (isPlaceOrder)
                    orderAgain();
                break;
            case 5:
                if (isPlaceOrder)
                    completeOrder();
                else
                    applyForSettle();
                break;
            case 6:  //拒绝退款
                if (isPlaceOrder)
                    completeOrder();
                else
                    applyForSettle();
                break;
            case 7:
                if (isPlaceOrder)
                    completeOrder();
                break;
            case 8:
                if (isPlaceOrder)
                    completeOrder();
                else
                    applyForSettle();
                break;
            case 9:
                if (isPlaceOrder)
                    orderAgain();
                break;
            case 10:
                if (isPlaceOrder)
                    orderAgain();
                break;
            case 11: //待退款
                if (!isPlaceOrder)
                    receiveRefund();
                break;
            case 12:
                if (isPlaceOrder)
                    orderAgain();
                break;
            case 13:
                if (isPlaceOrder)
                    orderAgain();
                break;
            default:
                break;
        }
    }

    @Override
    public void orderAgain() {
        // Starts a new order for the same game_auth_id as this order.
        PlaceOrderActivity.start(mView.getContext(), detailModel.getGame_auth_id());
    }

    @Override
    public void contactCustomer() {
        ContactUsDialog dialog = ContactUsDialog.newInstance();
        mView.showDialog(dialog);
    }

    @Override
    public void cancelOrder() {
        // The confirm label is on the left button here, so the left button sends status 2 and the
        // right button only closes the dialog.
        NoticeSureDialog dialog = NoticeSureDialog.newInstance("取消提醒", "取消订单后，金币将退回您的账户", "确认取消", "再想想", new NoticeSureDialog.CallBack() {
            @Override
            public void onClickLeft() {
                updateOrderStatus(2);
            }

            @Override
            public void onClickRight() {

            }
        });
        mView.showDialog(dialog);
    }

    @Override
    public void completeOrder() {
        // Unlike cancelOrder and refundOrder, the confirm label is on the right button, so the
        // right button sends status 12.
        NoticeSureDialog dialog = NoticeSureDialog.newInstance("确认提醒", "确实订单已经完成了吗", "再想想", "确认完成", new NoticeSureDialog.CallBack() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                updateOrderStatus(12);
            }
        });
        mView.showDialog(dialog);
    }

    @Override
    public void applyForRefund() {
        // Opens the apply screen with mode 1; applyForSettle opens the same screen with mode 2.
        OrderApplyActionActivity.start(mView.getActivity(), detailModel, 1);
    }

    @Override
    public void refuseOrder() {
        // refuseOrder, receiveOrder, refuseRefund and receiveRefund send their status (3, 5, 6 and
        // 10) at once, with no confirmation dialog.
        updateOrderStatus(3);
    }

    @Override
    public void receiveOrder() {
        updateOrderStatus(5);
    }

    @Override
    public void refundOrder() {
        // The left button confirms and sends status 9; the right button only closes the dialog.
        NoticeSureDialog dialog = NoticeSureDialog.newInstance("确认提醒", "确认退款后，金币将退回对方的账户", "确认退款", "取消", new NoticeSureDialog.CallBack() {
            @Override
            public void onClickLeft() {
                updateOrderStatus(9);
            }

            @Override
            public void onClickRight() {

            }
        });
        mView.showDialog(dialog);
    }

    @Override
    public void refuseRefund() {
        updateOrderStatus(6);
    }

    @Override
    public void receiveRefund() {
        updateOrderStatus(10);
    }

    @Override
    public void applyForSettle() {
        OrderApplyActionActivity.start(mView.getActivity(), detailModel, 2);
    }

    private void updateOrderStatus(int status) {
        // Sends the loaded order's id and the new status, with the other three arguments null. On
        // success, it shows the server's message and reloads, so the view and both buttons follow
        // the new state.
        Disposable disposable = repository.updateOrderStatus(detailModel.getId(), status, null, null, null)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        ToastHelper.showMsg(netResult.getMsg());
                        getOrderDetail();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleException(throwable);
                    }
                });
        getDisposable().add(disposable);
    }

    private void registerObservers(boolean register) {
        // Called with true from init and with false from onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events for this presenter once its screen is destroyed.
        registerObservers(false);
    }
}
