/*
 * Binds the buy dialog's widget fields to views found by butterknife id in a source view, and
 * clears them again on unbind.
 */
package com.fendara.ziv.gossip.mall.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ShopBuyDialog_ViewBinding implements Unbinder {
  private ShopBuyDialog target;

  public ShopBuyDialog_ViewBinding(ShopBuyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is of
    // another class. The quoted field name appears in that error.
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_need_price = Utils.findRequiredViewAsType(source, R.id.tv_need_price, "field 'tv_need_price'", TextView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // The buttons are bound as plain View, so any view type with these ids is accepted.
    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
  }

  @Override
  public void unbind() {
    ShopBuyDialog target = this.target;
    // target doubles as a bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to the view hierarchy once unbound.
    target.tvDiamondNum = null;
    target.tvRecharge = null;
    target.tv_day = null;
    target.tv_need_price = null;
    target.iv_shop = null;
    target.tv_shop_name = null;
    target.btnCancel = null;
    target.btnCommit = null;
  }
}
