/*
 * Binds each gift entry to one item_room_treasure_result cell, filling in the gift image, price,
 * name and count.
 */
package com.fendara.ziv.gossip.room.room.treasure;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class TreasureResultAdapter extends BaseQuickAdapter<TreasureGiftModel, BaseViewHolder> {

    public TreasureResultAdapter(List<TreasureGiftModel> data) {
        super(R.layout.item_room_treasure_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureGiftModel item) {
        ImageView giftImg = helper.getView(R.id.iv_gift);
        // Glide is tied to the ImageView, so a recycled cell's earlier load is replaced by the new
        // one.
        Glide.with(giftImg).load(item.getGift_url()).into(giftImg);
        // The value is turned into a String because an int argument would select the overload that
        // takes a string resource id.
        helper.setText(R.id.tv_gift_price, String.valueOf(item.getGift_diamonds()));
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        helper.setText(R.id.tv_gift_num, "x" + item.getNum());
    }
}
