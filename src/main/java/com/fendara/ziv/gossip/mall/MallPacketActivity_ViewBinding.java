/*
 * Binds MallPacketActivity's navIndicator and vpContent and attaches one debounced click listener
 * that calls onClickBack. unbind clears the target's fields and that listener, and may run only
 * once.
 */
package com.fendara.ziv.gossip.mall;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallPacketActivity_ViewBinding implements Unbinder {
  private MallPacketActivity target;

  private View view7f09027a;

  public MallPacketActivity_ViewBinding(MallPacketActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MallPacketActivity_ViewBinding(final MallPacketActivity target, View source) {
    this.target = target;

    View view;
    target.navIndicator = Utils.findRequiredViewAsType(source, R.id.nav_indicator, "field 'navIndicator'", MagicIndicator.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    // Only one click binding exists here, so only one view is kept for unbind.
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MallPacketActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIndicator = null;
    target.vpContent = null;

    // Clearing the listener releases its captured reference to the activity.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
