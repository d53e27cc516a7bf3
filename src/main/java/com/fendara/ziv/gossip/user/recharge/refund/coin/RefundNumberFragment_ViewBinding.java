/*
 * ButterKnife binding for the fragment. The constructor finds the coin balance, refund input and
 * money views in the given root by id and assigns them to the fragment's fields. unbind nulls
 * those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.fendara.ziv.gossip.user.recharge.refund.coin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RefundNumberFragment_ViewBinding implements Unbinder {
  private RefundNumberFragment target;

  public RefundNumberFragment_ViewBinding(RefundNumberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.etBackNum = Utils.findRequiredViewAsType(source, R.id.et_coin_back_num, "field 'etBackNum'", EditText.class);
    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinNum = null;
    target.etBackNum = null;
    target.tvMoneyCount = null;
  }
}
