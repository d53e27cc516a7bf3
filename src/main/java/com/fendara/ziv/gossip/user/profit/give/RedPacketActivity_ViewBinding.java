/*
 * Butter Knife binding for RedPacketActivity. The constructor looks up each bound view by id and
 * assigns it to the activity's fields. It also wires the back, record and submit views to their
 * click methods. unbind reverses this by nulling those fields and removing the listeners, and it
 * may run only once.
 */
package com.fendara.ziv.gossip.user.profit.give;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  private View viewToolbarBack;

  private View viewRecord;

  private View viewSubmit;

  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.etInputUserId = Utils.findRequiredViewAsType(source, R.id.et_input_user_id, "field 'etInputUserId'", EditText.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.etInputMoneyConfirm = Utils.findRequiredViewAsType(source, R.id.et_input_money_confirm, "field 'etInputMoneyConfirm'", EditText.class);
    target.tv100000 = Utils.findRequiredViewAsType(source, R.id.tv_100000_value, "field 'tv100000'", TextView.class);
    target.tv10000 = Utils.findRequiredViewAsType(source, R.id.tv_10000_value, "field 'tv10000'", TextView.class);
    target.tv1000 = Utils.findRequiredViewAsType(source, R.id.tv_1000_value, "field 'tv1000'", TextView.class);
    target.tv100 = Utils.findRequiredViewAsType(source, R.id.tv_100_value, "field 'tv100'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10_value, "field 'tv10'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1_value, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    // The clicked views are kept so unbind can remove their listeners.
    viewToolbarBack = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap on
    // submit does not call onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_record, "method 'onClickRecord'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarnings = null;
    target.etInputUserId = null;
    target.tvNickname = null;
    target.etInputMoney = null;
    target.etInputMoneyConfirm = null;
    target.tv100000 = null;
    target.tv10000 = null;
    target.tv1000 = null;
    target.tv100 = null;
    target.tv10 = null;
    target.tv1 = null;

    // Removing the listeners drops their references to the target activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
