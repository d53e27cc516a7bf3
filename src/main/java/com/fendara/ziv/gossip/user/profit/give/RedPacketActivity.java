/*
 * Screen for sending coins from the signed-in user's balance to another user, who is entered by
 * shown id. Typing an id asks RedPacketPresenter for that user's nickname. Typing an amount
 * spreads its digits over six place fields. Submit validates the form, then calls requestRecharge,
 * with a password when needed. The presenter reports back through updateCurrency, updateFun,
 * onSuccess and onFailure, which fill the diamonds and needPwd state that checkInput relies on.
 */
package com.fendara.ziv.gossip.user.profit.give;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.NumberConvertUtil;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.room.window.WindowHelper;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.netease.nim.uikit.business.redpackage.fragment.PasswordDialog;

import javax.inject.Inject;

public class RedPacketActivity extends AppActivity<RedPacketContract.Presenter> implements RedPacketContract.View {
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.et_input_user_id)
    EditText etInputUserId;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.et_input_money_confirm)
    EditText etInputMoneyConfirm;
    @BindView(R.id.tv_100000_value)
    TextView tv100000;
    @BindView(R.id.tv_10000_value)
    TextView tv10000;
    @BindView(R.id.tv_1000_value)
    TextView tv1000;
    @BindView(R.id.tv_100_value)
    TextView tv100;
    @BindView(R.id.tv_10_value)
    TextView tv10;
    @BindView(R.id.tv_1_value)
    TextView tv1;

    @Inject
    RedPacketPresenter presenter;

    /**
     * Coin balance from updateCurrency, lowered locally by onSuccess. It stays 0 until the first
     * update arrives, so any positive amount is refused before then.
     */
    private int diamonds;
    /**
     * Decides whether a submit goes through PasswordDialog first; set only by updateFun.
     */
    private boolean needPwd;
    /**
     * Read from the launch intent; showFloatRoomWindow uses it.
     */
    private boolean isFromRoom;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_give;
    }

    @Override
    protected RedPacketContract.Presenter initPresenter() {
        // The view is attached before the presenter is handed over, so presenter callbacks have a
        // view to call.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        // initPresenter reads the injected presenter field, so it relies on this injection having
        // run first.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        etInputUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the old nickname and starts a new lookup. An empty id makes no
                // request, so clearing the field leaves the nickname blank.
                tvNickname.setText("");
                presenter.requestUsername(s.toString());
            }
        });
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blanking first means empty or non-digit text leaves all six fields empty instead
                // of showing the previous amount.
                resetMoney();
                String moneyStr = s.toString();
                if (TextUtils.isEmpty(moneyStr)) {
                    return;
                }
                if (TextUtils.isDigitsOnly(moneyStr)) {
                    convert(moneyStr);
                }
            }
        });
        // The watchers are added before this setText, so a preset id fires the nickname lookup at
        // once.
        String userId = getIntent().getStringExtra("userId");
        isFromRoom = getIntent().getBooleanExtra("fromRoom", false);
        if (!TextUtils.isEmpty(userId)) {
            etInputUserId.setText(userId);
            etInputUserId.setEnabled(false);
            etInputUserId.setClickable(false);
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }


    @OnClick(R.id.v_record)
    void onClickRecord() {
        WebActivity.start(this, "https://pro.app.example/h5/index.html#/sendRecord");
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        checkInput();
    }

    /**
     * Empty id or empty amount returns silently. Sending to one's own shown id, mismatched
     * confirmation, or an amount above diamonds each show a toast and stop. Only when every check
     * passes is the request sent.
     */
    private void checkInput() {
        String userId = etInputUserId.getText().toString();
        String firstInputMoney = etInputMoney.getText().toString();
        String secondInputMoney = etInputMoneyConfirm.getText().toString();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(firstInputMoney)) {
            return;
        }
        String selfUserId = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId();
        if (TextUtils.equals(selfUserId, userId)) {
            ToastHelper.showMsg("自己不能送自己哦");
            return;
        }
        if (!firstInputMoney.equals(secondInputMoney)) {
            ToastHelper.showMsg("两次输入金币数量不一致");
            return;
        }
        int money = Integer.parseInt(firstInputMoney);
        // Example: with diamonds at 500, an amount of 600 stops here, while 500 passes.
        if (diamonds < money) {
            ToastHelper.showMsg("输入的金币数量不能大于当前账户剩余金币");
            return;
        }
        if (needPwd) {
            PasswordDialog passwordDialog = PasswordDialog.newInstance();
            passwordDialog.setDialogClickListener(new PasswordDialog.DialogClickListener() {
                @Override
                public void onPositive(String password) {
                    // The request is sent only from the dialog's positive action. onNegative does
                    // nothing, so cancelling sends nothing.
                    presenter.requestRecharge(userId, money, password);
                }

                @Override
                public void onNegative() {

                }
            });
            showDialog(passwordDialog);
        } else {
            presenter.requestRecharge(userId, money, null);
        }
    }

    /**
     * Peels off each place by subtracting the higher places and dividing. Example: 1203 gives yi
     * 0, wan 0, tw 1, h 2, h_order 0, order 3. yi keeps every digit above the hundred-thousands,
     * so 1234567 gives yi 12.
     */
    private void convert(String moneyStr) {
        int money = Integer.parseInt(moneyStr);
        int yi = money / 100000;
        int wan = (money - yi * 100000) / 10000;
        int tw = (money - yi * 100000 - wan * 10000) / 1000;
        int h = (money - yi * 100000 - wan * 10000 - tw * 1000) / 100;
        int h_order = (money - yi * 100000 - wan * 10000 - tw * 1000 - h * 100) / 10;
        int order = (money - yi * 100000 - wan * 10000 - tw * 1000 - h * 100 - h_order * 10);
        // Skips leading zeros: once a non-zero place is written, every lower place is written too,
        // even when zero. For 1203 the first two fields stay blank and the tens shows 0. An amount
        // of 0 writes no field.
        boolean hasinit = false;
        if (yi != 0) {
            hasinit = true;
            tv100000.setText(NumberConvertUtil.convertMoneyNumber(yi));
        }
        if (hasinit || wan != 0) {
            hasinit = true;
            tv10000.setText(NumberConvertUtil.convertMoneyNumber(wan));
        }
        if (hasinit || tw != 0) {
            hasinit = true;
            tv1000.setText(NumberConvertUtil.convertMoneyNumber(tw));
        }
        if (hasinit || h != 0) {
            hasinit = true;
            tv100.setText(NumberConvertUtil.convertMoneyNumber(h));
        }
        if (hasinit || h_order != 0) {
            hasinit = true;
            tv10.setText(NumberConvertUtil.convertMoneyNumber(h_order));
        }
        if (hasinit || order != 0) {
            tv1.setText(NumberConvertUtil.convertMoneyNumber(order));
        }

    }

    private void resetMoney() {
        tv100000.setText("");
        tv10000.setText("");
        tv1000.setText("");
        tv100.setText("");
        tv10.setText("");
        tv1.setText("");
    }

    @Override
    public void onUserNameSuccess(UserModel model) {
        tvNickname.setText(model.getNickname());
    }

    @Override
    public void onSuccess(int money) {
        ToastHelper.showMsg("发送成功");
        String userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            etInputUserId.setText("");
        } else {
            finish();
        }

        tvNickname.setText("");
        etInputMoney.setText("");
        etInputMoneyConfirm.setText("");
        resetMoney();
        diamonds -= money;
        tvEarnings.setText("" + diamonds);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastHelper.showMsg(msg);
    }

    @Override
    public void updateCurrency(CurrencyModel currencyModel) {
        // A null model keeps the previous diamonds but still redraws the label.
        if (null != currencyModel) {
            diamonds = currencyModel.getDiamonds();
        }
        tvEarnings.setText("" + diamonds);
    }

    @Override
    public void updateFun(CurrencyModel funModel) {
        // Only a password_verify value of exactly 1 turns verification on.
        needPwd = funModel.getPassword_verify() == 1;
    }

    /**
     * A non-empty userId fixes the recipient and its field; null or empty lets the user type one.
     */
    public static void start(Context context, String userId, boolean fromRoom) {
        Intent intent = new Intent(context, RedPacketActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fromRoom", fromRoom);
        context.startActivity(intent);
    }

    @Override
    protected void showFloatRoomWindow() {
        // Opened from a room, the floating room window is dismissed instead of shown over this
        // screen.
        if (isFromRoom) {
            WindowHelper.getInstance(this).dismissRoomWindow();
            return;
        }
        super.showFloatRoomWindow();
    }
}
