/*
 * Connects a RoomCharmOpenDialog to its inflated layout. The constructor looks up the two switches
 * and wires the cancel and submit views to the dialog's click methods, and unbind undoes each of
 * those links. The two clickable views are kept in fields only so that unbind can remove their
 * listeners later.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomCharmOpenDialog_ViewBinding implements Unbinder {
  private RoomCharmOpenDialog target;

  private View view2131297858;

  private View view2131297952;

  public RoomCharmOpenDialog_ViewBinding(final RoomCharmOpenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // Switch, so a layout missing either switch fails here rather than on first use.
    target.sw_owner_charm = Utils.findRequiredViewAsType(source, R.id.sw_owner_charm, "field 'sw_owner_charm'", Switch.class);
    target.sw_seat_charm = Utils.findRequiredViewAsType(source, R.id.sw_seat_charm, "field 'sw_seat_charm'", Switch.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickBack'");
    view2131297858 = view;
    // A debouncing listener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, which guards against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickSubmit'");
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RoomCharmOpenDialog target = this.target;
    // The first call sets target to null, so a second call to unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_owner_charm = null;
    target.sw_seat_charm = null;

    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
  }
}
