/*
 * Connects RoomThemePublicFragment to its layout. The constructor looks up three views into the
 * fragment's fields and attaches debounced click listeners that call onClickUse and onClickCancel;
 * unbind reverses all of this. The two clickable views are kept here only so unbind can detach
 * their listeners.
 */
package com.fendara.ziv.gossip.room.theme;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomThemePublicFragment_ViewBinding implements Unbinder {
  private RoomThemePublicFragment target;

  private View vUse;

  private View vCancelPreview;

  public RoomThemePublicFragment_ViewBinding(final RoomThemePublicFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from source, and the description string
    // names the field or method in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.v_preview = Utils.findRequiredView(source, R.id.v_preview, "field 'v_preview'");
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_use, "method 'onClickUse'");
    vUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel_preview, "method 'onClickCancel'");
    vCancelPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RoomThemePublicFragment target = this.target;
    // A second unbind is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.v_preview = null;
    target.iv_preview = null;

    vUse.setOnClickListener(null);
    vUse = null;
    vCancelPreview.setOnClickListener(null);
    vCancelPreview = null;
  }
}
