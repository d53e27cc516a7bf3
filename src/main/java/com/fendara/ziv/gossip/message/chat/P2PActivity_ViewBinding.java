/*
 * Looks up P2PActivity's four annotated views in a root view, stores them in its fields and routes
 * toolbar back taps to onClickBack. unbind reverses all of this and may run only once.
 */
package com.fendara.ziv.gossip.message.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.message.chat.gift.GiftSendView;

public class P2PActivity_ViewBinding implements Unbinder {
  private P2PActivity target;

  private View view7f09027a;

  /**
   * With no root given, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  public P2PActivity_ViewBinding(P2PActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public P2PActivity_ViewBinding(final P2PActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has the wrong type, and the
    // text names the field in that error.
    target.root_container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'root_container'", ViewGroup.class);
    target.message_input_container = Utils.findRequiredView(source, R.id.message_input_container, "field 'message_input_container'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.gift_send = Utils.findRequiredViewAsType(source, R.id.gift_send, "field 'gift_send'", GiftSendView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    // The debouncing listener drops taps that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the views are cleared, so a second unbind throws instead of
    // clearing twice.
    P2PActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_container = null;
    target.message_input_container = null;
    target.tv_toolbar_title = null;
    target.gift_send = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
