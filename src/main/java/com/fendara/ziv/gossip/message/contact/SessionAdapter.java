/*
 * Binds one conversation row per Session: avatar, nickname, a preview of the last message, its
 * time, and unread markers. The preview depends on the last message type. The unread badge is
 * capped so that it never shows more than two digits.
 */
package com.fendara.ziv.gossip.message.contact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SessionAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {
    /**
     * Formats month, day, hour and minute in the device's default locale and time zone; one
     * instance serves every row.
     */
    private SimpleDateFormat simpleDateFormat;

    public SessionAdapter(List<Session> data) {
        super(R.layout.item_message_session, data);
        simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, Session item) {
        ((HeadImageView) helper.getView(R.id.iv_avatar)).loadAvatar(item.getAvatarUrl());
        helper.setText(R.id.tv_name, item.getNickname());
        // Type 0 shows the message's own text; type 1 shows a fixed placeholder string instead.
        if (item.getLastMessageType() == 0) {
            helper.setVisible(R.id.tv_message, true);
            helper.setVisible(R.id.iv_message_gift, false);
            helper.setText(R.id.tv_message, item.getLastMessageContent());
            helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.app_common_gray));
        } else if (1 == item.getLastMessageType()) {
            helper.setVisible(R.id.tv_message, true);
            helper.setVisible(R.id.iv_message_gift, false);
            helper.setText(R.id.tv_message, "[新的提示消息]");
            helper.setTextColor(R.id.tv_message, mContext.getResources().getColor(R.color.app_common_gray));
        }
        // The Date constructor reads the last time as epoch milliseconds.
        helper.setText(R.id.tv_time, simpleDateFormat.format(new Date(item.getLastTime())));
        helper.setGone(R.id.iv_gift, item.isUnreadGiftMsg());
        helper.setGone(R.id.iv_hi, item.isUnreadHiMsg());
        helper.setGone(R.id.tv_unread, item.getUnreadMsgNum() != 0);
        // A count of 150 shows "99+" and 7 shows "7"; the line above hides the badge when the
        // count is 0.
        helper.setText(R.id.tv_unread, item.getUnreadMsgNum() > 99 ? "99+" : String.valueOf(item.getUnreadMsgNum()));
    }
}
