/*
 * Binds the share fragment's description text view and wires both WeChat rows to one onViewClicked
 * handler. The tapped view is passed along so the fragment can tell the rows apart by id. unbind
 * clears the text field, removes both listeners and can run only once.
 */
package com.fendara.ziv.gossip.app.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Kept only so unbind can remove the listeners, since the fragment has no fields for these rows.
   */
  private View llWechat;

  private View llWechatTimeline;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // tv_des must be a TextView in the layout, or construction fails with IllegalStateException.
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechat = view;
    // Debouncing drops quick repeated taps, so a burst of taps starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_timeline, "method 'onViewClicked'");
    llWechatTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A null target marks the binding as already spent, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfit = null;

    llWechat.setOnClickListener(null);
    llWechat = null;
    llWechatTimeline.setOnClickListener(null);
    llWechatTimeline = null;
  }
}
