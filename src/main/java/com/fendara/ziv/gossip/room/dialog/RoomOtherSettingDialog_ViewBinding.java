/*
 * Binds a RoomOtherSettingDialog to its layout. sw_location is stored in the dialog, and v_cancel
 * and v_submit get debounced click handlers that call onClickBack and onClickSubmit. Those two
 * views are also kept here so unbind can remove their listeners after clearing the switch field. A
 * second unbind throws.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomOtherSettingDialog_ViewBinding implements Unbinder {
  private RoomOtherSettingDialog target;

  private View vCancelView;

  private View vSubmitView;

  public RoomOtherSettingDialog_ViewBinding(RoomOtherSettingDialog target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout lacks sw_location or it is not a Switch, rather than leaving
    // a null for onClickSubmit and bindView to hit later.
    target.sw_location = Utils.findRequiredViewAsType(source, R.id.sw_location, "field 'sw_location'", Switch.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickBack'");
    vCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickSubmit'");
    vSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RoomOtherSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_location = null;

    vCancelView.setOnClickListener(null);
    vCancelView = null;
    vSubmitView.setOnClickListener(null);
    vSubmitView = null;
  }
}
