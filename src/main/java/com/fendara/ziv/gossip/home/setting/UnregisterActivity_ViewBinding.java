/*
 * Binds UnregisterActivity to its layout. It finds the checkbox, the delete button and three other
 * clickable views, stores the first two in the activity's fields and wires listeners to the
 * activity's handlers. The checkbox gets a checked-change listener that forwards the new state to
 * checkChange; the others get debouncing click listeners. unbind clears the two fields and removes
 * all five listeners, and it can run only once.
 */
package com.fendara.ziv.gossip.home.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnregisterActivity_ViewBinding implements Unbinder {
  private UnregisterActivity target;

  private View view7f0900ae;

  private View view7f090608;

  private View view7f09027a;

  private View view7f09050f;

  private View view7f09050e;

  public UnregisterActivity_ViewBinding(UnregisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnregisterActivity_ViewBinding(final UnregisterActivity target, View source) {
    this.target = target;

    View view;
    // The later cast to CompoundButton is needed because setOnCheckedChangeListener is not on
    // View; castView has already checked that the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.check_is_read, "field 'checkIsRead' and method 'checkChange'");
    target.checkIsRead = Utils.castView(view, R.id.check_is_read, "field 'checkIsRead'", CheckBox.class);
    view7f0900ae = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This fires for programmatic changes too, such as onclickInfo toggling the box.
        target.checkChange(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unregister, "field 'tv_unregister' and method 'unRegister'");
    target.tv_unregister = Utils.castView(view, R.id.tv_unregister, "field 'tv_unregister'", TextView.class);
    view7f090608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unRegister();
      }
    });
    // These three views are bound for their click handlers only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onclickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_info, "method 'onclickInfo'");
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_agreement, "method 'toAgreement'");
    view7f09050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    UnregisterActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each stored view has its listener removed; the
    // checkbox needs the same cast as when it was bound.
    target.checkIsRead = null;
    target.tv_unregister = null;

    ((CompoundButton) view7f0900ae).setOnCheckedChangeListener(null);
    view7f0900ae = null;
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
  }
}
