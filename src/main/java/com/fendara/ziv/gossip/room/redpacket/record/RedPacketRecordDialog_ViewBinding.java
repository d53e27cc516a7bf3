/*
 * Connects RedPacketRecordDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields, and attaches click listeners that forward to the
 * dialog's handlers. unbind reverses all of this and may run only once per instance.
 */
package com.fendara.ziv.gossip.room.redpacket.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RedPacketRecordDialog_ViewBinding implements Unbinder {
  private RedPacketRecordDialog target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090642;

  private View view7f090671;

  private View view7f090699;

  private View view7f09069a;

  @UiThread
  public RedPacketRecordDialog_ViewBinding(RedPacketRecordDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted string names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.v_select_type = Utils.findRequiredView(source, R.id.v_select_type, "field 'v_select_type'");
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    view7f090642 = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_more_action, "method 'onClickMore'");
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_select_type_in, "method 'onClickTypeIn'");
    view7f090699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTypeIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_select_type_out, "method 'onClickTypeOut'");
    view7f09069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTypeOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRecordDialog target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the dialog drop its references to the destroyed views.
    target.iv_head = null;
    target.tv_content = null;
    target.tv_type = null;
    target.tv_gold_num = null;
    target.recycler = null;
    target.v_select_type = null;

    // Removing each listener breaks the link from that view back to the dialog through the
    // anonymous listener class.
    view7f090642.setOnClickListener(null);
    view7f090642 = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
    view7f09069a.setOnClickListener(null);
    view7f09069a = null;
  }
}
