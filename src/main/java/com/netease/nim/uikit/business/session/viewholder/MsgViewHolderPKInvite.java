/*
 * Shows a PK invite message's text in the right container when sent and in the left container when
 * received, using the layout shared with the other PK holders. Each bind shows one side and hides
 * the other.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.PKDetailAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

/**
 * PK邀请消息展示ViewHolder
 */
public class MsgViewHolderPKInvite extends MsgViewHolderBase {

    PKDetailAttachment attachment;

    private TextView tvRev;
    private TextView tvSend;
    private LinearLayout llRev, llSend;

    public MsgViewHolderPKInvite(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_pk;
    }

    @Override
    protected void inflateContentView() {
        // llSend and tvRev point at the left views, llRev and tvSend at the right ones, despite
        // their names.
        llSend = view.findViewById(R.id.ll_left);
        llRev = view.findViewById(R.id.ll_right);
        tvRev = view.findViewById(R.id.tv_left);
        tvSend = view.findViewById(R.id.tv_right);
    }

    @Override
    protected void bindContentView() {
        attachment = (PKDetailAttachment) message.getAttachment();
        // Sent invites show ll_right and write into tv_right; received ones show ll_left and write
        // into tv_left. A direction that is neither Out nor In leaves the views unchanged.
        if (message.getDirect() == MsgDirectionEnum.Out) {//发出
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
