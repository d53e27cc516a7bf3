/*
 * Connects the activity's @BindView fields and @OnClick methods to views found under a source
 * view, and undoes that in unbind. Each required lookup throws if the id is missing or the view
 * has the wrong type, so the layout ids must match these fields. The three clickable views are
 * kept in fields so that unbind can remove their listeners. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks before they reach the activity's
 * handlers.
 */
package com.fendara.ziv.gossip.user.profit.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WithdrawActivity target;

  private View view7f090243;

  private View view7f09027a;

  private View view7f09008b;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Looks up views in the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.ivWithdrawIcon = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_icon, "field 'ivWithdrawIcon'", ImageView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawRealname = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_realname, "field 'tvWithdrawRealname'", TextView.class);
    // iv_open is both a bound field and a click target, so it is found once, cast for the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpenWithdrawType' and method 'onClickOpenWithdrawType'");
    target.ivOpenWithdrawType = Utils.castView(view, R.id.iv_open, "field 'ivOpenWithdrawType'", ImageView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenWithdrawType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEarnings = null;
    target.etInputMoney = null;
    target.ivWithdrawIcon = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawRealname = null;
    target.ivOpenWithdrawType = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
