/*
 * Binds each GiftModel to an imchat_item_gift row: the thumbnail is loaded with Glide, the name is
 * set, and the price is shown with either the diamond icon or the gold icon.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.data.GiftModel;

import java.util.List;

public class GiftDiaplayAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder> {

  public GiftDiaplayAdapter(List<GiftModel> data) {
    super(R.layout.imchat_item_gift, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, GiftModel item) {
    ImageView view = helper.getView(R.id.iv_gift);
    Glide.with(mContext)
        .load(item.getThumbUrl())
        .into(view);

    helper.setText(R.id.tv_name, item.getName());
    TextView tvPrice = helper.getView(R.id.tv_price);

    int resId = R.mipmap.coin_ic_diamand;
    String diamonds = String.valueOf(item.getDiamonds());
    // Gold is shown only when the diamond price is 0 and the gold price is not. For example,
    // diamonds 0 and gold 50 shows "50" with the gold icon, while diamonds 0 and gold 0 shows "0"
    // with the diamond icon.
    if(item.getDiamonds() == 0 && item.getGold() != 0){
      resId = R.mipmap.coin_ic_gold;
      diamonds = String.valueOf(item.getGold());
    }

    tvPrice.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(resId), null, null, null);
    tvPrice.setCompoundDrawablePadding(4);

    tvPrice.setText(diamonds);
  }
}
