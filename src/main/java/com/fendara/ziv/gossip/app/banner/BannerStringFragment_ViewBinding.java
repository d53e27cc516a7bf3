/*
 * Binds the banner and magic_indicator views of a BannerStringFragment to its fields and clears
 * them again. The constructor looks up both views in the inflated layout, and unbind nulls the
 * fields so the fragment no longer holds the views.
 */
package com.fendara.ziv.gossip.app.banner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.appcomm.widget.BannerViewPager;
import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerStringFragment_ViewBinding implements Unbinder {
  private BannerStringFragment target;

  @UiThread
  public BannerStringFragment_ViewBinding(BannerStringFragment target, View source) {
    this.target = target;

    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerViewPager'", BannerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerStringFragment target = this.target;
    // A second unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
    target.indicator = null;
  }
}
