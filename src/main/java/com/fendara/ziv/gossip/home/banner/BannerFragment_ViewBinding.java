/*
 * Looks up the pager and the indicator by id in the given root view and stores them on the
 * fragment; unbind clears those fields so the fragment no longer refers to the view tree.
 */
package com.fendara.ziv.gossip.home.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.BannerViewPager;
import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  public BannerFragment_ViewBinding(BannerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerViewPager'", BannerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    BannerFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
    target.indicator = null;
  }
}
