/*
 * Pairs a chat-room view with its presenter. The presenter registers for room messages and sends
 * text or expression messages, and the view receives send success, new messages and deleted
 * message ids.
 */
package com.fendara.ziv.gossip.message.square;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;

public interface ChatSquareContract {
    interface View extends IView {
        void onSendMsgSuccess();

        void onReceiveChatRoomMsg(SquareMsgModel squareMsgModel);

        void onDeleteRoomMsg(String msgId);
    }

    interface Presenter extends IPresenter.Presenter<ChatSquareContract.View> {
        void registerMsgReceiver();

        void sendExpressionMsg(String expressionName);

        void sendChatRoomMsg(String text);
    }
}
