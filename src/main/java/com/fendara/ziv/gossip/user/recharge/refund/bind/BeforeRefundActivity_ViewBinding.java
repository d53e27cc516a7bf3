/*
 * Connects BeforeRefundActivity's views and click handlers to its layout, and undoes this on
 * unbind. The constructor looks up the save button, the list and the back icon. It stores the save
 * and back views so unbind can detach their listeners later.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class BeforeRefundActivity_ViewBinding implements Unbinder {
  private BeforeRefundActivity target;

  private View tvSaveView;

  private View backView;

  public BeforeRefundActivity_ViewBinding(BeforeRefundActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BeforeRefundActivity_ViewBinding(final BeforeRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops rapid repeat taps, so onSave is not run twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The back icon is used only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    BeforeRefundActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.recyclerView = null;

    // Clearing the listeners drops their references to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
