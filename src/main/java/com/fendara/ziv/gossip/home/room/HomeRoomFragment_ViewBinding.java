/*
 * Binds HomeRoomFragment's views from an inflated layout and clears them again. The constructor
 * looks up the tab strip, the pager and the room button, and fails if any id is missing or has the
 * wrong type. It also routes button clicks to onClickRoom. unbind nulls those fields and the
 * listener, and may run only once.
 */
package com.fendara.ziv.gossip.home.room;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRoomFragment_ViewBinding implements Unbinder {
  private HomeRoomFragment target;

  private View view7f090691;

  public HomeRoomFragment_ViewBinding(final HomeRoomFragment target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.v_room, "method 'onClickRoom'");
    view7f090691 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClickRoom
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoom();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRoomFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;

    view7f090691.setOnClickListener(null);
    view7f090691 = null;

  }
}
