/*
 * Connects DeductMoneyDialog to its layout. The constructor looks up tv_content and the two
 * buttons in source, assigns the text view to the dialog and routes both buttons to onViewClicked.
 * unbind removes the listeners and clears every reference it set.
 */
package com.fendara.ziv.gossip.user.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class DeductMoneyDialog_ViewBinding implements Unbinder {
  private DeductMoneyDialog target;

  private View view2131297560;

  private View view2131297571;

  @UiThread
  public DeductMoneyDialog_ViewBinding(DeductMoneyDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent from source, so the layout must contain
    // tv_content, tv_cancel and tv_commit.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297560 = view;
    // The debouncing listener accepts one click and ignores further ones until its posted reset
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductMoneyDialog target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
  }
}
