/*
 * Shows an order tip's body text as a centered item with no avatar, reusing the follow message
 * layout. Unlike the follow holder, it styles the text view the same way for both directions,
 * using its own background drawable, a fixed text color and even padding. Text goes through
 * MoonUtil for emoji, links are made clickable, and the base long-click handler is attached.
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
import com.netease.nim.uikit.business.session.extension.tip.OrderTipMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderOrderTip extends MsgViewHolderBase {

    OrderTipMessageAttachment attachment;
    protected TextView bodyTextView;

    public MsgViewHolderOrderTip(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The cast assumes an OrderTipMessageAttachment; another attachment type throws
        // ClassCastException.
        attachment = (OrderTipMessageAttachment) message.getAttachment();

        layoutDirection();

        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text forwards to onItemClick, which this class does not override, so
                // the base behavior applies.
                onItemClick();
            }
        });

        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(),
                ImageSpan.ALIGN_BOTTOM);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    private void layoutDirection() {
        // Direction is not checked here, so sent and received tips look the same.
        bodyTextView.setBackgroundResource(R.drawable.nim_shape_order_tip_bg);
        // parseColor takes a literal #RRGGBB string; a malformed string would throw
        // IllegalArgumentException.
        bodyTextView.setTextColor(Color.parseColor("#332C34"));
        // Padding is 8dp on each side and 6dp top and bottom, converted to pixels by ScreenUtil.
        bodyTextView.setPadding(ScreenUtil.dip2px(8), ScreenUtil.dip2px(6), ScreenUtil.dip2px(8), ScreenUtil.dip2px(6));
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    /**
     * Returning true asks the base class to place this item in the middle rather than on a side.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    /**
     * Reads the attachment cached by bindContentView; a null body throws NullPointerException.
     */
    protected String getDisplayText() {
        return attachment.getBody().getContent();
    }
}
