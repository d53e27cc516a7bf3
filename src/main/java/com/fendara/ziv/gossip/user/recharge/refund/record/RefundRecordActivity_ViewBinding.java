/*
 * ButterKnife binding for the record activity. It finds the list view and the toolbar back button
 * in the given root, assigns the list to the activity and routes back-button clicks to
 * onClickBack. unbind clears the list field, removes the click listener and drops both references.
 * Calling it a second time throws IllegalStateException.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RefundRecordActivity_ViewBinding implements Unbinder {
  private RefundRecordActivity target;

  private View view2131296890;

  public RefundRecordActivity_ViewBinding(RefundRecordActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundRecordActivity_ViewBinding(final RefundRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    // Kept so unbind can remove the listener from the same view it was set on.
    view2131296890 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap does not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    RefundRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
