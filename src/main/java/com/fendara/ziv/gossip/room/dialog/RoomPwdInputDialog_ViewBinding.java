/*
 * Binds RoomPwdInputDialog's password field and wires both the cancel view and the commit view to
 * the single onViewClicked handler. It passes the clicked view so the handler can branch on its
 * id, and unbind undoes this once.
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

public class RoomPwdInputDialog_ViewBinding implements Unbinder {
  private RoomPwdInputDialog target;

  private View viewCancel;

  private View viewCommit;

  @UiThread
  public RoomPwdInputDialog_ViewBinding(final RoomPwdInputDialog target, View source) {
    this.target = target;

    View view;
    // Fails fast if et_pwd is absent from the layout or is not an EditText.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded rather than a fixed id, which lets one method serve both
        // buttons.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPwdInputDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
