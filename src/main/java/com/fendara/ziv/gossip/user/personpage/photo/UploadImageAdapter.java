/*
 * Pages a list of PostPhotoEntity items in a pager for an upload screen, one zoomable page per
 * item, and lets each page mark its item as free or priced. bindData and bindDiamondPriceData keep
 * the caller's lists as given, and the toggle and price popup write is_free and price straight
 * into those entities, so the caller reads the edited state from its own list. getItemPosition
 * answers POSITION_NONE, so after a data change every page is destroyed and rebuilt from the
 * current list. bindData must be given a list before the pager builds any page.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.luck.picture.lib.adapter.PostPhotoEntity;
import com.luck.picture.lib.tools.JumpUtils;
import com.luck.picture.lib.widget.MainPopupView;
import com.luck.picture.lib.widget.togglebutton.ToggleButton;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class UploadImageAdapter extends PagerAdapter {
    private Context context;
    private List<PostPhotoEntity> mImgUrlList;
    /**
     * Choices for the price popup; the row index the popup reports picks the entry, which becomes
     * both the shown number and the item's price.
     */
    private List<String> diamondPriceList;

    public UploadImageAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<PostPhotoEntity> mImgUrlList) {
        this.mImgUrlList = mImgUrlList;
    }

    public void bindDiamondPriceData(List<String> diamondPriceList){
        this.diamondPriceList = diamondPriceList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every destroyed page leaves the container, also one past the end of a shrunken list.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager can be attached before bindData.
        return mImgUrlList != null ? mImgUrlList.size()  : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every existing page counts as gone on each data change, which forces a rebuild and keeps
        // toggles and prices in step with the entities at the cost of re-inflating every visible
        // page.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_upload, container, false);

        PhotoView imageView = itemView.findViewById(R.id.preview_image);
        ImageView iv_play = itemView.findViewById(R.id.iv_play);
        ToggleButton toggle = itemView.findViewById(R.id.toggle);
        LinearLayout llDiamond = itemView.findViewById(R.id.ll_diamond);
        TextView tvDiamondNum = itemView.findViewById(R.id.tv_num);

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.enable();

        // Position must be inside the bound list; the entity is captured final so the listeners
        // below edit this exact object.
        final PostPhotoEntity item = mImgUrlList.get(position);

        // A null entity still gets an inflated page, with no image and no listeners, so the page
        // count stays aligned with the list.
        if (item != null){

            //视频
            if (item.getUrl_type() == 2){
                // url_type 2 marks a video and shows the play button; any other type hides it.
                iv_play.setVisibility(View.VISIBLE);
            }else {
                iv_play.setVisibility(View.GONE);
            }

            // is_free 1 means free (toggle off, price forced to "0") and 2 means priced (toggle
            // on, diamond row shown with the stored price); any other value leaves the toggle and
            // row as inflated.
            if (item.getIs_free() == 1){
                toggle.setToggleOff();
                item.setIs_free(1);
                item.setPrice("0");
            }else if (item.getIs_free() == 2){
                toggle.setToggleOn();
                llDiamond.setVisibility(View.VISIBLE);
                tvDiamondNum.setText(item.getPrice());
                item.setIs_free(item.getIs_free());
                item.setPrice(item.getPrice());
            }

            GlideApp.with(context)
                    .load(item.getUrl())
                    .into(imageView);

            // Opens the video player with the item URL under the "videoPath" key, passing request
            // code 166.
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", item.getUrl());
                    intent.putExtras(bundle);
                    JumpUtils.startPictureVideoPlayActivity(container.getContext(), bundle, 166);
                }
            });

            // Switching on always resets the price to "10", whatever was picked before: pick 50,
            // switch off (price "0"), switch on again, and the price is "10", not 50.
            toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean isChecked) {
                    if (isChecked){
                        llDiamond.setVisibility(View.VISIBLE);
                        item.setIs_free(2);
                        item.setPrice("10");
                    }else {
                        llDiamond.setVisibility(View.GONE);
                        item.setIs_free(1);
                        item.setPrice("0");
                    }
                }
            });

            // The diamond row opens a price list anchored to itself, shifted 24 px left, without a
            // dimmed background.
            llDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(container.getContext())
                            .atView(llDiamond)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                            .hasShadowBg(false) // 去掉半透明背景
                            .offsetX(-24)
                            .asCustom(new MainPopupView(container.getContext(), diamondPriceList, new MainPopupView.popItemClickListener() {
                                @Override
                                public void result(int position) {
                                    // This position is the popup row, not the page position;
                                    // diamondPriceList must be bound before the popup is opened.
                                    tvDiamondNum.setText(diamondPriceList.get(position));
                                    item.setPrice(diamondPriceList.get(position));
                                }
                            }))
                            .show();
                }
            });
        }

        // The page is added here and removed in destroyItem; the returned view is the key that
        // isViewFromObject compares by identity.
        container.addView(itemView);
        return itemView;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
