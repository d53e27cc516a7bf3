/*
 * Binds UnionMembersActivity's RecyclerView field and back-button click to views under one root,
 * and undoes both in unbind. The back view is kept in view7f09027a only so its listener can be
 * removed later. unbind is allowed once per binding.
 */
package com.fendara.ziv.gossip.home.union.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionMembersActivity_ViewBinding implements Unbinder {
  private UnionMembersActivity target;

  private View view7f09027a;

  public UnionMembersActivity_ViewBinding(UnionMembersActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UnionMembersActivity_ViewBinding(final UnionMembersActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no recycler id or if that view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    UnionMembersActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
