// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText):
// a text message in a bubble (grey when received, blue when sent).
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Returns 0 and builds its TextView in code in createContentView, where the kit's text
        // holder inflates a layout resource.
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        bodyTextView = new TextView(container.getContext());
        bodyTextView.setTextColor(Color.BLACK);
        bodyTextView.setMaxWidth(ScreenUtil.dip2px(240));
        return bodyTextView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(ScreenUtil.dip2px(8));
        bubble.setColor(isReceivedMessage() ? 0xFFEEEEEE : 0xFFCDE6FF);
        bodyTextView.setBackground(bubble);
        bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10),
                ScreenUtil.dip2px(8));
        // The MoonUtil stub only sets the text, so emoji codes appear as plain characters.
        MoonUtil.identifyFaceExpression(context, bodyTextView, message.getContent(), ImageSpan.ALIGN_BOTTOM);
        bodyTextView.setOnLongClickListener(longClickListener);
    }
}
