/*
 * Binds RoomInviteMikeDialog's description text and sends clicks on both the cancel and commit
 * views to the same onViewClicked method, which tells them apart by view id. unbind clears the
 * field and both listeners.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomInviteMikeDialog_ViewBinding implements Unbinder {
  private RoomInviteMikeDialog target;

  private View view2131297560;

  private View view2131297571;

  public RoomInviteMikeDialog_ViewBinding(final RoomInviteMikeDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 so that the switch on getId in onViewClicked picks the cancel
        // branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as cancel; here getId selects the commit branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomInviteMikeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the bindings as released; a later unbind call throws at the check
    // above.
    this.target = null;

    target.tvDesc = null;

    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
  }
}
