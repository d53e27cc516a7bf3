// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown):
// a message no holder is registered for: its content text, or its type in brackets.
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderUnknown extends MsgViewHolderBase {
    private TextView bodyTextView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        bodyTextView = new TextView(container.getContext());
        bodyTextView.setTextColor(Color.DKGRAY);
        return bodyTextView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        bodyTextView.setText(TextUtils.isEmpty(content) ? "[" + message.getMsgType() + "]" : content);
    }
}
