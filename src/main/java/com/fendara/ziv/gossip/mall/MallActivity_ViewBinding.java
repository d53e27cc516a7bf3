/*
 * Binds MallActivity's views. The constructor looks up navIndicator and vpContent, then attaches
 * debounced click listeners that call onClickBack and onClickPackage, and keeps those two views in
 * view7f09027a and view7f09067b. unbind undoes all of this and may run only once.
 */
package com.fendara.ziv.gossip.mall;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View view7f09027a;

  private View view7f09067b;

  public MallActivity_ViewBinding(MallActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the member
    // in that error.
    target.navIndicator = Utils.findRequiredViewAsType(source, R.id.nav_indicator, "field 'navIndicator'", MagicIndicator.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_package, "method 'onClickPackage'");
    view7f09067b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPackage();
      }
    });
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    // A second call throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIndicator = null;
    target.vpContent = null;

    // Removing each listener drops the view's reference to the listener, which holds target, so
    // the activity is no longer reachable through these views.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09067b.setOnClickListener(null);
    view7f09067b = null;
  }
}
