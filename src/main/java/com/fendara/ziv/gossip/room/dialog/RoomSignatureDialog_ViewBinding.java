/*
 * Wires RoomSignatureDialog to its layout. The constructor finds each view by id in the source
 * view, stores it in the dialog's fields, and attaches click listeners that call the dialog's
 * handlers. unbind clears the fields and listeners again, and it may run only once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomSignatureDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the dialog is bound. unbind sets it to null, which also marks the binding as
   * released.
   */
  private RoomSignatureDialog target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View ivHeadClickView;

  private View tvUidClickView;

  private View vCollectionClickView;

  private View vCancelClickView;

  @UiThread
  public RoomSignatureDialog_ViewBinding(RoomSignatureDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onShowHeaderImg'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadClickView = view;
    // The debounced listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHeaderImg();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_uid, "field 'tv_uid' and method 'onClickCopy'");
    target.tv_uid = Utils.castView(view, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    tvUidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_collection, "field 'v_collection' and method 'onClickCollect'");
    // v_collection is declared as a plain View, so no cast is needed.
    target.v_collection = view;
    vCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    // The cancel view has no field in the dialog and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    vCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSignatureDialog target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_content = null;
    target.tv_name = null;
    target.tv_uid = null;
    target.v_collection = null;

    // Removing the listeners stops the views from holding references back to the dialog.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvUidClickView.setOnClickListener(null);
    tvUidClickView = null;
    vCollectionClickView.setOnClickListener(null);
    vCollectionClickView = null;
    vCancelClickView.setOnClickListener(null);
    vCancelClickView = null;
  }
}
