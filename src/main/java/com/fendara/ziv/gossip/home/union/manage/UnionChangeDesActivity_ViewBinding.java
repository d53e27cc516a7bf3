/*
 * Connects UnionChangeDesActivity's annotated fields to views in its layout and routes back-button
 * clicks to onClickBack. The constructor looks up each view by id under the source view. unbind
 * clears those references and the click listener, and a second unbind throws.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionChangeDesActivity_ViewBinding implements Unbinder {
  private UnionChangeDesActivity target;

  private View ivBackView;

  public UnionChangeDesActivity_ViewBinding(UnionChangeDesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UnionChangeDesActivity_ViewBinding(final UnionChangeDesActivity target, View source) {
    this.target = target;

    View view;
    target.vSave = Utils.findRequiredView(source, R.id.v_save, "field 'vSave'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'etTitle'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    // Kept so that unbind can remove the click listener from this view.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    UnionChangeDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSave = null;
    target.etTitle = null;
    target.tv_num = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
