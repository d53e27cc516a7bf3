/*
 * Connects SignDialog's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and attaches
 * debouncing click listeners; unbind reverses all of it. A lookup fails with an exception naming
 * the field or method when an id is missing from the layout.
 */
package com.fendara.ziv.gossip.user.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View ivSignActionView;

  private View vCancelView;

  public SignDialog_ViewBinding(SignDialog target, View source) {
    this.target = target;

    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_sign_not = Utils.findRequiredViewAsType(source, R.id.tv_sign_not, "field 'tv_sign_not'", TextView.class);
    View view;
    // The sign button is both a field and the onClickSign target, so one lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_sign_action, "field 'iv_sign_action' and method 'onClickSign'");
    target.iv_sign_action = Utils.castView(view, R.id.iv_sign_action, "field 'iv_sign_action'", ImageView.class);
    ivSignActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    vCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all_count = null;
    target.tv_sign_not = null;
    target.iv_sign_action = null;
    target.recycler = null;

    // Listeners are removed as well as the fields nulled, so clicks after unbind cannot reach the
    // dialog.
    ivSignActionView.setOnClickListener(null);
    ivSignActionView = null;
    vCancelView.setOnClickListener(null);
    vCancelView = null;
  }
}
