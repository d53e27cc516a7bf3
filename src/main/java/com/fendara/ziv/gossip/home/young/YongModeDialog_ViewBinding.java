/*
 * Binds YongModeDialog's two buttons. Each view is found once, stored in its field and in a local
 * reference, and given a debouncing listener that passes the clicked view to onViewClicked. unbind
 * clears both fields and listeners, and a second call throws.
 */
package com.fendara.ziv.gossip.home.young;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class YongModeDialog_ViewBinding implements Unbinder {
  private YongModeDialog target;

  private View tvOkView;
  private View tvCancelView;

  /**
   * Only the explicit-root constructor exists, since a dialog has no activity window to default
   * to.
   */
  public YongModeDialog_ViewBinding(final YongModeDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOK' and method 'onViewClicked'");
    target.tvOK = Utils.castView(view, R.id.tv_ok, "field 'tvOK'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YongModeDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOK = null;
    target.tvCancel = null;

    // Clearing the listeners releases the anonymous classes that hold target.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
