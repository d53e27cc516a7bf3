/*
 * Shows a PK accept message's text on the right side for outgoing messages and on the left side
 * for incoming ones. Both sides come from the shared PK layout, and each bind shows one side and
 * hides the other.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.PKAcceptAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

/**
 * PK接受消息展示ViewHolder
 */
public class MsgViewHolderPKAccept extends MsgViewHolderBase {

    PKAcceptAttachment attachment;


    private TextView tvRev;
    private TextView tvSend;
    private LinearLayout llRev, llSend;

    public MsgViewHolderPKAccept(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_pk;
    }

    @Override
    protected void inflateContentView() {
        // Field names do not match sides: llSend and tvRev are the left views, llRev and tvSend
        // the right ones.
        llSend = view.findViewById(R.id.ll_left);
        llRev = view.findViewById(R.id.ll_right);
        tvRev = view.findViewById(R.id.tv_left);
        tvSend = view.findViewById(R.id.tv_right);
    }

    @Override
    protected void bindContentView() {
        attachment = (PKAcceptAttachment) message.getAttachment();
        // Outgoing shows the right container (llRev) with text in tv_right (tvSend); incoming
        // shows the left container with text in tv_left. Any other direction leaves the views
        // unchanged.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            //接受的请求是发出的
            llRev.setVisibility(View.VISIBLE);
            llSend.setVisibility(View.GONE);
            tvSend.setText(attachment.getMsg());
        } else if (message.getDirect() == MsgDirectionEnum.In) {//收到
            llRev.setVisibility(View.GONE);
            llSend.setVisibility(View.VISIBLE);
            tvRev.setText(attachment.getMsg());
        }
    }
}
