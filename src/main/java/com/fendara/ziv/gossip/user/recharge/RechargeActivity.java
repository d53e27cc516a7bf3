/*
 * Screen that lists recharge packages in a three-column grid and shows the user's two balances. A
 * tap on a package goes to the injected RechargePresenter's toRecharge, and the presenter pushes
 * data back through setCurrency and onRechargeItemData. Clicks on the back, refund and agreement
 * views go back, open RefundActivity or show the agreement page.
 */
package com.fendara.ziv.gossip.user.recharge;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.RechargeModel;
import com.fendara.ziv.gossip.user.recharge.refund.RefundActivity;
import com.fendara.ziv.gossip.widget.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class RechargeActivity extends AppActivity<RechargeContract.Presenter> implements RechargeContract.View {

    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;

    @BindView(R.id.tv_silver_num)
    TextView tv_silver_num;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private RechargeAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Inject
    RechargePresenter presenter;

    @Override
    protected void initViewAndData() {
        // Assigns presenter through the app component. initPresenter calls attachView on that
        // field, so it needs this injection to have run before it.
        AppInject.getAppComponent().inject(this);

        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.addItemDecoration(
                new GridSpacingItemDecoration(3, DisplayUtil.dp2px(10), true,false,0));
        adapter = new RechargeAdapter();
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener's adapter parameter is untyped, so the row at position is cast back to
            // RechargeModel before it is handed to the presenter.
            RechargeModel rechargeModel = (RechargeModel) adapter.getData().get(position);
            presenter.toRecharge(rechargeModel);
        });
    }

    @Override
    protected RechargeContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_activity_recharge;
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_refund)
    void onClickRefund() {
        RefundActivity.start(this);
    }

    @OnClick(R.id.tv_agreement)
    void onClickAgree() {
        // Opens the recharge service agreement in WebActivity, using the given title text and a
        // fixed page address.
        WebActivity.start(this,"充值服务协议",
                "https://app.example/h5/index.html#/" +
                        "recharge");
    }

    @Override
    public void setCurrency(CurrencyModel currency) {
        // tv_gold_num shows getDiamonds() and tv_silver_num shows getGold(), the same pairing that
        // RechargeAdapter uses for each item.
        ViewUtils.setText(tv_gold_num, currency.getDiamonds());
        ViewUtils.setText(tv_silver_num, currency.getGold());
    }

    @Override
    public void onRechargeItemData(List<RechargeModel> models) {
        // setNewData replaces the whole list rather than appending to it.
        adapter.setNewData(models);
    }
}
