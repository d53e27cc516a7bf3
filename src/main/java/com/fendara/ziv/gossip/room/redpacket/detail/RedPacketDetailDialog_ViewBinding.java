/*
 * Connects the red packet detail layout to RedPacketDetailDialog. It stores the avatar, three text
 * views and the receiver list on the dialog, and sends clicks on the cancel and record views to
 * onClickCancel and onClickRecord. unbind may be called only once; it nulls the dialog's fields
 * and removes both listeners.
 */
package com.fendara.ziv.gossip.room.redpacket.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RedPacketDetailDialog_ViewBinding implements Unbinder {
  private RedPacketDetailDialog target;

  /**
   * Kept only so unbind can detach the listeners; these views have no field on the dialog.
   */
  private View vCancelView;

  private View vRecordView;

  public RedPacketDetailDialog_ViewBinding(RedPacketDetailDialog target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another type, so layout
    // mismatches fail when binding.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    vCancelView = view;
    // The debounced listener suppresses rapid repeat taps, so cancel and record don't fire twice
    // from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_record, "method 'onClickRecord'");
    vRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecord();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketDetailDialog target = this.target;
    // A repeat call throws instead of touching the click views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_content = null;
    target.tv_des = null;
    target.tv_info = null;
    target.recycler = null;

    vCancelView.setOnClickListener(null);
    vCancelView = null;
    vRecordView.setOnClickListener(null);
    vRecordView = null;
  }
}
