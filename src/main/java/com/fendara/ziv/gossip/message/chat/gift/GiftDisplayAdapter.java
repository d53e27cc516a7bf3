/*
 * Binds a horizontal gift list for private chat and tracks one selected index. Each bind loads the
 * gift image and an optional badge with Glide, writes the name and price, and marks the row
 * activated when its position matches the selection. Tapping a row moves the selection and rebinds
 * all rows, and getCheckedGift returns the selected model to the caller.
 */
package com.fendara.ziv.gossip.message.chat.gift;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.GiftModel;

public class GiftDisplayAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first gift counts as selected before any tap.
     */
    private int current_position = 0;

    public GiftDisplayAdapter() {
        super(R.layout.item_chat_private_gift);
    }

    @Override
    protected void convert(BaseViewHolder help, GiftModel model) {
        ImageView iv_thumbnail = help.getView(R.id.iv_thumbnail);
        ImageView iv_activity = help.getView(R.id.iv_activity);
        setImage(iv_thumbnail, model.getGift_url());
        if (!TextUtils.isEmpty(model.getGift_icon())) {
            setImage(iv_activity, model.getGift_icon());
        } else {
            // Resource 0 clears the badge so a recycled row does not keep the icon of a previously
            // bound gift.
            iv_activity.setImageResource(0);
        }
        TextView tv_desc = help.getView(R.id.tv_desc);
        tv_desc.setText(model.getGift_name());
        TextView tv_price = help.getView(R.id.tv_price);
        // coin_type 1 prices the gift from getDiamonds with the 金币 suffix; any other value uses
        // getGold with 银币.
        if (model.getCoin_type() == 1) {
            tv_price.setText(model.getDiamonds() + "金币");
        } else {
            tv_price.setText(model.getGold() + "银币");
        }
        help.itemView.setActivated(current_position == help.getBindingAdapterPosition());
        help.itemView.setOnClickListener(v -> setCurrent_position(help.getBindingAdapterPosition()));
    }

    private void setImage(ImageView iv, String url) {
        Glide.with(iv)
                .load(url)
                .apply(RequestOptions.centerInsideTransform())
                .into(iv);
    }


    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
        notifyDataSetChanged();
    }

    public GiftModel getCheckedGift() {
        return getData().get(current_position);
    }


}
