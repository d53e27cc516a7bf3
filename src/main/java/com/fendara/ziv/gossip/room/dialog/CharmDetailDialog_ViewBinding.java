/*
 * Connects the charm dialog's layout to its field and click method. The constructor looks up the
 * web view and the cancel button in the inflated layout and throws if either id is missing. It
 * then sends cancel taps to onClickCancel. unbind clears both and may run only once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fendara.ziv.gossip.R;

public class CharmDetailDialog_ViewBinding implements Unbinder {
  private CharmDetailDialog target;

  private View ivCancelView;

  public CharmDetailDialog_ViewBinding(final CharmDetailDialog target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickCancel'");
    ivCancelView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so a double tap calls onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CharmDetailDialog target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
