/*
 * Binds PersonListActivity's toolbar title field and a debounced click listener on the back arrow.
 * unbind undoes both and throws if called a second time.
 */
package com.fendara.ziv.gossip.home.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PersonListActivity_ViewBinding implements Unbinder {
  private PersonListActivity target;

  private View view7f09027a;

  public PersonListActivity_ViewBinding(PersonListActivity target) {
    // The activity form binds against the window's decor view, so the ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonListActivity_ViewBinding(final PersonListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PersonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.tv_toolbar_title = null;

    // Removing the listener drops the back arrow's reference to the captured activity before the
    // kept view is released.
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
