package com.fendara.ziv.gossip.message.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.widget.emoji.EmojiFrameLayout;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.RedPackageAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Input bar of the one-to-one chat: a text box with send, an emoji panel and the gift panel
 * (gift_send), and the chat's actions (the red packet) in actionsLayout, each given the chat's
 * container as the kit gives its actions. Text goes out through the container's proxy
 * (P2PActivity.sendMessage). The panel records no audio.
 */
public class P2PInputPanel {

    private Container container;
    private final EditText messageEditText;
    private final View sendMessageButton;
    private final View emojiButton;
    private final View giftButton;
    private final EmojiFrameLayout emoticonPickerView;
    private final View giftSendView;
    private final ViewGroup actionsLayout;
    private final List<BaseAction> actions = new ArrayList<>();

    public P2PInputPanel(Container container, View root) {
        this.container = container;
        messageEditText = root.findViewById(R.id.editTextMessage);
        sendMessageButton = root.findViewById(R.id.buttonSendMessage);
        emojiButton = root.findViewById(R.id.emoji_button);
        giftButton = root.findViewById(R.id.gift_button);
        emoticonPickerView = root.findViewById(R.id.emoticon_picker_view);
        giftSendView = root.findViewById(R.id.gift_send);
        actionsLayout = root.findViewById(R.id.actionsLayout);
        actions.add(new RedPackageAction());
        init();
    }

    private void init() {
        messageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NimUIKitImpl.getOptions().maxInputTextLength)});
        // Touching the text box closes the emoji and gift panels; the keyboard takes their place.
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePanels();
                    container.proxy.onInputPanelExpand();
                }
                return false;
            }
        });
        sendMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextMessageSendButtonPressed();
            }
        });
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(emoticonPickerView, giftSendView);
            }
        });
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(giftSendView, emoticonPickerView);
            }
        });
        emoticonPickerView.setOnEmojiClickListener(new EmojiFrameLayout.OnEmojiClickListener() {
            @Override
            public void onClick(String emojiText) {
                onEmojiSelected(emojiText);
            }
        });
        for (final BaseAction action : actions) {
            action.setContainer(container);
            TextView item = new TextView(container.activity);
            item.setText(action.getTitleId());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            actionsLayout.addView(item);
        }
    }

    public void reload(Container container) {
        this.container = container;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage textMessage = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(textMessage)) {
            messageEditText.setText("");
        }
    }

    private void onEmojiSelected(String key) {
        // "/DEL" is the delete cell of the emoji panel.
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            Editable editable = messageEditText.getText();
            int start = Math.max(messageEditText.getSelectionStart(), 0);
            int end = Math.max(messageEditText.getSelectionEnd(), 0);
            editable.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }

    /**
     * Shows the panel (hiding the other one and the keyboard), or hides it when it is showing.
     */
    private void toggle(View panel, View other) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            return;
        }
        hideInputMethod();
        other.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        container.proxy.onInputPanelExpand();
    }

    private boolean hidePanels() {
        boolean shown = emoticonPickerView.getVisibility() == View.VISIBLE || giftSendView.getVisibility() == View.VISIBLE;
        emoticonPickerView.setVisibility(View.GONE);
        giftSendView.setVisibility(View.GONE);
        return shown;
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    /**
     * Closes the keyboard and the emoji and gift panels. Returns true when a panel was open, so
     * back only closes the panel.
     */
    public boolean collapse(boolean immediately) {
        boolean collapsed = hidePanels();
        hideInputMethod();
        return collapsed;
    }

    public void onPause() {
        hideInputMethod();
    }

    public void onDestroy() {
        emoticonPickerView.setOnEmojiClickListener(null);
    }

    /**
     * No action of this panel starts another screen, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The panel has no voice recording, so it is never recording.
     */
    public boolean isRecording() {
        return false;
    }
}
