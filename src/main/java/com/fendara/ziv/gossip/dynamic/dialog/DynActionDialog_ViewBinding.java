/*
 * Connects a DynActionDialog to its layout. The delete and report views are stored in the dialog's
 * fields, which it needs to toggle their visibility, and both get debounced click listeners; the
 * cancel view only gets a listener. unbind can run once and clears all of it.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class DynActionDialog_ViewBinding implements Unbinder {
  private DynActionDialog target;

  private View view2131297591;

  private View view2131297735;

  private View view2131296411;

  public DynActionDialog_ViewBinding(final DynActionDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, since this view serves as both; a
    // missing id fails with that text.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClickDelete'");
    target.tv_delete = view;
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClickReport'");
    target.tv_report = view;
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    DynActionDialog target = this.target;
    // Throws on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.tv_report = null;

    // Removing the listeners stops the views from holding a reference to the dialog through them.
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
