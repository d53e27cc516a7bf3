/*
 * Binds a DynLikeDialog's recycler field to its layout and fails if the id is missing; unbind
 * clears the field once.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class DynLikeDialog_ViewBinding implements Unbinder {
  private DynLikeDialog target;

  public DynLikeDialog_ViewBinding(DynLikeDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynLikeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the check above.
    this.target = null;

    target.recycler = null;
  }
}
