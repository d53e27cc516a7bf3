/*
 * Wires the admin dialog's layout. The constructor stores the online radio button and the recycler
 * as fields. It finds the admin radio button only to attach a listener, and it throws if any id is
 * missing. Both radio buttons send every checked-state change, on or off, to onRgChange, which is
 * why that method ignores unchecked calls. unbind clears the fields and both listeners and may run
 * only once.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomAdminDialog_ViewBinding implements Unbinder {
  private RoomAdminDialog target;

  private View rbOnlineView;
  private View rbAdminView;

  public RoomAdminDialog_ViewBinding(final RoomAdminDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_online, "field 'rb_online' and method 'onRgChange'");
    // castView checks that the found view is a RadioButton before storing it. The same view is
    // also kept in rbOnlineView so unbind can remove its listener.
    target.rb_online = Utils.castView(view, R.id.rb_online, "field 'rb_online'", RadioButton.class);
    rbOnlineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRgChange(button, isChecked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The dialog has no field for rb_admin. Its view is held here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.rb_admin, "method 'onRgChange'");
    rbAdminView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRgChange(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    RoomAdminDialog target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_online = null;
    target.recycler = null;

    ((CompoundButton) rbOnlineView).setOnCheckedChangeListener(null);
    rbOnlineView = null;
    ((CompoundButton) rbAdminView).setOnCheckedChangeListener(null);
    rbAdminView = null;
  }
}
