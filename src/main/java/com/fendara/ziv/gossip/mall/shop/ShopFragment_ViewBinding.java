/*
 * Butter Knife binding for the shop fragment. The constructor looks up each required view in
 * source, fills the fragment's view fields, and routes the preview, buy and give clicks to the
 * fragment's handlers through debouncing listeners. unbind undoes this: it nulls the fragment's
 * fields and detaches the three listeners. It works only once, and a second call throws.
 */
package com.fendara.ziv.gossip.mall.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.widget.ImageHeadView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * The three clicked views are kept here so that unbind can remove their listeners. Buy and give
   * have no field on the fragment.
   */
  private View previewClick;

  private View buyClick;

  private View giveClick;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.tv_vehicle_name = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tv_vehicle_name'", TextView.class);
    target.iv_display_img = Utils.findRequiredViewAsType(source, R.id.iv_display_img, "field 'iv_display_img'", ImageView.class);
    target.iv_display_head = Utils.findRequiredViewAsType(source, R.id.iv_display_head, "field 'iv_display_head'", ImageHeadView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    View view;
    // iv_preview is both a fragment field and a click target, so one lookup feeds the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'iv_preview' and method 'onClickPreview'");
    target.iv_preview = view;
    previewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "method 'onClickBuy'");
    buyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_give, "method 'onClickGive'");
    giveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGive();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vehicle_name = null;
    target.iv_display_img = null;
    target.iv_display_head = null;
    target.tv_display_price = null;
    target.iv_preview = null;
    target.recycler = null;

    // Clearing the listeners drops the anonymous listeners' references to the fragment.
    previewClick.setOnClickListener(null);
    previewClick = null;
    buyClick.setOnClickListener(null);
    buyClick = null;
    giveClick.setOnClickListener(null);
    giveClick = null;
  }
}
