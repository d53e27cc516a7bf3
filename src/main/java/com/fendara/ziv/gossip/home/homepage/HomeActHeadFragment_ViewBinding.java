/*
 * ButterKnife binding for the header fragment. The constructor finds six views by id in the given
 * root, assigns them to the fragment's fields, and wires the more button to clickMore through a
 * debouncing click listener. unbind reverses this by clearing the fields and the listener, and it
 * throws IllegalStateException if called a second time.
 */
package com.fendara.ziv.gossip.home.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class HomeActHeadFragment_ViewBinding implements Unbinder {
  private HomeActHeadFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View matchMoreView;

  public HomeActHeadFragment_ViewBinding(final HomeActHeadFragment target, View source) {
    this.target = target;

    // v_1 is looked up as a plain View with no type check, unlike the typed fields below.
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.recycler_playWith = Utils.findRequiredViewAsType(source, R.id.recycler_playWith, "field 'recycler_playWith'", RecyclerView.class);
    target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
    target.tv_playWith_title = Utils.findRequiredViewAsType(source, R.id.tv_playWith_title, "field 'tv_playWith_title'", TextView.class);
    target.tv_hot_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tv_hot_title'", TextView.class);
    target.tv_next_title = Utils.findRequiredViewAsType(source, R.id.tv_next_title, "field 'tv_next_title'", TextView.class);
    View view;
    // The description names the bound method, so a missing view fails with a message pointing at
    // clickMore.
    view = Utils.findRequiredView(source, R.id.match_more, "method 'clickMore'");
    matchMoreView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has finished
    // dispatching, so rapid taps do not call clickMore repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_1 = null;
    target.recycler_playWith = null;
    target.recycler_hot = null;
    target.tv_playWith_title = null;
    target.tv_hot_title = null;
    target.tv_next_title = null;

    // Removing the listener drops the anonymous listener's reference to the fragment along with
    // the button.
    matchMoreView.setOnClickListener(null);
    matchMoreView = null;
  }
}
