/*
 * Connects UnionManageActivity's fields and click handlers to views found under one root view, and
 * takes them apart again in unbind. The constructor looks up each view by id, stores it in the
 * matching field on the target, and attaches debouncing click listeners that call the target's
 * handler methods. The five view fields keep the clicked views so unbind can detach their
 * listeners afterwards. unbind can run once per binding, and the target's fields are null
 * afterwards.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionManageActivity_ViewBinding implements Unbinder {
  private UnionManageActivity target;

  /**
   * This field and the four after it hold the views that got click listeners, so that unbind can
   * detach each one.
   */
  private View view7f09027f;

  private View view7f090605;

  private View view7f090603;

  private View view7f09027a;

  private View view7f090637;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content must be
   * set before this binding is created.
   */
  public UnionManageActivity_ViewBinding(UnionManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or castView call throws if the id is missing from the layout or the view
   * has the wrong class, so a layout change surfaces here when the binding is built.
   */
  public UnionManageActivity_ViewBinding(final UnionManageActivity target, View source) {
    this.target = target;

    View view;
    // v_only_ceo and v_need_apply are bound as plain View with no click handler attached.
    target.v_only_ceo = Utils.findRequiredView(source, R.id.v_only_ceo, "field 'v_only_ceo'");
    view = Utils.findRequiredView(source, R.id.iv_union_pic, "field 'iv_union_pic' and method 'onClickPic'");
    target.iv_union_pic = Utils.castView(view, R.id.iv_union_pic, "field 'iv_union_pic'", ImageView.class);
    view7f09027f = view;
    // Each listener calls the target method named in its lookup string, so a renamed handler must
    // be renamed here too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_union_name, "field 'tv_union_name' and method 'onClickChangeName'");
    target.tv_union_name = Utils.castView(view, R.id.tv_union_name, "field 'tv_union_name'", TextView.class);
    view7f090605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_union_des, "field 'tv_union_des' and method 'onClickChangeDes'");
    target.tv_union_des = Utils.castView(view, R.id.tv_union_des, "field 'tv_union_des'", TextView.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeDes();
      }
    });
    target.v_need_apply = Utils.findRequiredView(source, R.id.v_need_apply, "field 'v_need_apply'");
    target.sw_need_apply = Utils.findRequiredViewAsType(source, R.id.sw_need_apply, "field 'sw_need_apply'", Switch.class);
    // The back and apply views only get listeners and are not stored in fields on the target.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_apply_member, "method 'onClickApply'");
    view7f090637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply();
      }
    });
  }

  @Override
  public void unbind() {
    UnionManageActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_only_ceo = null;
    target.iv_union_pic = null;
    target.tv_union_name = null;
    target.tv_union_des = null;
    target.v_need_apply = null;
    target.sw_need_apply = null;

    // Listeners are cleared before the references are dropped, so no anonymous listener keeps the
    // target reachable from a view.
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090637.setOnClickListener(null);
    view7f090637 = null;
  }
}
