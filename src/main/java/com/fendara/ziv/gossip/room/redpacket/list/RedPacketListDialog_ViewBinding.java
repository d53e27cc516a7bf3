/*
 * Connects a RedPacketListDialog to its layout: the constructor finds the required RecyclerView
 * and the cancel view, and routes cancel clicks to onClickCancel through a
 * DebouncingOnClickListener. unbind() clears those references and the listener, and may be called
 * only once.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RedPacketListDialog_ViewBinding implements Unbinder {
  private RedPacketListDialog target;

  /**
   * Kept so that unbind() can remove the cancel listener.
   */
  private View view2131297858;

  public RedPacketListDialog_ViewBinding(final RedPacketListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or of the wrong type, and names the
    // field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketListDialog target = this.target;
    // A second unbind() throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view2131297858.setOnClickListener(null);
    view2131297858 = null;
  }
}
