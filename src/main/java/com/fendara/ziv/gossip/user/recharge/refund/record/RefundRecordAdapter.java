/*
 * Binds each refund record to the item layout: time, coin count, money and a status label. The
 * refusal-reason view is shown only for status 2. Tapping it opens a popup with the record's
 * remark text.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRecordModel;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class RefundRecordAdapter extends BaseQuickAdapter<RefundRecordModel, BaseViewHolder> {
    public RefundRecordAdapter(List<RefundRecordModel> data) {
        super(R.layout.item_refund_record, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RefundRecordModel item) {
        helper.setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_back_coin, item.getDiamonds())
                .setText(R.id.tv_back_money, item.getMoney())
                .setText(R.id.tv_status, getStateStr(item.getStatus()));
        View tvReason=helper.getView(R.id.tv_refuse_reason);
        // Both branches set visibility because row views are recycled. Without the else, a reused
        // row could keep a reason view left over from an earlier status-2 record.
        if(item.getStatus()==2){
            tvReason.setVisibility(View.VISIBLE);
        }else {
            tvReason.setVisibility(View.GONE);
        }
        // Set on every bind, replacing the previous listener, so the popup shows the remark of the
        // record now in this row. It is a confirm popup with no title, a custom layout and no
        // dimmed background.
        tvReason.setOnClickListener(view -> new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .asConfirm(null, item.getRemark(), null)
                .bindLayout(R.layout.pop_custom_show_msg)
                .show());
    }

    /**
     * Maps status codes 1, 2 and 3 to fixed labels; any other code yields an empty label.
     */
    private String getStateStr(int status) {
        String state = "";
        switch (status) {
            case 1://申请中
                state = "申请中";
                break;
            case 2://已拒绝
                state = "已拒绝";
                break;
            case 3://已同意
                state = "已同意";
                break;
        }
        return state;
    }
}
