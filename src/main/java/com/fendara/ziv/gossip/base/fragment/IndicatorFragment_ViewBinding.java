/*
 * Binds IndicatorFragment's navIndicator and vpContent fields to the nav_indicator and vp_content
 * views, so any subclass layout must contain both with those types. unbind sets both fields back
 * to null.
 */
package com.fendara.ziv.gossip.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorFragment_ViewBinding implements Unbinder {
  private IndicatorFragment target;

  @UiThread
  public IndicatorFragment_ViewBinding(IndicatorFragment target, View source) {
    this.target = target;

    target.navIndicator = Utils.findRequiredViewAsType(source, R.id.nav_indicator, "field 'navIndicator'", MagicIndicator.class);
    // Both lookups run before initViewAndData, which uses vpContent and navIndicator at once.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.navIndicator = null;
    target.vpContent = null;
  }
}
