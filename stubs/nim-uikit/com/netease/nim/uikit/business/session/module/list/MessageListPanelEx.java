// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.module.list.MessageListPanelEx):
// the chat screen's message list. It uses the RecyclerView with id messageListView inside the
// root view (or adds one to the root when there is none), loads the session's latest local
// messages, adds incoming and sent messages of the session, scrolls to the bottom, sends read
// receipts for received messages and redraws on the peer's receipt.
package com.netease.nim.uikit.business.session.module.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelEx {
    private static final int LOAD_MESSAGE_COUNT = 20;

    private Container container;
    private final RecyclerView messageListView;
    private final List<IMMessage> items = new ArrayList<>();
    private final BaseMultiItemFetchLoadAdapter adapter;

    public MessageListPanelEx(Container container, View rootView, boolean recordOnly, boolean remote) {
        this.container = container;
        RecyclerView list = rootView.findViewById(R.id.messageListView);
        if (list == null) {
            list = new RecyclerView(rootView.getContext());
            if (rootView instanceof LinearLayout) {
                ((LinearLayout) rootView).addView(list, 0, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            } else {
                ((ViewGroup) rootView).addView(list, 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        messageListView = list;
        messageListView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        adapter = new BaseMultiItemFetchLoadAdapter(items);
        messageListView.setAdapter(adapter);
        loadMessages(null);
    }

    /**
     * Shows another session (or the same again): the latest messages up to anchor, anchor last.
     */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        loadMessages(anchor);
    }

    /**
     * These lifecycle hooks do nothing in this stub, and onBackPressed always returns false; the
     * kit's panel uses them for work such as dropping its observers when destroyed.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message) && indexOf(message) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    public void onMsgSend(IMMessage message) {
        if (!isMyMessage(message)) {
            return;
        }
        int index = indexOf(message);
        if (index >= 0) {
            items.set(index, message);
        } else {
            items.add(message);
        }
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    /**
     * Tells the peer that the last received message has been read.
     */
    public void sendReceipt() {
        if (!NimUIKitImpl.getOptions().shouldHandleReceipt || container.sessionType != SessionTypeEnum.P2P) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            IMMessage message = items.get(i);
            if (message.getDirect() == MsgDirectionEnum.In) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, message);
                return;
            }
        }
    }

    public void receiveReceipt() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads a single page of up to LOAD_MESSAGE_COUNT messages and never fetches older ones,
     * unlike the kit's panel, which loads more history as the list is scrolled up.
     */
    private void loadMessages(final IMMessage anchor) {
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis());
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        items.clear();
                        if (result != null) {
                            items.addAll(result);
                        }
                        if (anchor != null) {
                            items.add(anchor);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
    }

    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(message.getUuid())) {
                return i;
            }
        }
        return -1;
    }
}
