/*
 * Binds each coupon row to its list item layout: name, source type, expiry and price go into text
 * views, and the coupon picture is loaded into the image view. A row is shown selected when its
 * coupon id equals the adapter's current coupon_id, so changing that id re-marks the whole list.
 */
package com.fendara.ziv.gossip.play.coupon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.appcomm.GlideApp;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.play.model.CouponModel;

public class CouponSelectAdapter extends BaseQuickAdapter<CouponModel,BaseViewHolder> {
    /**
     * Id of the coupon currently marked; 0 matches no row as long as no coupon has id 0.
     */
    private int coupon_id;

    public CouponSelectAdapter(int coupon_id) {
        super(R.layout.item_play_coupon_list_select);
        this.coupon_id = coupon_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        helper.setText(R.id.tv_coupon_name,item.getTicket_name())
                .setText(R.id.tv_coupon_from,item.getType())
                .setText(R.id.tv_coupon_time,item.getExpire_time())
                .setText(R.id.tv_coupon_money,String.valueOf(item.getPrice()));
        ImageView imageView= helper.getView(R.id.iv_coupon_img);
        GlideApp.with(imageView).load(item.getTicket_pic()).into(imageView);
        // Selection is recomputed on every bind, so recycled rows never keep a stale checked
        // state.
        helper.getView(R.id.v_check).setSelected(item.getId()==coupon_id);
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
        // A full refresh is needed because both the previously checked row and the newly checked
        // row must be rebound.
        notifyDataSetChanged();
    }
}
