/*
 * Connects the public chat icon in MessageFragment's view to onClickChat through a debouncing
 * listener. unbind detaches that listener and the fragment, and may run only once per binding.
 */
package com.fendara.ziv.gossip.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view7f090254;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks this view, and the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_public_chat, "method 'onClickChat'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
