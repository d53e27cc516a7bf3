/*
 * Shows RefundModel rows, marks the one tapped row as selected and masks the identifier fields.
 * current_position holds the tapped index. The activity sets it through setCurrent_position,
 * convert reads it to draw the check mark, and getCurrentMinor reads it to return the chosen
 * record.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;

import java.util.List;

public class BeforeRefundAdapter extends BaseQuickAdapter<RefundModel, BaseViewHolder> {
    /**
     * -1 means that no row is selected.
     */
    private int current_position = -1;

    public BeforeRefundAdapter(List<RefundModel> data) {
        super(R.layout.item_refund_before, data);
    }

    public RefundModel getCurrentMinor(){
        if (current_position<0) return null;
        // The index comes from the click position, so it only holds while the list keeps the same
        // order as when the row was tapped.
        return getData().get(current_position);
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
        // A full refresh re-runs convert on every visible row, so the old mark clears and the new
        // one appears.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundModel item) {
        helper.setText(R.id.tv_name, item.getCustodian_name())
                .setText(R.id.tv_card_id, getStringFirstAndEnd(item.getCustodian_id()))
                .setText(R.id.tv_zfb, getStringFirstAndEnd(item.getZhf()))
                .setText(R.id.tv_bank, getStringFirstAndEnd(item.getBank_id()));

        View select = helper.getView(R.id.iv_select);
        // Each row is compared with its live adapter position, so exactly one row is selected when
        // current_position is valid.
        select.setSelected(current_position==helper.getAdapterPosition());
    }

    // Masks all but the first 3 and last 4 characters of long values,
    // and all but the first character of values up to 7 characters.
    public String getStringFirstAndEnd(String content){
        // Null and empty values both display as an empty string.
        if (TextUtils.isEmpty(content)){
            return "";
        }
        char[] chars = content.toCharArray();
        // For example, "6225880123456789" (16 chars) keeps indexes 0–2 and 12–15 and becomes
        // "622*********6789", while "abcdefg" (7 chars) becomes "a******".
        if (content.length()>7){
            for (int i = 0;i<content.length();i++){
                if (i<3||i>=content.length()-4) continue;
                chars[i]='*';
            }
        }else if (content.length()<=7){
            for (int i = 0;i<content.length();i++){
                if (i<1) continue;
                chars[i]='*';
            }
        }

        return String.valueOf(chars);
    }
}
