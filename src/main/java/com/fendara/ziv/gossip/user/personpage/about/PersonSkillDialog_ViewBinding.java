/*
 * Binds PersonSkillDialog's recycler field and routes clicks on the close view to onClickClose
 * through a debounced listener. The close view has no field in the dialog, so view2131296445 holds
 * it just for unbind. unbind clears both the field and the listener, and it throws if called
 * again.
 */
package com.fendara.ziv.gossip.user.personpage.about;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PersonSkillDialog_ViewBinding implements Unbinder {
  private PersonSkillDialog target;

  private View view2131296445;

  public PersonSkillDialog_ViewBinding(final PersonSkillDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    PersonSkillDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
