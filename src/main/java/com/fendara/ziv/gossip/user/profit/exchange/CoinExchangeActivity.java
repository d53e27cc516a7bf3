/*
 * Lets the user convert earnings balance into coins. The injected presenter loads the current
 * balances and whether a password is required, and delivers them through onCurrentCoinBalance and
 * updateFun. On submit, the entered amount is checked against the loaded earnings balance, a
 * password is asked for if required, and requestExchange is called. Results come back through
 * onSuccess or onFailure, and onSuccess updates the shown balances locally rather than reloading
 * them.
 */
package com.fendara.ziv.gossip.user.profit.exchange;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.netease.nim.uikit.business.redpackage.fragment.PasswordDialog;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * description:收益兑换为金币
 */
public class CoinExchangeActivity extends AppActivity<CoinExchangeContract.Presenter> implements CoinExchangeContract.View{

    @BindView(R.id.et_input_income)
    EditText etInputEarnings;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    /**
     * Holds the earnings balance from onCurrentCoinBalance, reduced after each success. It stays
     * null until the first balance arrives, which blocks submission.
     */
    private BigDecimal bigMoney;
    private CurrencyModel currencyModel;
    @Inject
    CoinExchangePresenter presenter;
    /**
     * Defaults to false, so until updateFun reports otherwise, submission skips the password
     * dialog.
     */
    private boolean needPwd;

    public static void start(Context context){

        Intent intent=new Intent(context,CoinExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CoinExchangeContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }



    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);

        etInputEarnings.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                TextUtils.isEmpty(editable.toString());

            }
        });
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack(){
        onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit(){


        // Both guards silently ignore submit until the presenter has delivered the balances.
        if(currencyModel==null){
            return;
        }

        if(bigMoney==null){
            return;
        }
        String inputMoney = etInputEarnings.getText().toString();
        if(TextUtils.isEmpty(inputMoney)){
            return;
        }

        // Rejects amounts above the balance. With a balance of 50, an input of 80 compares as less
        // and shows the toast, while 50 passes. The text must parse as a number, or the BigDecimal
        // constructor throws.
        if(bigMoney.compareTo(new BigDecimal(inputMoney))<0){
            ToastHelper.showMsg("输入的收益不能大于收益余额");
            return;
        }

        // When a password is required, the request is sent only from the dialog's positive button,
        // with the typed password; cancelling sends nothing. Otherwise the request goes out with a
        // null password.
        if(needPwd){
            PasswordDialog dialog=PasswordDialog.newInstance();
            dialog.setDialogClickListener(new PasswordDialog.DialogClickListener() {
                @Override
                public void onPositive(String pwd) {


                    presenter.requestExchange(inputMoney,pwd);
                }

                @Override
                public void onNegative() {

                }
            });
            showDialog(dialog);
        }else {
            presenter.requestExchange(inputMoney,null);
        }



    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_exchange;
    }

    @Override
    public void onCurrentCoinBalance(CurrencyModel model) {

        currencyModel=model;
        // Kept as a BigDecimal so the comparison in onClickSubmit and the subtraction in onSuccess
        // use exact decimal arithmetic.
        bigMoney=new BigDecimal(model.getMoney());
        tvEarnings.setText("收益余额："+bigMoney);
        tvCoin.setText("金币余额："+ model.getDiamonds());
    }

    @Override
    public void updateFun(CurrencyModel model) {
        // A password_verify value of 1 turns the dialog on; any other value turns it off.
        needPwd=model.getPassword_verify()==1;

    }

    @Override
    public void onSuccess(int coin) {


        ToastHelper.showMsg("兑换成功");
        etInputEarnings.setText("");
        // coin is the submitted amount parsed as an int. Exchanging 20 from a balance of 50 shows
        // 30 earnings, and the coin count rises by 200.
        bigMoney=bigMoney.subtract(BigDecimal.valueOf(coin));
        tvEarnings.setText("收益余额："+bigMoney);
        // each unit of earnings is credited as 10 coins
        currencyModel.setDiamonds(currencyModel.getDiamonds()+coin*10);
        tvCoin.setText("金币余额："+currencyModel.getDiamonds());


    }

    @Override
    public void onFailure(int code, String msg) {
        ToastHelper.showMsg(msg);
    }
}
