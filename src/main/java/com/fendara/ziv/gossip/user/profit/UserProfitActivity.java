/*
 * Shows the user's earnings screen: a money figure and a two-column grid of tiles that open the
 * bill, withdraw, exchange and red-packet screens. The activity injects its presenter in
 * initViewAndData and attaches itself in initPresenter; the presenter then pushes CurrencyModel
 * results into updateCurrency and updateFun. Each tile's data item is a drawable resource id that
 * serves both as its image and as the key of the click switch, so which tiles appear is decided
 * only by the ids updateFun puts in the list.
 */
package com.fendara.ziv.gossip.user.profit;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.profit.bill.BillActivity;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangeActivity;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingActivity;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserProfitActivity extends AppActivity<UserProfitContract.Presenter> implements UserProfitContract.View {

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserProfitActivity.class);
        context.startActivity(starter);
    }

    @Inject
    UserProfitPresenter presenter;

    @BindView(R.id.tv_money)        TextView          tv_money;
    @BindView(R.id.recycler)        RecyclerView      recycler;

    private ThisPageAdapter    adapter;
    private Integer[]          itemRes = { R.mipmap.ic_profit_bill_manage, R.mipmap.ic_profit_cash, R.mipmap.ic_profit_exchange, R.mipmap.ic_profit_red_packet };

    @Override
    protected void initViewAndData() {

        // initPresenter dereferences presenter, so this injection must have run before the
        // presenter is requested.
        AppInject.getAppComponent()
                 .inject(this);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapter = new ThisPageAdapter();
        recycler.setAdapter(adapter);

    }

    @Override
    protected UserProfitContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_profit;
    }

    @OnClick(R.id.iv_toolbar_back)
    void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.v_manager)
    void clickSetting() {
        EarningsSettingActivity.start(this);
    }

    @Override
    public void updateCurrency(CurrencyModel model) {
        ViewUtils.setText(tv_money, model.getMoney());
    }

    @Override
    public void updateFun(CurrencyModel model) {
        // The bill tile is always first; the other three are added only when their flag equals 1,
        // in a fixed order. For example, withdrawal 1, exchange 0 and send 1 give bill, cash and
        // red packet: three tiles.
        List<Integer> list = new ArrayList<>();

        list.add(R.mipmap.ic_profit_bill_manage);
        if (model.getWithdrawal_open() == 1){
            list.add(R.mipmap.ic_profit_cash);
        }
        if (model.getExchange_open() == 1){
            list.add(R.mipmap.ic_profit_exchange);
        }
        if (model.getSend_open() == 1){
            list.add(R.mipmap.ic_profit_red_packet);
        }
        Logger.e("updateFun" + list.size());
        // Replaces the adapter's whole list, so tiles from an earlier call do not linger.
        adapter.setNewData(list);
    }

    class ThisPageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ThisPageAdapter() {
            super(R.layout.item_user_profit_fun);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {

            ((ImageView) helper.getView(R.id.image)).setImageResource(item);

            helper.itemView.setOnClickListener(v -> {
                // The drawable id doubles as the action key; an id outside these four cases does
                // nothing on click.
                switch (item) {

                    case R.mipmap.ic_profit_bill_manage:

                        BillActivity.start(UserProfitActivity.this);
                        break;
                    case R.mipmap.ic_profit_cash:

                        WithdrawActivity.start(UserProfitActivity.this);
                        break;
                    case R.mipmap.ic_profit_exchange:

                        CoinExchangeActivity.start(UserProfitActivity.this);
                        break;
                    case R.mipmap.ic_profit_red_packet:

                        RedPacketActivity.start(UserProfitActivity.this, null, false);
                        break;
                }
            });
        }
    }

}
