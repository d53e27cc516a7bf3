/*
 * Connects UnionRecruitActivity's annotated fields and click handlers to the views in its layout,
 * and disconnects them in unbind. Required-view lookups make a missing id or a wrong view type
 * fail at bind time, with the field name in the message. Debounced click listeners forward to
 * onClickJoin and onLookXy. The clicked views are kept here so unbind can remove those listeners.
 */
package com.fendara.ziv.gossip.home.union;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionRecruitActivity_ViewBinding implements Unbinder {
  private UnionRecruitActivity target;

  private View viewSubmit;

  private View viewXy;

  public UnionRecruitActivity_ViewBinding(UnionRecruitActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UnionRecruitActivity_ViewBinding(final UnionRecruitActivity target, View source) {
    this.target = target;

    target.tv_union_id = Utils.findRequiredViewAsType(source, R.id.tv_union_id, "field 'tv_union_id'", EditText.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    View view;
    // The submit view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.v_submit, "field 'v_submit' and method 'onClickJoin'");
    target.v_submit = view;
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onLookXy'");
    viewXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookXy();
      }
    });
  }

  @Override
  public void unbind() {
    UnionRecruitActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_union_id = null;
    target.cb_check = null;
    target.v_submit = null;

    // Removing the listeners drops the handlers' references to the activity along with the cleared
    // fields.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewXy.setOnClickListener(null);
    viewXy = null;
  }
}
