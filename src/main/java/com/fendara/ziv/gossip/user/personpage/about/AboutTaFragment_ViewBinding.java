/*
 * Connects AboutTaFragment's bound fields to views found in its layout, and routes clicks on
 * v_skill and v_edit_photo to onClickSkill and onClickEdit through debouncing listeners. The
 * constructor fills every field through Utils.findRequiredView, which fails when an id is absent
 * from the layout. It also keeps the two clickable views so their listeners can be removed later.
 * unbind clears the fields and listeners and can succeed only once.
 */
package com.fendara.ziv.gossip.user.personpage.about;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AboutTaFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AboutTaFragment target;

  /**
   * Kept only so unbind can remove the skill row's click listener.
   */
  private View view2131297949;

  /**
   * Kept only so unbind can remove the edit entry's click listener.
   */
  private View view2131297878;

  public AboutTaFragment_ViewBinding(final AboutTaFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing v_skill view
    // reports what depends on it.
    view = Utils.findRequiredView(source, R.id.v_skill, "field 'v_skill' and method 'onClickSkill'");
    target.v_skill = view;
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkill();
      }
    });
    target.recycler_skill = Utils.findRequiredViewAsType(source, R.id.recycler_skill, "field 'recycler_skill'", RecyclerView.class);
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recycler_photos'", RecyclerView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.fl_hobby = Utils.findRequiredViewAsType(source, R.id.fl_hobby, "field 'fl_hobby'", TagFlowLayout.class);
    target.fl_intent = Utils.findRequiredViewAsType(source, R.id.fl_intent, "field 'fl_intent'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.v_edit_photo, "field 'v_edit_photo' and method 'onClickEdit'");
    target.v_edit_photo = view;
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    AboutTaFragment target = this.target;
    // A second call finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_skill = null;
    target.recycler_skill = null;
    target.recycler_photos = null;
    target.tv_profession = null;
    target.tv_income = null;
    target.tv_stature = null;
    target.tv_address = null;
    target.fl_hobby = null;
    target.fl_intent = null;
    target.v_edit_photo = null;

    // Removing the listeners drops their references to the fragment held by the views.
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
  }
}
