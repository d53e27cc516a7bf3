/*
 * Connects RoomBannerFragment's pager and indicator fields to views found in the inflated layout
 * and sets them back to null on unbind.
 */
package com.fendara.ziv.gossip.room.room.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.BannerViewPager;
import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomBannerFragment_ViewBinding implements Unbinder {
  private RoomBannerFragment target;

  public RoomBannerFragment_ViewBinding(RoomBannerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the quoted field in that error.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerViewPager'", BannerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    RoomBannerFragment target = this.target;
    // Target is cleared before the fields, so a second unbind always hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
    target.indicator = null;
  }
}
