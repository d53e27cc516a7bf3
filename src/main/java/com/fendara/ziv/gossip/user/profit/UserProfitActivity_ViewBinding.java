/*
 * Binds UserProfitActivity's views and click handlers by id and later releases them. The
 * constructor finds tv_money and recycler and wires the back and manager views to clickBack and
 * clickSetting through debouncing listeners. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.fendara.ziv.gossip.user.profit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UserProfitActivity_ViewBinding implements Unbinder {
  private UserProfitActivity target;

  private View viewToolbarBack;

  private View viewManager;

  @UiThread
  public UserProfitActivity_ViewBinding(UserProfitActivity target) {
    // Searches the window's decor view, so the ids must be present in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfitActivity_ViewBinding(final UserProfitActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the view is of another type; the quoted
    // string names the field in that error.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'clickBack'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_manager, "method 'clickSetting'");
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfitActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.recycler = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
  }
}
