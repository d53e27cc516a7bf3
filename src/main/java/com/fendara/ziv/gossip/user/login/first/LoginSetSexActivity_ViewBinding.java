/*
 * Wires a sex-choice screen's views to its activity. The constructor looks up the male image, the
 * female image and the next button in the given root view. It stores the two images into the
 * activity's fields and routes clicks on all three views to onMaleClick, onFemaleClick and onNext.
 * The three views are also kept here so unbind can detach their listeners; unbind may run only
 * once, and it clears the activity's fields as well as the listeners.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class LoginSetSexActivity_ViewBinding implements Unbinder {
  private LoginSetSexActivity target;

  private View maleView;

  private View femaleView;

  private View nextView;

  public LoginSetSexActivity_ViewBinding(LoginSetSexActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSetSexActivity_ViewBinding(final LoginSetSexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout change that drops
    // this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_choose_male, "field 'ivMaleChoosed' and method 'onMaleClick'");
    target.ivMaleChoosed = Utils.castView(view, R.id.iv_choose_male, "field 'ivMaleChoosed'", ImageView.class);
    maleView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_female, "field 'ivFemaleChoosed' and method 'onFemaleClick'");
    target.ivFemaleChoosed = Utils.castView(view, R.id.iv_choose_female, "field 'ivFemaleChoosed'", ImageView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetSexActivity target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaleChoosed = null;
    target.ivFemaleChoosed = null;

    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
