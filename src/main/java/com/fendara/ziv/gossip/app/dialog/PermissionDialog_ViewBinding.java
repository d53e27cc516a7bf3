/*
 * Connects the click handlers of a PermissionDialog to the tv_agreement, tv_cancel and tv_report
 * views inside a source view. It keeps a reference to each view so that unbind can remove its
 * listener later. findRequiredView fails when an id is missing, and its message names the handler
 * method. DebouncingOnClickListener ignores rapid repeat clicks before it forwards a click to the
 * dialog.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks the binding as already released.
   */
  private PermissionDialog target;

  private View tvAgreementView;

  private View tvCancelView;

  private View tvReportView;

  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    this.target = target;

    // One local variable is reused for all three lookups, and each found view is kept in its own
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickAgreement'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickReport'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the dialog.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
