/*
 * Wires SignResultDialog to its layout. The constructor finds the gift image and count text as
 * required, typed views, and attaches debouncing listeners that forward taps on the action button
 * and cancel area to the dialog's handlers; unbind clears both fields and listeners.
 */
package com.fendara.ziv.gossip.user.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SignResultDialog_ViewBinding implements Unbinder {
  private SignResultDialog target;

  private View ivSignActionView;

  private View vCancelView;

  public SignResultDialog_ViewBinding(SignResultDialog target, View source) {
    this.target = target;

    target.iv_result_gift = Utils.findRequiredViewAsType(source, R.id.iv_result_gift, "field 'iv_result_gift'", ImageView.class);
    target.tv_result_gift_num = Utils.findRequiredViewAsType(source, R.id.tv_result_gift_num, "field 'tv_result_gift_num'", TextView.class);
    View view;
    // The action button has no field in the dialog, so only its click handler is bound and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sign_action, "method 'onClickSign'");
    ivSignActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    vCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SignResultDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_result_gift = null;
    target.tv_result_gift_num = null;

    ivSignActionView.setOnClickListener(null);
    ivSignActionView = null;
    vCancelView.setOnClickListener(null);
    vCancelView = null;
  }
}
