/*
 * Connects UnionApplyTipActivity's click handler to its layout. The constructor looks up the back
 * icon and the button in the given root view and attaches debounced listeners that both call
 * onClickBack. It keeps each view so that unbind can later detach the listeners. unbind works once
 * and throws if called again.
 */
package com.fendara.ziv.gossip.home.union;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionApplyTipActivity_ViewBinding implements Unbinder {
  private UnionApplyTipActivity target;

  private View view2131296396;

  private View view2131296890;

  public UnionApplyTipActivity_ViewBinding(UnionApplyTipActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnionApplyTipActivity_ViewBinding(final UnionApplyTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickBack'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target on the first call makes any later unbind throw instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
