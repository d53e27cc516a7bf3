/*
 * Finds the exchange screen's input field and its two balance text views, stores them into the
 * activity's @BindView fields, and routes back and submit clicks to their handlers through
 * debouncing listeners. unbind undoes all of it once; a second call throws.
 */
package com.fendara.ziv.gossip.user.profit.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class CoinExchangeActivity_ViewBinding implements Unbinder {
  private CoinExchangeActivity target;

  private View backView;

  private View submitView;

  public CoinExchangeActivity_ViewBinding(CoinExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinExchangeActivity_ViewBinding(final CoinExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view, and throws if the id is missing or the view has
    // another type.
    target.etInputEarnings = Utils.findRequiredViewAsType(source, R.id.et_input_income, "field 'etInputEarnings'", EditText.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, because the activity's view fields
    // still have to be cleared after the binding is marked released.
    CoinExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputEarnings = null;
    target.tvEarnings = null;
    target.tvCoin = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
