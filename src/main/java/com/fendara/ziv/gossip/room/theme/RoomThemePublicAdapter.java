/*
 * Shows public room themes as rounded, center-cropped preview images, each with a check badge when
 * is_set is 1. Rows come from BaseQuickAdapter's data list and are bound in convert; this adapter
 * does no click handling of its own.
 */
package com.fendara.ziv.gossip.room.theme;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.model.RoomThemeModel;

public class RoomThemePublicAdapter extends BaseQuickAdapter<RoomThemeModel, BaseViewHolder> {

    private RequestOptions requestOptions;

    public RoomThemePublicAdapter() {
        super(R.layout.item_room_theme_public);
        // Built once, with the 10 dp corner radius converted to pixels at construction.
        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DisplayUtil.dp2px(10))));
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomThemeModel item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView iv_check = holder.getView(R.id.iv_check);

        GlideApp.with(iv_img).load(item.getPreview_url()).apply(requestOptions).into(iv_img);
        // Visibility is set both ways because recycled rows keep their previous state.
        iv_check.setVisibility(item.getIs_set() == 1 ? View.VISIBLE : View.GONE);
    }
}
