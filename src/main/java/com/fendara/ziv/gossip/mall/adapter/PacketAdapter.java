/*
 * Renders ShopModel rows with item_mall_packet. Each row shows an image, the name, the remaining
 * time in the price slot and an optional icon. The row at display_position is drawn selected, and
 * a marker shows when is_dress is 1. setDisplay_position moves the selection by rebinding every
 * row.
 */
package com.fendara.ziv.gossip.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.mall.model.ShopModel;

public class PacketAdapter extends BaseQuickAdapter<ShopModel, BaseViewHolder> {

    public PacketAdapter() {
        super(R.layout.item_mall_packet);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopModel item) {
        ImageView iv_vehicle = helper.getView(R.id.iv_vehicle);
        GlideApp.with(iv_vehicle)
                .load(item.getImg())
                .into(iv_vehicle);

        // The remaining time goes into tv_price, the same view VehicleAdapter fills with a price.
        helper.setText(R.id.tv_vehicle_name, item.getName())
                .setText(R.id.tv_price, item.getRemain_time());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // Hides the icon when its URL is null or empty. Both branches set visibility because a
        // recycled holder may keep the previous row's state.
        if (TextUtils.isEmpty(item.getIcon_img())) {
            iv_icon.setVisibility(View.GONE);
        } else {
            GlideApp.with(iv_icon).load(item.getIcon_img()).into(iv_icon);
            iv_icon.setVisibility(View.VISIBLE);
        }

        // Only the row whose binding position equals display_position is selected. The field
        // starts at 0, so the first row is selected at first. With display_position 2, only the
        // third row is selected.
        helper.getView(R.id.v_main).setSelected(display_position == helper.getBindingAdapterPosition());

        // Any is_dress value other than 1 hides the marker.
        helper.getView(R.id.v_is_dress).setVisibility(item.getIs_dress() == 1 ? View.VISIBLE : View.GONE);
    }

    private int display_position = 0;

    public void setDisplay_position(int display_position) {
        this.display_position = display_position;
        // Rebinding every row clears the old selection along with setting the new one.
        notifyDataSetChanged();
    }

}
