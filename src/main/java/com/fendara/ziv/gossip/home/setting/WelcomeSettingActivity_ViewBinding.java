/*
 * Connects WelcomeSettingActivity to its layout. It finds the RecyclerView and stores it in the
 * activity's recycler field, then attaches debounced click listeners that call onClickBack and
 * onClickSave. The one-argument constructor uses the window's decor view as the root for these
 * lookups. unbind reverses all of this, clearing the field and both listeners, and can run only
 * once; a second call throws IllegalStateException.
 */
package com.fendara.ziv.gossip.home.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class WelcomeSettingActivity_ViewBinding implements Unbinder {
  private WelcomeSettingActivity target;

  private View view7f09027a;

  private View view7f090693;

  public WelcomeSettingActivity_ViewBinding(WelcomeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeSettingActivity_ViewBinding(final WelcomeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is not found under the source view, so the layout must
    // contain recycler, iv_toolbar_back and v_save.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_save, "method 'onClickSave'");
    view7f090693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a repeated unbind fails at the check above.
    this.target = null;

    target.recycler = null;

    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090693.setOnClickListener(null);
    view7f090693 = null;
  }
}
