/*
 * Shows a greeting message's title in one of two layouts, the send layout for outgoing messages
 * and the receive layout for incoming ones. bindContentView picks the layout by message direction,
 * shows it and hides the other. The base backgrounds are transparent and tapping the item does
 * nothing.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.HiMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.orhanobut.logger.Logger;

/**
 * 打招呼消息展示ViewHolder
 */
public class MsgViewHolderHi extends MsgViewHolderBase {

    HiMessageAttachment attachment;


    private View sendView;
    private TextView sendContentText;

    private View revView;
    private TextView revContentText;

    public MsgViewHolderHi(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_hi_message;
    }

    @Override
    protected void inflateContentView() {
        sendView = findViewById(R.id.rl_send);
        sendContentText = findViewById(R.id.tv_send_content);

        revView = findViewById(R.id.rl_rev);
        revContentText = findViewById(R.id.tv_rev_content);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes a HiMessageAttachment; any other type throws ClassCastException.
        attachment = (HiMessageAttachment) message.getAttachment();
        Logger.e("bindContentView 消息打印L: " + attachment.toJson(true));
        // Both visibilities are set on every bind because a reused holder may still show the
        // layout of the opposite direction. A direction other than Out or In changes neither
        // layout, so the previous state stays on screen.
        if (message.getDirect() == MsgDirectionEnum.Out) {//发出
            sendView.setVisibility(View.VISIBLE);
            revView.setVisibility(View.GONE);
            sendContentText.setText(attachment.getTitle());
        } else if (message.getDirect() == MsgDirectionEnum.In) {//收到
            sendView.setVisibility(View.GONE);
            revView.setVisibility(View.VISIBLE);
            revContentText.setText(attachment.getTitle());
        }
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
     * Left empty, so taps on a greeting message are ignored.
     */
    @Override
    protected void onItemClick() {
    }

}
