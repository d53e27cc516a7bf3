/*
 * Binds the picture screen's add button, picture grid, next button and tip view into the activity,
 * and routes clicks on the add and next buttons to addPic and toNext. The two clickable views are
 * also kept here so unbind can remove their listeners. unbind sets all four activity fields to
 * null and may run only once.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class LoginShowPicActivity_ViewBinding implements Unbinder {
  private LoginShowPicActivity target;

  private View addPicView;

  private View nextView;

  public LoginShowPicActivity_ViewBinding(LoginShowPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginShowPicActivity_ViewBinding(final LoginShowPicActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, or, in the cast below, if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'addPic'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPic();
      }
    });
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'picRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'toNext'");
    // ivNext is declared as a plain View, so no cast is needed here.
    target.ivNext = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    // The tip view gets no listener; initViewAndData hides it when from is 1.
    target.v_tip = Utils.findRequiredView(source, R.id.v_tip, "field 'v_tip'");
  }

  @Override
  public void unbind() {
    LoginShowPicActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddPic = null;
    target.picRecycler = null;
    target.ivNext = null;
    target.v_tip = null;

    addPicView.setOnClickListener(null);
    addPicView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
