/*
 * Binds one received red packet per row, showing the row's nickname, its time and the diamonds
 * taken from that packet.
 */
package com.fendara.ziv.gossip.room.redpacket.record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class RedPacketRecordInAdapter extends BaseQuickAdapter<RedPacketRecordPage.Record, BaseViewHolder> {

    public RedPacketRecordInAdapter(@Nullable List<RedPacketRecordPage.Record> data) {
        super(R.layout.item_room_redpacket_record_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketRecordPage.Record item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_gold_num, "" + item.getDiamonds());

    }
}
