/*
 * Renders ShopModel rows with item_mall_vehicle. Each row shows an image, name, price and an
 * optional icon. The row at display_position is drawn selected, and setDisplay_position moves that
 * selection by rebinding all rows.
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

public class VehicleAdapter extends BaseQuickAdapter<ShopModel, BaseViewHolder> {

    public VehicleAdapter() {
        super(R.layout.item_mall_vehicle);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopModel item) {
        ImageView iv_vehicle = helper.getView(R.id.iv_vehicle);
        GlideApp.with(iv_vehicle)
                .load(item.getImg())
                .into(iv_vehicle);

        helper.setText(R.id.tv_vehicle_name, item.getName())
                .setText(R.id.tv_price, item.getPrice());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // Hides the icon when its URL is null or empty. Visibility is set both ways because
        // recycled holders keep the previous row's state.
        if (TextUtils.isEmpty(item.getIcon_img())) {
            iv_icon.setVisibility(View.GONE);
        } else {
            GlideApp.with(iv_icon).load(item.getIcon_img()).into(iv_icon);
            iv_icon.setVisibility(View.VISIBLE);
        }

        // Only the row whose binding position equals display_position is selected. It starts at 0,
        // so the first row is selected, and display_position 1 selects the second row only.
        helper.getView(R.id.v_main).setSelected(display_position == helper.getBindingAdapterPosition());
    }

    private int display_position = 0;

    public void setDisplay_position(int display_position) {
        this.display_position = display_position;
        // Rebinds every row, so the previously selected row is redrawn unselected.
        notifyDataSetChanged();
    }

}
