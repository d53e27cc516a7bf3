/*
 * Binds each media entry of a moment to its image view by loading the entry's image URL, with no
 * extra request options.
 */
package com.fendara.ziv.gossip.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;

import java.util.List;

public class DynamicPicAdapter extends BaseQuickAdapter<DynamicModel.MediaBean, BaseViewHolder> {

    public DynamicPicAdapter(List<DynamicModel.MediaBean> data) {
        super(R.layout.item_dynamic_list_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel.MediaBean item) {
        ImageView ivPhoto = helper.getView(R.id.iv_img);
        GlideApp.with(ivPhoto)
                .load(item.getImg_url())
                .into(ivPhoto);
    }
}
