/*
 * Connects the bill screen's views to its click handlers and later detaches them. The constructor
 * finds each required view by id, keeps it in a field and gives it a debouncing listener that
 * calls the matching BillActivity method. unbind clears those listeners and references so the
 * views stop pointing at the activity. unbind must follow construction and may run only once.
 */
package com.fendara.ziv.gossip.user.profit.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class BillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private BillActivity target;

  private View backView;

  private View earningsBillView;

  private View withdrawBillView;

  private View exchangeBillView;

  private View rechargeBillView;

  private View coinView;

  /**
   * Binds against the activity window's decor view, so the ids are searched through the whole
   * window content.
   */
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the string names the handler
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_earnings_bill, "method 'onClickEarningsBill'");
    earningsBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEarningsBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_withdraw_bill, "method 'onClickWithDrawBill'");
    withdrawBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_exchange_bill, "method 'onClickExchangeBill'");
    exchangeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_recharge_bill, "method 'onClickRechargeBill'");
    rechargeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRechargeBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_coin, "method 'onClickCoin'");
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    earningsBillView.setOnClickListener(null);
    earningsBillView = null;
    withdrawBillView.setOnClickListener(null);
    withdrawBillView = null;
    exchangeBillView.setOnClickListener(null);
    exchangeBillView = null;
    rechargeBillView.setOnClickListener(null);
    rechargeBillView = null;
    coinView.setOnClickListener(null);
    coinView = null;
  }
}
