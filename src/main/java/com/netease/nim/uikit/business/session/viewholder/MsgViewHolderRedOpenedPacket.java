/*
 * Takes a message slot for an opened red packet but draws nothing. It uses an empty layout and
 * turns off the avatar and the bubble. Its inflate, bind and click methods do nothing.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 红包已领取消息ViewHolder，不展示任何内容
 */
public class MsgViewHolderRedOpenedPacket extends MsgViewHolderBase {

    RedPacketOpenedAttachment attachment;

    public MsgViewHolderRedOpenedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // An empty layout keeps the item present in the list with no visible content.
        return R.layout.empty;
    }

    /**
     * Turning off both the head image and the bubble leaves only the base row around the empty
     * layout.
     */
    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    protected void onItemClick() {
    }
}
