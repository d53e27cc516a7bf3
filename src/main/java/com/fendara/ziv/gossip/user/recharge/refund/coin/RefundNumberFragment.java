/*
 * Shows the user's coin balance and turns a typed refund count into a money amount. On setup it
 * injects its task, takes the RefundViewModel scoped to the host activity, and runs the rate task.
 * Because the view model is activity-scoped, other screens of that activity see the same
 * RefundModel. Only a non-null rate result installs the input watcher. Each edit then writes the
 * chosen count, or null, into the shared RefundModel and posts MinorBindState(2) on RxBus so
 * listeners can re-check the form.
 */
package com.fendara.ziv.gossip.user.recharge.refund.coin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.user.recharge.refund.GetRefundRateTask;
import com.fendara.ziv.gossip.user.recharge.refund.RefundViewModel;
import com.fendara.ziv.gossip.user.recharge.refund.bind.MinorBindState;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRateModel;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

public class RefundNumberFragment extends AppFragment {

    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.et_coin_back_num)
    EditText etBackNum;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    /**
     * Filled by AppInject in initViewAndData, before the task is executed.
     */
    @Inject
    GetRefundRateTask numTask;

    private RefundViewModel drawBackViewModel;

    public static RefundNumberFragment newInstance() {
        return new RefundNumberFragment();
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
        drawBackViewModel = ViewModelProviders.of(getActivity()).get(RefundViewModel.class);
        // The rate result carries both the balance and the per-coin rate, and nothing on the
        // screen is filled until it arrives.
        numTask.execute(null, new DefObserver<RefundRateModel>(new CompositeDisposable()) {
            @Override
            public void onNext(RefundRateModel backBalanceModel) {
                if (backBalanceModel == null) {
                    return;
                }

                initView(backBalanceModel);
            }
        });
    }

    private void initView(final RefundRateModel backBalanceModel) {
        tvCoinNum.setText(String.valueOf(backBalanceModel.getDiamonds()));

        // The watcher closes over this rate result, so every later edit is checked against the
        // balance as loaded here.
        etBackNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared on every change so an old amount never sits next to new input;
                // afterTextChanged then writes the fresh value.
                tvMoneyCount.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = etBackNum.getText().toString().trim();
                if (TextUtils.isEmpty(numStr)) {
                    tvMoneyCount.setText("");
                    ((RefundModel) drawBackViewModel.getMinorModel().getValue()).setDiamonds(null);
                    RxBus.getInstance().post(new MinorBindState(2));
                    return;
                }
                long num = Long.parseLong(numStr);
                // Input above the balance is replaced by the balance itself, for example 800
                // against a balance of 500 becomes 500. setText fires this watcher again, and that
                // second pass computes the amount.
                if (num > backBalanceModel.getDiamonds()) {
                    etBackNum.setText(String.valueOf(backBalanceModel.getDiamonds()));
                    return;
                }
                // Count times rate, rounded half-up to two places: 123 coins at "0.1" gives 12.30,
                // which doubleValue then shows as 12.3.
                BigDecimal count = BigDecimal.valueOf(num).multiply(BigDecimal.valueOf(Double.parseDouble(backBalanceModel.getPer_cent()))).setScale(2, BigDecimal.ROUND_HALF_UP);
                double moneyCount = count.doubleValue();
                tvMoneyCount.setText(String.valueOf(moneyCount));
                ((RefundModel) drawBackViewModel.getMinorModel().getValue()).setDiamonds(String.valueOf(num));
                RxBus.getInstance().post(new MinorBindState(2));
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_refund_number;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter; the fragment works with the task and the view model directly.
        return null;
    }
}
