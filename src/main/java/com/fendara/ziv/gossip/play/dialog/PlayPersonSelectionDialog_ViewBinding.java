/*
 * Attaches a PlayPersonSelectionDialog to its inflated layout. Each of the five sex and location
 * views is stored in a dialog field and given a debounced listener that passes the clicked view to
 * onClickView, so the dialog can switch on its id. The game section and grid are stored but get no
 * listener. The submit view gets a listener but no field. Every view with a listener is also kept
 * here so unbind can detach it.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PlayPersonSelectionDialog_ViewBinding implements Unbinder {
  private PlayPersonSelectionDialog target;

  private View view7f0905e2;

  private View view7f09054b;

  private View view7f09057b;

  private View view7f0904fb;

  private View view7f0905a6;

  private View view7f0906a0;

  @UiThread
  public PlayPersonSelectionDialog_ViewBinding(final PlayPersonSelectionDialog target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method that needed this id, and it appears in the
    // exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_sex_all, "field 'v_sex_all' and method 'onClickView'");
    target.v_sex_all = view;
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'v_female' and method 'onClickView'");
    target.v_female = view;
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'v_male' and method 'onClickView'");
    target.v_male = view;
    view7f09057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_location, "field 'v_all_location' and method 'onClickView'");
    target.v_all_location = view;
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_only_city, "field 'v_only_city' and method 'onClickView'");
    target.v_only_city = view;
    view7f0905a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Looked up without a listener, since the dialog only changes this view's visibility and fills
    // the grid.
    target.v_game_type = Utils.findRequiredView(source, R.id.v_game_type, "field 'v_game_type'");
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    // Submit shares onClickView with the option views, and the dialog tells them apart by view id,
    // so p0 must be passed through unchanged.
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'onClickView'");
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the dialog's fields be nulled after this.target is cleared. A second
    // unbind throws instead.
    PlayPersonSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sex_all = null;
    target.v_female = null;
    target.v_male = null;
    target.v_all_location = null;
    target.v_only_city = null;
    target.v_game_type = null;
    target.recycler_type = null;

    // Removing every listener drops each view's reference to the dialog, so the views no longer
    // keep a released dialog reachable.
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0905a6.setOnClickListener(null);
    view7f0905a6 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
