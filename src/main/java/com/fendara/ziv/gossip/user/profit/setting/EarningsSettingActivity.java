/*
 * Shows the earnings settings screen: phone binding, Alipay, bank card, secure password and a
 * verification switch. Each row click is forwarded to the injected presenter, which decides what
 * to open. The presenter reports results back through updatePhone and verifyState. The presenter
 * field is filled in initViewAndData by the app component, and initPresenter attaches this view to
 * that same instance.
 */
package com.fendara.ziv.gossip.user.profit.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

import javax.inject.Inject;

public class EarningsSettingActivity extends AppActivity<EarningsSettingContract.Presenter> implements EarningsSettingContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EarningsSettingActivity.class));
    }

    @BindView(R.id.tv_bind_phone_value)
    TextView tv_bind_phone_value;
    @BindView(R.id.iv_bind_phone_arrow)
    View iv_bind_phone_arrow;
    @BindView(R.id.sw_need_pwd)
    Switch sw_need_pwd;

    @Inject
    EarningsSettingPresenter presenter;

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_setting;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);

        // The switch only displays state and cannot be toggled directly; a change goes through the
        // password row, the presenter's changeVerify, and then verifyState.
        sw_need_pwd.setEnabled(false);
        sw_need_pwd.setClickable(false);
    }

    @Override
    protected EarningsSettingContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void updatePhone(boolean isBind, String newPhone) {
        // The arrow shows only when the phone is unbound, which signals that the row can be tapped
        // to bind. For example, isBind true with a number hides the arrow and shows the number,
        // while isBind false shows the arrow and an empty text whatever newPhone holds.
        ViewUtils.setVisible(iv_bind_phone_arrow, !isBind);
        ViewUtils.setText(tv_bind_phone_value, isBind ? newPhone : "");
    }

    @Override
    public void verifyState(boolean secure) {
        sw_need_pwd.setChecked(secure);
    }

    @OnClick(R.id.layout_line_bind_phone)
    void onClickPhone() {
        presenter.clickPhone();
    }

    @OnClick(R.id.layout_line_alipay)
    void onClickAli() {
        presenter.clickAli();
    }

    @OnClick(R.id.layout_line_bankcard)
    void onClickBank() {
        presenter.clickBank();
    }

    @OnClick(R.id.layout_line_secure_pwd)
    void onClickSecurePwd() {
        presenter.securePassword();
    }

    @OnClick(R.id.layout_line_pwd)
    void onClickVerify() {
        presenter.changeVerify();
    }

}
