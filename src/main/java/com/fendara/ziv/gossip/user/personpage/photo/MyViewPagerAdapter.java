/*
 * Supplies ViewPager pages for the photo list it shares with EditImageViewPagerActivity, inflating
 * one item_picture view per photo. In another user's album, free or already paid photos load in
 * full, while unpaid priced photos load blurred under a pay overlay that shows the price; in the
 * user's own album each photo loads plainly. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page, which is how edits made in the activity appear. Page
 * buttons cast the context to EditImageViewPagerActivity to call it back.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.SimplePlayer;
import com.fendara.ziv.gossip.square.img.MyPhotosModel;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片预览列表的适配器
 *
 * 基于PagerAdapter，对photoview实现的
 * 区分其他用户相册和自己编辑相册的显示方式
 */

public class MyViewPagerAdapter extends PagerAdapter {

    private List<MyPhotosModel> mImgUrlList;//图片集合
    private Context context;
    private boolean isOthers;
    /**
     * Set through bindDiamondPriceData; instantiateItem does not read it.
     */
    private List<String> diamondPriceList;

    public MyViewPagerAdapter(Context context, List<MyPhotosModel> mImgUrlList, boolean isOthers) {
        this.mImgUrlList = mImgUrlList;
        this.context = context;
        this.isOthers = isOthers;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's key object is its own view, so it can be removed from the container
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mImgUrlList != null ? mImgUrlList.size() : 0;
    }


    /**
     * 加载已有的钻石数据
     *
     * @param diamondPriceList
     */
    public void bindDiamondPriceData(List<String> diamondPriceList) {
        this.diamondPriceList = diamondPriceList;
    }


    /**
     * 初始化单个页面
     *
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.item_picture, container, false);
        PhotoView img = view.findViewById(R.id.preview_image);
        ImageView iv_play = view.findViewById(R.id.iv_play);
        RelativeLayout rl_pay = view.findViewById(R.id.rl_bg_pay);
        RelativeLayout ll_pay = view.findViewById(R.id.rl_pay);
        TextView tv_diamond = view.findViewById(R.id.tv_diamond);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.enable();
        // A null entry still gets a page added to the container, but with no image or listeners.
        MyPhotosModel listBean = mImgUrlList.get(position);

        if (listBean !=null) {
            //判断是否是视频类型
            if (listBean.getUrl_type() == 2) {
                // url_type 2 marks a video: the play button shows and opens SimplePlayer with
                // photo_url as the video address.
                iv_play.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.GONE);
            }
            //他人相册模式
            if(isOthers){
                //不收费,直接加载原图
                if (listBean.getIs_free() ==1) {
                    // is_free 1 means free, so the full image loads and the pay overlay is hidden.
                    rl_pay.setVisibility(View.GONE);
                    GlideApp.with(context).load(mImgUrlList.get(position).getPhoto_url()).into(img);
                    //付费
                }else {
                    //已付费,加载原图
                    if (listBean.getIs_pay() == 2) {
                        // is_pay 2 means already paid, so the full image loads.
                        rl_pay.setVisibility(View.GONE);
                        GlideApp.with(context).load(mImgUrlList.get(position).getPhoto_url()).into(img);
                    } else {
                        //加载模糊图
                        rl_pay.setVisibility(View.VISIBLE);
                        // A single blur is wrapped for Glide; the overlay stays until payment sets
                        // is_pay to 2 and the page is rebuilt.
                        List bitmaps = new ArrayList<>();
                        bitmaps.add(new BlurTransformation(25, 8));
                        MultiTransformation multi = new MultiTransformation(bitmaps);
                        RequestOptions options = new RequestOptions();
                        options.transform(multi);
                        GlideApp.with(context).load(mImgUrlList.get(position).getPhoto_url()).apply(options).into(img);
                    }
                    // Set for every priced photo, paid or not, e.g. price "10" shows 10解锁.
                    tv_diamond.setText(listBean.getPrice() + "解锁");

                }
            }
            //编辑模式
            else {
                // In the user's own album the free and paid flags are ignored and the full image
                // always loads.
                Glide.with(context)
                        .load(listBean.getPhoto_url())
                        .into(img);
            }

            //切换到下一个
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EditImageViewPagerActivity) context).moveToNext();
                }
            });



            // The lambda captures this page's listBean, so each page plays its own video.
            iv_play.setOnClickListener(view1 -> context.startActivity(new Intent(context, SimplePlayer.class)
                    .putExtra("videoUrl", listBean.getPhoto_url())
                    .putExtra("thumbUrl", listBean.getThumb_url())
            ));
            // The pay area hands control back to the activity's payPhotos.
            ll_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EditImageViewPagerActivity) context).payPhotos();
                }
            });
        }
        // The view must be added to the container before it is returned, because the view is also
        // the key object.
        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
