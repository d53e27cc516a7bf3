/*
 * Binds a nearby person's photo items into square tiles with rounded corners, each a third of the
 * spare screen width. Each tile loads its thumbnail URL through Glide, or the full photo URL if
 * there is no thumbnail. Items whose is_free is 2 get a picture or video badge. Unless their
 * is_pay is 2, they also show a blurred image instead of the plain rounded one.
 */
package com.fendara.ziv.gossip.square.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.SizeUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.RoundedCornersTransform;
import com.fendara.ziv.gossip.square.data.NearPersonModel;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NearPersonPhotoListAdapter extends BaseQuickAdapter<NearPersonModel.PhotosBean, BaseViewHolder> {
    public NearPersonPhotoListAdapter(List<NearPersonModel.PhotosBean> data) {
        super(R.layout.item_near_photo,data);
    }

    private RequestOptions headOptions = AppInject.getAppComponent().getHeadOptions();


    @Override
    protected void convert(BaseViewHolder holder, NearPersonModel.PhotosBean item) {
        // Only layout positions 0 to 2 are bound. Any later position returns before its views are
        // touched, so at most three tiles get content.
        if (holder.getLayoutPosition() > 2) {
            return;
        }

        ImageView image = holder.getView(R.id.image);
        ImageView ivChoice = holder.getView(R.id.iv_choice);
        RelativeLayout rl_bg = holder.getView(R.id.rl_bg);
        // The tile side is the screen width minus 110 dp, split three ways. For example, a 1080 px
        // screen at density 3 gives (1080 - 330) / 3 = 250 px.
        float width = (DisplayUtil.getScreenWidth(mContext) - SizeUtils.dip2px(110)) / 3.0F;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = (int) width;
        // Height is set equal to width so the tile is square, and the int cast drops fractional
        // pixels.
        layoutParams.height = (int) (width);
        image.setLayoutParams(layoutParams);
        //矩形圆角

        RoundedCornersTransform corners = new RoundedCornersTransform(mContext, DisplayUtil.dp2px((float) 5));
        corners.setNeedCorner(true,true,true,true);
        // By default all four corners are rounded at 5 dp, and the default picture shows while
        // loading and on error.
        RequestOptions options = RequestOptions.bitmapTransform(corners).placeholder(R.mipmap.icon_default_pic).error(R.mipmap.icon_default_pic);

        if (item.getIs_free() == 2) {

            ivChoice.setVisibility(View.VISIBLE);
            // A url_type of 1 shows the picture badge, and any other value shows the video badge.
            if (item.getUrl_type() == 1) {
                ivChoice.setImageResource(R.mipmap.icon_choice_pic);
            } else {
                ivChoice.setImageResource(R.mipmap.icon_choice_video);
            }
            // The blur chain rounds the corners first and then blurs with radius 25. Its options
            // set no placeholder or error image.
            List<Transformation> transformations = new ArrayList<>();
            transformations.add(new RoundedCornersTransformation(DisplayUtil.dp2px((float) 5),0));
            transformations.add(new BlurTransformation(25));
            MultiTransformation multiTransformation = new MultiTransformation(transformations);
            RequestOptions glideOptions = new RequestOptions().transform(multiTransformation);

            // Not paid yet: show the blurred version
            if (item.getIs_pay() != 2) {
                // Any is_pay other than 2 switches to the blurred request. With 2 the item keeps
                // the plain rounded options built above.
                options = glideOptions;
            }

            // A null or empty thumbnail URL falls back to the full photo URL.
            if (TextUtils.isEmpty(item.getThumb_url())) {
                Glide.with(mContext).load(item.getPhoto_url()).apply(options).into(image);
            } else {
                Glide.with(mContext).load(item.getThumb_url()).apply(options).into(image);
            }

        } else {
            // The badge is hidden here so that a recycled holder does not keep a badge from an
            // earlier item.
            ivChoice.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getThumb_url())) {
                Glide.with(mContext).load(item.getPhoto_url()).apply(options).into(image);
            } else {
                Glide.with(mContext).load(item.getThumb_url()).apply(options).into(image);
            }

        }
    }
}
