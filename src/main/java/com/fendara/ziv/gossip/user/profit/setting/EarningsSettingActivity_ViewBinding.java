/*
 * Connects the activity's annotated fields and click handlers to the views under a given root. The
 * constructor looks up each view by id and stores the three display views in the activity. It
 * installs one debounced listener per clickable row, each calling the matching activity method,
 * and keeps its own references to those rows so unbind can detach them. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package com.fendara.ziv.gossip.user.profit.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class EarningsSettingActivity_ViewBinding implements Unbinder {
  private EarningsSettingActivity target;

  private View viewToolbarBack;

  private View viewBindPhoneLine;

  private View viewAlipayLine;

  private View viewBankcardLine;

  private View viewSecurePwdLine;

  private View viewPwdLine;

  public EarningsSettingActivity_ViewBinding(EarningsSettingActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public EarningsSettingActivity_ViewBinding(final EarningsSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout; the description string
    // names the field or method in that error.
    target.tv_bind_phone_value = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_value, "field 'tv_bind_phone_value'", TextView.class);
    target.iv_bind_phone_arrow = Utils.findRequiredView(source, R.id.iv_bind_phone_arrow, "field 'iv_bind_phone_arrow'");
    target.sw_need_pwd = Utils.findRequiredViewAsType(source, R.id.sw_need_pwd, "field 'sw_need_pwd'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    viewToolbarBack = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_bind_phone, "method 'onClickPhone'");
    viewBindPhoneLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_alipay, "method 'onClickAli'");
    viewAlipayLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAli();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_bankcard, "method 'onClickBank'");
    viewBankcardLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_secure_pwd, "method 'onClickSecurePwd'");
    viewSecurePwdLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecurePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_pwd, "method 'onClickVerify'");
    viewPwdLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    EarningsSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind_phone_value = null;
    target.iv_bind_phone_arrow = null;
    target.sw_need_pwd = null;

    // Listeners are removed so the rows no longer hold anonymous listeners that reference the
    // activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewBindPhoneLine.setOnClickListener(null);
    viewBindPhoneLine = null;
    viewAlipayLine.setOnClickListener(null);
    viewAlipayLine = null;
    viewBankcardLine.setOnClickListener(null);
    viewBankcardLine = null;
    viewSecurePwdLine.setOnClickListener(null);
    viewSecurePwdLine = null;
    viewPwdLine.setOnClickListener(null);
    viewPwdLine = null;
  }
}
