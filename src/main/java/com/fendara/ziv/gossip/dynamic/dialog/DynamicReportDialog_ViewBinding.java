/*
 * Binds a DynamicReportDialog to its layout. The constructor stores the recycler in the dialog and
 * attaches debounced listeners that call onClickCancel and onClickReport; unbind reverses this
 * once.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class DynamicReportDialog_ViewBinding implements Unbinder {
  private DynamicReportDialog target;

  private View view2131297560;

  private View view2131297735;

  public DynamicReportDialog_ViewBinding(final DynamicReportDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, and a missing id fails with the quoted description.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickReport'");
    view2131297735 = view;
    // Debounced, so a rapid second tap does not call onClickReport again right away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicReportDialog target = this.target;
    // Throws if unbind runs twice, since target is nulled just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
  }
}
