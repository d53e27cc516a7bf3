/*
 * Binds the label screen's tag flow layout into the activity and routes clicks on the next button
 * to onNext. The button is kept here so unbind can remove its listener; unbind clears the flow
 * layout field as well as the listener and may be called only once.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LoginSetTagActivity_ViewBinding implements Unbinder {
  private LoginSetTagActivity target;

  private View nextView;

  public LoginSetTagActivity_ViewBinding(LoginSetTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSetTagActivity_ViewBinding(final LoginSetTagActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, throwing if the id is absent or the view is not a
    // TagFlowLayout.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetTagActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
