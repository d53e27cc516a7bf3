/*
 * Connects the activity's toolbar back icon to onClickBack() and later removes that connection.
 * The constructor must run before unbind(), and unbind() may be called only once per binding.
 */
package com.fendara.ziv.gossip.message.system;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  private View view7f09027a;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_toolbar_back is not in the layout, naming onClickBack in the message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() hit the exception above.
    this.target = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
