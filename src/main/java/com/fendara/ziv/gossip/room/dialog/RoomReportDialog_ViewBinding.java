/*
 * Binds RoomReportDialog's content field and connects the cancel and report views to onClickCancel
 * and onClickReport through debouncing click listeners. unbind detaches all of it exactly once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomReportDialog_ViewBinding implements Unbinder {
  private RoomReportDialog target;

  private View viewCancel;

  private View viewReport;

  @UiThread
  public RoomReportDialog_ViewBinding(final RoomReportDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, citing the quoted field or method, if the id is missing from
    // the inflated layout.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickReport'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomReportDialog target = this.target;
    // Nulling target before anything else turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbind.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
