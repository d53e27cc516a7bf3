/*
 * Fills one list row for each red packet receiver: a circle-cropped avatar loaded with Glide, the
 * nickname, the uid prefixed with "ID:" and the amount received.
 */
package com.fendara.ziv.gossip.room.redpacket.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class ReceiveItemAdapter extends BaseQuickAdapter<RedPacketDetailPage.ReceiveItem,BaseViewHolder> {


    public ReceiveItemAdapter(List<RedPacketDetailPage.ReceiveItem> data) {
        super(R.layout.item_room_redpacket_receive,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketDetailPage.ReceiveItem item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        GlideApp.with(imageView).load(item.getHead_portrait())
                .circleCrop().into(imageView);
        // The uid is concatenated, so a uid of 1024 shows as "ID:1024"; the chained setText calls
        // all write to views in the same row.
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_uid,"ID:"+item.getUid())
                .setText(R.id.tv_gold_num,item.getDiamonds());
    }
}
