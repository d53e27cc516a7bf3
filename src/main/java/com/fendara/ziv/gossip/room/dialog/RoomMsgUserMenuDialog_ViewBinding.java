/*
 * Wires a RoomMsgUserMenuDialog to its layout. tv_upseat is stored in tvUpSeat and also given a
 * click handler. tv_cancel, tv_dialog and tv_gift only get handlers, which call onClickCancel,
 * onClickDialog and onClickGift. All four views are kept here so that unbind can clear each
 * listener after nulling the target and the dialog's single field. A second unbind throws.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomMsgUserMenuDialog_ViewBinding implements Unbinder {
  private RoomMsgUserMenuDialog target;

  private View tvUpSeatView;

  private View tvCancelView;

  private View tvDialogView;

  private View tvGiftView;

  public RoomMsgUserMenuDialog_ViewBinding(RoomMsgUserMenuDialog target, View source) {
    this.target = target;

    View view;
    // The up-seat view must exist in the layout even when the dialog later hides it, since
    // findRequiredView fails on a missing id.
    view = Utils.findRequiredView(source, R.id.tv_upseat, "field 'tvUpSeat' and method 'onClickUpSeat'");
    target.tvUpSeat = Utils.castView(view, R.id.tv_upseat, "field 'tvUpSeat'", TextView.class);
    tvUpSeatView = view;
    // A debounced listener ignores a repeat tap that comes before the main thread resets it, so
    // one fast double tap does not dismiss and notify twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpSeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog, "method 'onClickDialog'");
    tvDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'onClickGift'");
    tvGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGift();
      }
    });
  }

  @Override
  public void unbind() {
    RoomMsgUserMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpSeat = null;

    tvUpSeatView.setOnClickListener(null);
    tvUpSeatView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDialogView.setOnClickListener(null);
    tvDialogView = null;
    tvGiftView.setOnClickListener(null);
    tvGiftView = null;
  }
}
