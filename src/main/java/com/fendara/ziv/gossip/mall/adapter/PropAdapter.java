/*
 * Renders PropModel items with item_mall_self_prop. Each item shows an image and a name, with a
 * count suffix when there is more than one.
 */
package com.fendara.ziv.gossip.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.mall.model.PropModel;

public class PropAdapter extends BaseQuickAdapter<PropModel, BaseViewHolder> {

    public PropAdapter() {
        super(R.layout.item_mall_self_prop);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropModel item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideApp.with(iv_img)
                .load(item.getImg())
                .into(iv_img);

        TextView tv_name = helper.getView(R.id.tv_name);
        // Appends the count only above 1. Name "A" with num 3 shows "Ax3", while num 1, 0 or less
        // shows the name alone.
        if (item.getNum() > 1) {
            tv_name.setText(item.getName() + "x" + item.getNum());
        } else {
            tv_name.setText(item.getName());
        }

    }

}
