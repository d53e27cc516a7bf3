/*
 * Connects RoomThemePrivateFragment to its layout. The constructor looks up the recycler, the
 * preview overlay and the preview image by id and assigns them to the fragment, then attaches
 * debounced click listeners that call onClickUse and onClickCancel. unbind reverses this by
 * clearing the fields and listeners. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.fendara.ziv.gossip.room.theme;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RoomThemePrivateFragment_ViewBinding implements Unbinder {
  private RoomThemePrivateFragment target;

  private View view7f0906a9;

  private View view7f090644;

  @UiThread
  public RoomThemePrivateFragment_ViewBinding(final RoomThemePrivateFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent, or if a typed lookup finds the wrong class;
    // the quoted field or method name appears in the error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.v_preview = Utils.findRequiredView(source, R.id.v_preview, "field 'v_preview'");
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_use, "method 'onClickUse'");
    view7f0906a9 = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel_preview, "method 'onClickCancel'");
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomThemePrivateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.v_preview = null;
    target.iv_preview = null;

    // The listeners are removed so the views no longer hold a reference to the fragment.
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
  }
}
