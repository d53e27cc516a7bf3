/*
 * Finds the task RecyclerView by id in the given root view and assigns it to the fragment; unbind
 * clears both that field and the stored target.
 */
package com.fendara.ziv.gossip.home.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class BannerTaskFragment_ViewBinding implements Unbinder {
  private BannerTaskFragment target;

  public BannerTaskFragment_ViewBinding(BannerTaskFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BannerTaskFragment target = this.target;
    // A second unbind call throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
