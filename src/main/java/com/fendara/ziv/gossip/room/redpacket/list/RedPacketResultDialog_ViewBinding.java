/*
 * Connects a RedPacketResultDialog to its layout. The constructor finds the three required views
 * (iv_head, tv_content, tv_gold_num) and the two clickable views, cancel and to_detail, and routes
 * their clicks to onClickCancel and onClickDetail through DebouncingOnClickListener so quick
 * repeat taps are ignored. unbind() reverses this and can run only once.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RedPacketResultDialog_ViewBinding implements Unbinder {
  private RedPacketResultDialog target;

  /**
   * Holds the cancel view so unbind() can detach its listener.
   */
  private View view2131297858;

  /**
   * Holds the to_detail view for the same reason.
   */
  private View view2131297488;

  public RedPacketResultDialog_ViewBinding(final RedPacketResultDialog target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    // The message passed to findRequiredView names the method, so a missing view is reported
    // against the click handler that needs it.
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_detail, "method 'onClickDetail'");
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetail();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketResultDialog target = this.target;
    // Calling unbind() again fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_content = null;
    target.tv_gold_num = null;

    // Removing the listeners stops clicks that arrive after unbinding from reaching the old
    // dialog.
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
  }
}
