/*
 * Binds each PhotoModel to one grid cell of the picker: the checkbox icon follows the model's
 * checked flag, clicks on the checkbox and on the photo are passed to the adapter's child-click
 * listener, and Glide loads the model's data path into the cell. Models whose MIME type is exactly
 * "image/gif" are loaded as animated GIFs and all others as bitmaps, both center-cropped with a
 * tenth-size thumbnail shown first.
 */
package com.fendara.appcomm.pick.list;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.R;
import com.fendara.commutils.dao.bean.PhotoModel;

import java.util.List;

/**
 * Function:
 *  - 图片适配器
 */
public class PhotoAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {

    private static final String TYPE_GIF = "image/gif";
    /**
     * Built once in the constructor and reused for every bound cell, so all loads share the same
     * center-crop option.
     */
    RequestOptions requestOptions;

    public PhotoAdapter(List<PhotoModel> data) {
        super(R.layout.ziv_item_photo, data);
        requestOptions = new RequestOptions();
        requestOptions.centerCrop();
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        // Registering both child views routes their clicks to the activity's
        // OnItemChildClickListener, which tells them apart by view id.
        helper.addOnClickListener(R.id.iv_checkbox);
        helper.addOnClickListener(R.id.iv_photo);
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_checkbox, R.mipmap.ic_checked);
        } else {
            helper.setImageResource(R.id.iv_checkbox, R.mipmap.ic_check);
        }

        RequestManager requestManager = Glide.with(mContext);
        RequestBuilder<?> requestBuilder;
        // The GIF test compares the exact MIME string, so a null or differently written type falls
        // through to the bitmap path.
        if (TYPE_GIF.equals(item.getMime_type())) {
            requestBuilder = requestManager.asGif();
        } else {
            requestBuilder = requestManager.asBitmap();
        }
        requestBuilder.load(item.getData())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(imageView);
    }

}
