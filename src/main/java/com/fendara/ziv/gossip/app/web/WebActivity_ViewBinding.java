/*
 * Fills WebActivity's toolbar, title, bridge web view, loading view and back button fields from a
 * layout root, and sends clicks on both back buttons to onClickBack. unbind undoes this. Each
 * lookup is required and fails if its id is missing from the root. unbind may run only once.
 */
package com.fendara.ziv.gossip.app.web;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fendara.ziv.gossip.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, and it doubles as the marker that
   * bindings are still live.
   */
  private WebActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View ivBackView;

  private View toolbarBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back is stored as a field and also given a click handler, which is why the error
    // description names both.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickBack'");
    target.iv_back = view;
    ivBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a fast double tap
    // reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_bridge, "field 'webView'", BridgeWebView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // iv_toolbar_back is not kept on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tvToolbarTitle = null;
    target.webView = null;
    target.vLoading = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
