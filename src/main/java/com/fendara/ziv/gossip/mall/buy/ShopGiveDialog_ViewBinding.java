/*
 * Extends the buy dialog binding with the id input field, while the parent binds and clears every
 * inherited widget.
 */
package com.fendara.ziv.gossip.mall.buy;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ShopGiveDialog_ViewBinding extends ShopBuyDialog_ViewBinding {
  private ShopGiveDialog target;

  public ShopGiveDialog_ViewBinding(ShopGiveDialog target, View source) {
    super(target, source);

    // Keeps its own target reference, separate from the parent's private one, so this class can
    // clear edId.
    this.target = target;

    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopGiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Its own field is cleared first, then the parent clears the inherited ones.
    target.edId = null;

    super.unbind();
  }
}
