/*
 * Binds each MyPhotosModel into a square grid cell: it sizes the image to one third of the screen
 * width less a 44 dp margin, shows a play icon for anything not marked as an image, and loads the
 * thumbnail or, if that is empty, the full photo with Glide. The isOthers flag, fixed at
 * construction, picks between two paths. On the viewer's own list, diamond items (is_free 2) only
 * get a picture or video badge. On another person's list, diamond items get the badge and are also
 * drawn rounded and blurred. Every other item hides the badge and gets the plain rounded load.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.SizeUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.RoundedCornersTransform;
import com.fendara.ziv.gossip.square.img.MyPhotosModel;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PersonPhotoAdapter extends BaseQuickAdapter<MyPhotosModel, BaseViewHolder> {

    /**
     * True when the list belongs to someone else; only then are diamond items blurred.
     */
    private boolean isOthers;

    public PersonPhotoAdapter(List<MyPhotosModel> data, boolean isOthers) {
        super(R.layout.item_person_photo, data);
        this.isOthers = isOthers;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhotosModel item) {
        ImageView mIvImg = helper.getView(R.id.iv_img);
        ImageView mIvChoice = helper.getView(R.id.iv_choice);
        ImageView iv_video_icon = helper.getView(R.id.iv_play);

        // url_type 1 marks an image; any other value, including 2 for video, shows the play icon.
        // Cells are recycled, so both branches must set the visibility.
        if (item.getUrl_type() == 1) {  // 图片
            iv_video_icon.setVisibility(View.GONE);
        } else {
            iv_video_icon.setVisibility(View.VISIBLE);
        }

        //获取屏幕的宽
        float width = DisplayUtil.getScreenWidth(mContext) - SizeUtils.dip2px(44);
        // Example: on a screen 1080 px wide at density 3, 44 dp is 132 px, so width is 948 and
        // each side is 316 px. The int casts below drop any fraction.
        float v = width / 3;
        // The cast requires the parent of iv_img to be a FrameLayout, or a ClassCastException
        // follows.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvImg.getLayoutParams();
        layoutParams.width = (int) v;
        layoutParams.height = (int) v;
        mIvImg.setLayoutParams(layoutParams);

        // A 5 dp radius on all four corners; these options, with their placeholder and error
        // image, serve own items and unpaid items of others.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, DisplayUtil.dp2px(5));

        transform.setNeedCorner(true, true, true, true);

        RequestOptions options = RequestOptions.bitmapTransform(transform)
                .placeholder(R.mipmap.icon_default_pic)
                .error(R.mipmap.icon_default_pic);

        // Own photos are never blurred, whatever their price.
        if (!isOthers) {  //自己
            // 自己的照片加钻石的都显示钻石图标
            if (item.getIs_free() == 2) {  //加钻石了
                mIvChoice.setVisibility(View.VISIBLE);
                if (item.getUrl_type() == 1) {  // 图片
                    mIvChoice.setImageResource(R.mipmap.icon_choice_pic);
                } else {  // 视频
                    mIvChoice.setImageResource(R.mipmap.icon_choice_video);
                }
            } else {
                mIvChoice.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null as empty too, so a missing thumbnail falls back to
            // photo_url.
            if (TextUtils.isEmpty(item.getThumb_url())) {  //没有缩略图
                Glide.with(mContext)
                        .load(item.getPhoto_url())
                        .apply(options)
                        .into(mIvImg);
            } else {
                Glide.with(mContext)
                        .load(item.getThumb_url())
                        .apply(options)
                        .into(mIvImg);
            }
        } else {  //别人
            if (item.getIs_free() == 2) {  //加钻石了
                mIvChoice.setVisibility(View.VISIBLE);
                if (item.getUrl_type() == 1) {  // 图片
                    mIvChoice.setImageResource(R.mipmap.icon_choice_pic);
                } else {  // 视频
                    mIvChoice.setImageResource(R.mipmap.icon_choice_video);
                }

                // Transformations run in list order: round the corners first, then blur with
                // radius 25. options1 sets no placeholder or error image, unlike options.
                List<Transformation<Bitmap>> list = new ArrayList<>();
                list.add(new RoundedCornersTransformation(DisplayUtil.dp2px(5), 0));
                list.add(new BlurTransformation(25)); // 设置高斯系数
                MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(list);
                RequestOptions options1 = new RequestOptions().transform(multiTransformation);

                if (TextUtils.isEmpty(item.getThumb_url())) {  //没有缩略图
                    Glide.with(mContext)
                            .load(item.getPhoto_url())
                            .apply(options1)
                            .into(mIvImg);
                } else {
                    Glide.with(mContext)
                            .load(item.getThumb_url())
                            .apply(options1)
                            .into(mIvImg);
                }
            } else {
                // Unpaid items of others look the same as the viewer's own unpaid items.
                mIvChoice.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getThumb_url())) {  //没有缩略图
                    Glide.with(mContext)
                            .load(item.getPhoto_url())
                            .apply(options)
                            .into(mIvImg);
                } else {
                    Glide.with(mContext)
                            .load(item.getThumb_url())
                            .apply(options)
                            .into(mIvImg);
                }
            }
        }
    }
}
