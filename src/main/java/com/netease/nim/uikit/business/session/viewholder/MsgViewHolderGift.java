/*
 * Shows a gift image loaded from the attachment's URL, in the send view for outgoing messages and
 * in the receive view for incoming ones. The base backgrounds are transparent and tapping does
 * nothing.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.fendara.appcomm.GlideApp;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.GiftAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.orhanobut.logger.Logger;

/**
 * 礼物消息展示ViewHolder
 */
public class MsgViewHolderGift extends MsgViewHolderBase {

    GiftAttachment attachment;

    private ImageView ivImageSend, ivImageRev;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_gift;
    }

    @Override
    protected void inflateContentView() {
        ivImageSend = findViewById(R.id.iv_image_send);
        ivImageRev = findViewById(R.id.iv_image_rev);
    }

    @Override
    protected void bindContentView() {
        attachment = (GiftAttachment) message.getAttachment();
        // Logs the whole attachment JSON and the remote extension at error level on every bind.
        Logger.e("bindContentView 消息打印L: " + attachment.toJson(true));
        Logger.e("bindContentView 消息打印L: message " + message.getRemoteExtension());
        // Each branch clears the other view, canceling its Glide load and dropping its drawable,
        // so a reused holder keeps no image from an earlier message of the opposite direction. A
        // direction that is neither Out nor In leaves both views as they were.
        if (message.getDirect() == MsgDirectionEnum.Out) {//send上去是我发的
            GlideApp.with(context).clear(ivImageRev);
            ivImageRev.setImageDrawable(null);
            GlideApp.with(context).load(attachment.getGift_url()).into(ivImageSend);
        } else if (message.getDirect() == MsgDirectionEnum.In) {//对方给我的
            GlideApp.with(context).clear(ivImageSend);
            ivImageSend.setImageDrawable(null);
            GlideApp.with(context).load(attachment.getGift_url()).into(ivImageRev);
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
     * Left empty, so tapping a gift message does nothing.
     */
    @Override
    protected void onItemClick() {
    }

}
