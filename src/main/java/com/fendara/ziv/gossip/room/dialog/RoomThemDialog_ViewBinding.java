/*
 * Wires RoomThemDialog to its layout. It finds the two containers and the public radio button by
 * id, and it attaches checked-change listeners to both radio buttons that forward to onRgChange.
 * unbind clears the fields, removes the listeners, and throws if it is called a second time.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomThemDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RoomThemDialog target;

  private View rbPublicView;

  private View rbPrivateView;

  @UiThread
  public RoomThemDialog_ViewBinding(RoomThemDialog target, View source) {
    this.target = target;

    target.fl_public = Utils.findRequiredView(source, R.id.fl_public, "field 'fl_public'");
    target.fl_private = Utils.findRequiredView(source, R.id.fl_private, "field 'fl_private'");
    View view;
    // Here the public button is both stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.rb_public, "field 'rb_public' and method 'onRgChange'");
    target.rb_public = Utils.castView(view, R.id.rb_public, "field 'rb_public'", RadioButton.class);
    rbPublicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRgChange(p0, p1);
      }
    });
    // The private button has no field in the dialog and is bound only for its checked-change
    // events.
    view = Utils.findRequiredView(source, R.id.rb_private, "method 'onRgChange'");
    rbPrivateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRgChange(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomThemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the views once they are unbound.
    target.fl_public = null;
    target.fl_private = null;
    target.rb_public = null;

    ((CompoundButton) rbPublicView).setOnCheckedChangeListener(null);
    rbPublicView = null;
    ((CompoundButton) rbPrivateView).setOnCheckedChangeListener(null);
    rbPrivateView = null;
  }
}
