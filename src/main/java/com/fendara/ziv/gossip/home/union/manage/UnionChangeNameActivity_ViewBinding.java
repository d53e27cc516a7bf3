/*
 * Binds UnionChangeNameActivity's save view and name field by id and sends back-button clicks to
 * onClickBack through a debouncing listener. unbind undoes this once: it nulls the target first,
 * so a repeat call throws IllegalStateException, then clears the fields and the listener.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionChangeNameActivity_ViewBinding implements Unbinder {
  private UnionChangeNameActivity target;

  private View ivBackView;

  public UnionChangeNameActivity_ViewBinding(UnionChangeNameActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnionChangeNameActivity_ViewBinding(final UnionChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.vSave = Utils.findRequiredView(source, R.id.v_save, "field 'vSave'");
    // R.id.tv_title must be an EditText in the layout; the typed lookup fails otherwise.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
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
    UnionChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSave = null;
    target.etTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
