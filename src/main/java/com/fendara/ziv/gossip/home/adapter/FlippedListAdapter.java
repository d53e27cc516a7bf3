/*
 * Binds each FlippedModel.Bean in the supplied list to an item_home_flipped row, showing the
 * nickname as text and loading the head portrait into an ImageView as a center-cropped,
 * round-cornered bitmap through Glide.
 */
package com.fendara.ziv.gossip.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.home.flipped.FlippedModel;

import java.util.List;

public class FlippedListAdapter extends BaseQuickAdapter<FlippedModel.Bean, BaseViewHolder> {
    /**
     * A single options object is shared by every row; the image is center-cropped first and then
     * given 6 dp corners (converted to pixels), so the rounding applies to the already-cropped
     * shape.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(DisplayUtil.dp2px(6.0F))));

    public FlippedListAdapter(List<FlippedModel.Bean> data) {
        super(R.layout.item_home_flipped,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlippedModel.Bean item) {
        // All binding work is delegated to bindRoomListModel.
        bindRoomListModel(helper, item);

    }

    private void bindRoomListModel(BaseViewHolder helper, FlippedModel.Bean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        ImageView imageView=helper.getView(R.id.iv_head);
        // If the portrait fails to load, the app logo is shown in its place.
        Glide.with(mContext).asBitmap().load(item.getHead_portrait()).apply(requestOptions.error(R.mipmap.app_logo)).into(imageView);
    }
}
