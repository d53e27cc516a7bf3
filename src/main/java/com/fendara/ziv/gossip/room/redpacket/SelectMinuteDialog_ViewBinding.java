/*
 * Connects the minute picker's layout to SelectMinuteDialog. It stores the three option views on
 * the dialog and routes clicks from five clickable views to their handlers; the 5-minute view
 * calls onSelectTwo. unbind reverses this once, clearing the dialog's fields and every listener
 * set here.
 */
package com.fendara.ziv.gossip.room.redpacket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SelectMinuteDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private SelectMinuteDialog target;

  private View v1minView;

  private View v3minView;

  private View v5minView;

  /**
   * close and sure have no field on the dialog; their views are kept here only so unbind can
   * detach their listeners.
   */
  private View closeView;

  private View sureView;

  public SelectMinuteDialog_ViewBinding(SelectMinuteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in its message,
    // so a renamed layout id fails at bind time.
    view = Utils.findRequiredView(source, R.id.v_1min, "field 'v_1min' and method 'onSelectOne'");
    target.v_1min = view;
    v1minView = view;
    // The debounced listener suppresses rapid repeat taps on the option views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_3min, "field 'v_3min' and method 'onSelectThree'");
    target.v_3min = view;
    v3minView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_5min, "field 'v_5min' and method 'onSelectTwo'");
    target.v_5min = view;
    v5minView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClickSure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSure();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMinuteDialog target = this.target;
    // Throws on a second call rather than reaching the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_1min = null;
    target.v_3min = null;
    target.v_5min = null;

    v1minView.setOnClickListener(null);
    v1minView = null;
    v3minView.setOnClickListener(null);
    v3minView = null;
    v5minView.setOnClickListener(null);
    v5minView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
