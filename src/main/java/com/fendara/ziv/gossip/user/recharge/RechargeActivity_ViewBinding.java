/*
 * Binds RechargeActivity's views. The constructor fills tv_gold_num, tv_silver_num and recycler,
 * and routes the back, refund and agreement views to onClickBack, onClickRefund and onClickAgree.
 * unbind clears those fields and removes the three click listeners.
 */
package com.fendara.ziv.gossip.user.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131296890;

  private View view2131296856;

  private View view2131297527;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // This form searches the activity's decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing. The typed lookups also throw when the
    // view is not of the given class.
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.tv_silver_num = Utils.findRequiredViewAsType(source, R.id.tv_silver_num, "field 'tv_silver_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view2131296890 = view;
    // Debounced listeners accept one click and ignore others until their posted reset runs, so a
    // quick double tap on refund opens RefundActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund, "method 'onClickRefund'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickAgree'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught by the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gold_num = null;
    target.tv_silver_num = null;
    target.recycler = null;

    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
  }
}
