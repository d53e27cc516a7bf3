/*
 * Binds BlackListActivity's recycler field and sends debounced clicks on v_cancel to
 * onClickCancel. unbind clears both the field and the listener, and it throws if called a second
 * time.
 */
package com.fendara.ziv.gossip.home.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  private View cancelView;

  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the id is missing or the view is not a RecyclerView, so the
    // field is never left null after binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
