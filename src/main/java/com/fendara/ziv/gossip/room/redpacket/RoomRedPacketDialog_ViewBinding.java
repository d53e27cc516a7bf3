/*
 * Wires the red packet dialog's layout to its fields and its click handler, and later tears that
 * wiring down. The constructor looks up each required view in the source layout and stores the
 * three input fields, the countdown text and the commit button on the dialog. It routes clicks
 * from four views to the dialog's single onClickView method. unbind may run only once after
 * construction; it clears the dialog's fields and detaches every listener it set.
 */
package com.fendara.ziv.gossip.room.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomRedPacketDialog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RoomRedPacketDialog target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; iv_close and v_record have
   * no matching field on the dialog.
   */
  private View tvCountdownView;

  private View btnCommitPacketView;

  private View ivCloseView;

  private View vRecordView;

  public RoomRedPacketDialog_ViewBinding(RoomRedPacketDialog target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing from the layout or the view has another type,
    // so a layout change fails at bind time rather than as a null later on.
    target.edDiamond = Utils.findRequiredViewAsType(source, R.id.ed_diamond, "field 'edDiamond'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tv_countdown' and method 'onClickView'");
    target.tv_countdown = Utils.castView(view, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    tvCountdownView = view;
    // The debounced listener suppresses rapid repeat taps; every clickable view passes itself, so
    // the one onClickView handler can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_packet, "field 'btn_commit_packet' and method 'onClickView'");
    target.btn_commit_packet = Utils.castView(view, R.id.btn_commit_packet, "field 'btn_commit_packet'", Button.class);
    btnCommitPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_record, "method 'onClickView'");
    vRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomRedPacketDialog target = this.target;
    // A second call fails fast here instead of dereferencing the view fields that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDiamond = null;
    target.edNumber = null;
    target.edDesc = null;
    target.tv_countdown = null;
    target.btn_commit_packet = null;

    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    btnCommitPacketView.setOnClickListener(null);
    btnCommitPacketView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    vRecordView.setOnClickListener(null);
    vRecordView = null;
  }
}
