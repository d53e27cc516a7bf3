/*
 * Binds NoticeDialog's tvDesc and tvBtnOK to the tv_desc and tv_ok views in the given root, and
 * routes clicks on tv_ok through a DebouncingOnClickListener to onViewClicked. unbind nulls both
 * fields, removes the listener, and throws if called twice.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  /**
   * Held so unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View tvOkView;

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // tv_ok is looked up once and serves both the field and the click listener; castView checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvBtnOK' and method 'onViewClicked'");
    target.tvBtnOK = Utils.castView(view, R.id.tv_ok, "field 'tvBtnOK'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvBtnOK = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
