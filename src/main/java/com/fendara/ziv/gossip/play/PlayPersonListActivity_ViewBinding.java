/*
 * Butter Knife binding for the player list activity. It looks up three required views into the
 * activity's fields and wires two click views to onBack and clickSelect through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.fendara.ziv.gossip.play;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PlayPersonListActivity_ViewBinding implements Unbinder {
  private PlayPersonListActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View view2131296890;

  private View view2131296874;

  public PlayPersonListActivity_ViewBinding(PlayPersonListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PlayPersonListActivity_ViewBinding(final PlayPersonListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the view id is missing, so the layout must
    // contain all five ids.
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.recycler_data = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'recycler_data'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'clickSelect'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    PlayPersonListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;
    target.recycler_data = null;
    target.tv_toolbar_title = null;

    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
