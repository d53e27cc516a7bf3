/*
 * Binds one sent red packet per row, showing how many of its shares were claimed, its time and its
 * total diamonds.
 */
package com.fendara.ziv.gossip.room.redpacket.record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class RedPacketRecordOutAdapter extends BaseQuickAdapter<RedPacketRecordPage.Record, BaseViewHolder> {

    public RedPacketRecordOutAdapter(@Nullable List<RedPacketRecordPage.Record> data) {
        super(R.layout.item_room_redpacket_record_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketRecordPage.Record item) {
        // The claimed count is num minus remain; with num 10 and remain 3 the row reads "已领取7/10".
        helper.setText(R.id.tv_des, "已领取" + (item.getNum() - item.getRemain()) + "/" + item.getNum())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_gold_num, "" + item.getTotal_diamonds());

    }
}
