/*
 * Renders a centered text tip with no head image. Each bind restyles the text view and places the
 * message content on it through MoonUtil. getDisplayText is the protected hook a subclass can
 * override to change the text shown.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 消息TIP类型的展示UI组件
 */

public class MsgViewHolderRevokeTip extends MsgViewHolderBase {
    protected TextView bodyTextView;

    public MsgViewHolderRevokeTip(BaseMultiItemFetchLoadAdapter adapter) {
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
        // Color and padding are reapplied on every bind, because the holder may be reused for
        // other messages.
        layoutDirection();

        // 设置一个空的点击监听，点击文本时不做任何处理
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The text goes on the view through MoonUtil.identifyFaceExpression rather than setText.
        // It uses the NimUIKit application context and DynamicDrawableSpan.ALIGN_BOTTOM as the
        // alignment for any drawable spans it adds.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), DynamicDrawableSpan.ALIGN_BOTTOM);
    }

    private void layoutDirection() {
        bodyTextView.setTextColor(Color.parseColor("#332C34"));
        bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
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
     * Returns the raw message content by default.
     */
    protected String getDisplayText() {
        return message.getContent();
    }

    /**
     * Both flags are overrides read by the base class: this item is a middle item and shows no
     * head image.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
