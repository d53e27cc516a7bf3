/*
 * Fills one coupon row per CouponModel: name, type, expiry time and price go into text views, the
 * coupon picture is loaded with Glide, and taps on the use button are passed to the adapter's
 * child-click listener.
 */
package com.fendara.ziv.gossip.home.mine.coupon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.play.model.CouponModel;

/**
 * desc ï¼šmine ticket adapter
 */
public class CouponListAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {


    public CouponListAdapter() {
        super(R.layout.item_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        helper.setText(R.id.tv_coupon_name,item.getTicket_name())
                .setText(R.id.tv_coupon_from,item.getType())
                .setText(R.id.tv_coupon_time,item.getExpire_time())
                .setText(R.id.tv_coupon_money,String.valueOf(item.getPrice()));

        ImageView coupon = helper.getView(R.id.iv_coupon_img);
        GlideApp.with(coupon).load(item.getTicket_pic()).into(coupon);

        // This only registers v_use as a click source. The tap is handled by whatever listener is
        // set with setOnItemChildClickListener on this adapter, together with the row position.
        helper.addOnClickListener(R.id.v_use);
    }
}
