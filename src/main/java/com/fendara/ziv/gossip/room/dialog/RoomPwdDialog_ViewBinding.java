/*
 * Binds RoomPwdDialog's password field and its cancel and submit views. The constructor looks each
 * one up in the inflated source view and routes clicks through debouncing listeners to onClickBack
 * and onClickSubmit. unbind reverses all of this exactly once.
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

public class RoomPwdDialog_ViewBinding implements Unbinder {
  private RoomPwdDialog target;

  private View viewCancel;

  private View viewSubmit;

  @UiThread
  public RoomPwdDialog_ViewBinding(final RoomPwdDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the quoted field or method if the id is missing
    // from the layout or has the wrong type.
    target.et_room_pwd = Utils.findRequiredViewAsType(source, R.id.et_room_pwd, "field 'et_room_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickBack'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPwdDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_room_pwd = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
