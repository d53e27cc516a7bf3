/*
 * Shows a follow message's body text as a chat bubble drawn on the text view itself.
 * bindContentView casts the attachment and styles the bubble by direction. It then sets the text
 * with emoji parsing through MoonUtil and makes link spans clickable. Both base backgrounds are
 * transparent, so only the text view's bubble shows.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.extension.FollowMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class MsgViewHolderFollow extends MsgViewHolderBase {

    FollowMessageAttachment attachment;
    protected TextView bodyTextView;

    public MsgViewHolderFollow(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_follow_message;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes the message carries a FollowMessageAttachment; any other attachment
        // type throws ClassCastException here.
        attachment = (FollowMessageAttachment) message.getAttachment();

        // Styling runs on every bind because view holders are reused for messages of either
        // direction.
        layoutDirection();

        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(),
                ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod is what makes link spans in the parsed text respond to taps.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Reuses the base class long-click handler so this bubble gets the same long-press
        // handling as other messages.
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    private void layoutDirection() {
        // Received bubbles get the left background and 15dp padding on the left edge against 10dp
        // on the right; sent bubbles mirror this with 10dp left and 15dp right, both with 8dp top
        // and bottom.
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(Color.BLACK);
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.BLACK);
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    /**
     * Transparent so the base container adds no second bubble behind the text view's own
     * background.
     */
    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    /**
     * Reads the attachment cached by bindContentView, so it is valid only after a bind; a null
     * body throws NullPointerException.
     */
    protected String getDisplayText() {
        return attachment.getBody().getContent();
    }
}
