/*
 * Binds each RechargeModel to an item_app_recharge cell that shows its two currency amounts and
 * its price.
 */
package com.fendara.ziv.gossip.user.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.user.data.RechargeModel;

public class RechargeAdapter extends BaseQuickAdapter<RechargeModel, BaseViewHolder> {
    public RechargeAdapter() {
        super(R.layout.item_app_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeModel item) {
        // getDiamonds goes into tv_gold_num and getGold into tv_silver_num, matching
        // RechargeActivity.setCurrency. The price is followed by the 元 unit character.
        helper.setText(R.id.tv_gold_num, String.valueOf(item.getDiamonds()))
                .setText(R.id.tv_silver_num, String.valueOf(item.getGold()))
                .setText(R.id.tv_money, item.getMoney() + "元");
    }
}
