/*
 * Shows the user's earnings balance, lets them pick a payout account, and submits a withdrawal
 * amount through the injected presenter. The presenter pushes three things into the view
 * callbacks: the balance, whether a password is required, and the account list. These fill
 * bigMoney, needPwd, withdrawType and the account popup. onClickSubmit reads those fields, so a
 * tap before the balance has arrived does nothing. After a successful request, onSuccess subtracts
 * the sent amount from the balance held here rather than fetching it again.
 */
package com.fendara.ziv.gossip.user.profit.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.WalletIndex;
import com.netease.nim.uikit.business.redpackage.fragment.PasswordDialog;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class WithdrawActivity extends AppActivity<WithdrawContract.Presenter> implements WithdrawContract.View {

    /**
     * Filled by the app component in initViewAndData, and the same instance is returned from
     * initPresenter, so it must be set before initPresenter dereferences it.
     */
    @Inject
    WithdrawPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;

    @BindView(R.id.iv_withdraw_icon)
    ImageView ivWithdrawIcon;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_withdraw_realname)
    TextView tvWithdrawRealname;
    @BindView(R.id.iv_open)
    ImageView ivOpenWithdrawType;

    //支付宝1 , 银行卡2，提现方式
    private int withdrawType;
    /**
     * Built only by buildAllWithdrawType, which the presenter calls only when there is more than
     * one account. It stays null otherwise, so the open arrow then does nothing.
     */
    private PopupWindow withdrawTypePopWin;
    /**
     * Balance from updateCurrency. It stays null until then, which makes onClickSubmit return at
     * once; onSuccess subtracts from it.
     */
    private BigDecimal bigMoney;
    /**
     * Defaults to false, so a submit made before updateFun arrives goes out without asking for a
     * password.
     */
    private boolean needPwd;

    public static void start(Context context) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        context.startActivity(starter);
    }

    /**
     * Attaches this activity as the presenter's view and hands the presenter back, which requires
     * the presenter field to be injected already.
     */
    @Override
    protected WithdrawContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        // Fills the @Inject presenter field that initPresenter relies on.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_withdraw;
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_open)
    void onClickOpenWithdrawType() {
        // The isShowing check keeps a second tap from calling showAsDropDown on a popup that is
        // already open.
        if (withdrawTypePopWin != null && !withdrawTypePopWin.isShowing()) {
            withdrawTypePopWin.showAsDropDown(toolbar);
        }
    }


    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        if (bigMoney == null) return;

        final String costMoney = etInputMoney.getText().toString();
        if (TextUtils.isEmpty(costMoney)) return;

        // Refuses amounts above the balance with a toast. For example, a balance of 50.00 and
        // input 80 gives compareTo -1 and stops here, while input 50 compares as 0 and passes.
        if(bigMoney.compareTo(new BigDecimal(costMoney))<0){
            ToastHelper.showMsg("输入的收益不能大于收益余额");
            return;
        }

        // With a password required, the request is sent only from onPositive with the typed
        // password. onNegative is empty, so cancelling sends nothing.
        if (needPwd) {
            PasswordDialog dialog = PasswordDialog.newInstance();
            dialog.setDialogClickListener(new PasswordDialog.DialogClickListener() {
                @Override
                public void onPositive(String password) {
                    presenter.requestWithdraw(withdrawType, costMoney, password);
                }

                @Override
                public void onNegative() {

                }
            });
            showDialog(dialog);
        } else {
            // Without a password requirement an empty password string is sent.
            presenter.requestWithdraw(withdrawType, costMoney, "");
        }

    }

    @Override
    public void updateCurrency(CurrencyModel model) {
        // Kept as a BigDecimal so the submit check and onSuccess work on it directly.
        bigMoney = new BigDecimal(model.getMoney());
        tvEarnings.setText("收益余额：" + bigMoney);
    }

    @Override
    public void updateFun(CurrencyModel model) {
        // A password is required only when password_verify equals 1; any other value clears the
        // flag.
        needPwd = model.getPassword_verify() == 1;
    }

    @Override
    public void showMoreWithdrawType() {
        ivOpenWithdrawType.setVisibility(View.VISIBLE);
    }

    @Override
    public void buildAllWithdrawType(List<WalletIndex.WalletAccount> list) {
        // Builds the popup content, with one row for the alipay account type and one for the bank
        // card type.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.pop_user_earnings_withdraw_type, null);
        TextView tvAlipayAccount = (TextView) contentView.findViewById(R.id.tv_withdraw_alipay_account);
        TextView tvAlipayRealname = (TextView) contentView.findViewById(R.id.tv_withdraw_alipay_realname);
        TextView tvBankCardAccount = (TextView) contentView.findViewById(R.id.tv_withdraw_bankcard_account);
        TextView tvBankCardRealname = (TextView) contentView.findViewById(R.id.tv_withdraw_bankcard_realname);

        final View alipayView = contentView.findViewById(R.id.layout_cons_withdraw_alipay);
        final View bankcardView = contentView.findViewById(R.id.layout_cons_withdraw_bankcard);

        //1 alipay; 2 bankcard;
        for (WalletIndex.WalletAccount wa : list) {
            // Each row is tagged with its account so the click listeners can read it back. A later
            // account of the same type overwrites an earlier one, and a row with no matching
            // account keeps a null tag, so tapping it only dismisses the popup.
            if (wa.getCheques() == 1) {
                tvAlipayAccount.setText(wa.getName() + "账户" + wa.getCheques_number());
                tvAlipayRealname.setText(wa.getCheques_name());
                alipayView.setTag(wa);
            } else if (wa.getCheques() == 2) {
                tvBankCardAccount.setText(wa.getName() + "账户" + wa.getCheques_number());
                tvBankCardRealname.setText(wa.getCheques_name());
                bankcardView.setTag(wa);
            }
        }

        // Setting a background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it, and animation style 0 shows it without animation.
        withdrawTypePopWin = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        withdrawTypePopWin.setBackgroundDrawable(new ColorDrawable());
        withdrawTypePopWin.setOutsideTouchable(true);
        withdrawTypePopWin.setAnimationStyle(0);

        alipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen account becomes the shown one and its type the payout type.
                WalletIndex.WalletAccount account = (WalletIndex.WalletAccount) v.getTag();
                if (account != null) changeWithdrawType(account);
                withdrawTypePopWin.dismiss();
            }
        });

        // Same as the alipay row: applies the tagged account if present, then closes the popup.
        bankcardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletIndex.WalletAccount account = (WalletIndex.WalletAccount) v.getTag();
                if (account != null) changeWithdrawType(account);
                withdrawTypePopWin.dismiss();
            }
        });
    }

    @Override
    public void changeWithdrawType(WalletIndex.WalletAccount account) {

        // The next requestWithdraw call sends this account's cheques value as the payout type.
        withdrawType = account.getCheques();

        // The icon changes only for types 1 and 2; any other value leaves the previous icon in
        // place.
        if (account.getCheques() == 1) {
            ivWithdrawIcon.setImageResource(R.mipmap.ic_user_earnings_withdraw_type_alipay);
        } else if (account.getCheques() == 2) {
            ivWithdrawIcon.setImageResource(R.mipmap.ic_user_earnings_withdraw_type_bankcard);
        }
        tvWithdrawAccount.setText(account.getName() + "账户" + account.getCheques_number());
        tvWithdrawRealname.setText(account.getCheques_name());
    }

    @Override
    public void onSuccess(int money) {
        ToastHelper.showMsg("提现申请提交成功");
        etInputMoney.setText("");
        // Updates the shown balance locally; for example, 120.50 minus a withdrawal of 20 shows
        // 100.50. The input is cleared first, so the same amount is not resubmitted by accident.
        bigMoney = bigMoney.subtract(BigDecimal.valueOf(money));
        tvEarnings.setText("收益余额：" + bigMoney);
    }

    @Override
    public void onFailure(int code, String error) {
        // Only the message is shown; the code is not used here.
        ToastHelper.showMsg(error);
    }
}
