/*
 * Hooks LevelActivity's toolbar back view to onClickBack, on top of the bindings made by
 * IndicatorActivity_ViewBinding. The one-argument constructor binds against the window's decor
 * view. unbind removes the listener, drops the references and then defers to the parent; a second
 * unbind throws IllegalStateException.
 */
package com.fendara.ziv.gossip.user.level;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.IndicatorActivity_ViewBinding;

public class LevelActivity_ViewBinding extends IndicatorActivity_ViewBinding {
  private LevelActivity target;

  private View backView;

  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws if the layout has no iv_toolbar_back. The description string only names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    backView = view;
    // The debouncing listener ignores taps that follow too quickly after one already handled, so a
    // double tap triggers onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind fail fast at the check above.
    target = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
