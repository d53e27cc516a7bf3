/*
 * Shows the earnings bill menu, where each row opens a web page in WebActivity listing one kind of
 * record. BillActivity_ViewBinding looks up the toolbar back icon and the five rows in
 * activity_user_earnings_bill and routes their clicks to the @OnClick methods here, so every id
 * named in an @OnClick must exist in that layout.
 */
package com.fendara.ziv.gossip.user.profit.bill;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;

/**
 * description:收益账单
 */
public class BillActivity extends AppActivity {


    /**
     * Launches the screen with an explicit intent that carries no extras, so the screen needs no
     * input from its caller.
     */
    public  static void start(Context context){
        Intent intent=new Intent(context,BillActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_earnings_bill;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {

    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack(){
        onBackPressed();
    }

    /**
     * Each record row passes WebActivity the same web page with a different hash route, so only
     * the part after # selects which list is shown.
     */
    @OnClick(R.id.layout_line_earnings_bill)
    void onClickEarningsBill(){
        WebActivity.start(this,"https://web.example/h5/index.html#/incomeRecord");

    }

    @OnClick(R.id.layout_line_withdraw_bill)
    void onClickWithDrawBill(){
        WebActivity.start(this,"https://web.example/h5/index.html#/withdrawRecord");


    }

    @OnClick(R.id.layout_line_exchange_bill)
    void onClickExchangeBill(){
        WebActivity.start(this,"https://web.example/h5/index.html#/exchangeRecord");

    }

    @OnClick(R.id.layout_line_recharge_bill)
    void onClickRechargeBill(){

    }

    @OnClick(R.id.layout_line_coin)
    void onClickCoin(){
        WebActivity.start(this,"https://web.example/h5/index.html#/goldRecord");

    }
}
