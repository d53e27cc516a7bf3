/*
 * Screen for the diamond refund, run as two steps in one content container: RefundBindFragment
 * first, then RefundNumberFragment placed over it. MinorBindState events from RxBus drive
 * validation: type 1 makes the presenter rebuild the bind request and type 2 recheck the amount.
 * The presenter answers through setEnableNext and setEnableCommit. Moving forward swaps the next
 * button for the commit button, back swaps them again, and commit asks the presenter to submit.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.user.recharge.refund.bind.MinorBindState;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindFragment;
import com.fendara.ziv.gossip.user.recharge.refund.coin.RefundNumberFragment;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 钻石退款。
 */
public class RefundActivity extends AppActivity<RefundContract.Presenter>
        implements RefundContract.View {


    /**
     * Filled by the app component in initViewAndData; initPresenter attaches this view to it and
     * returns it to the base activity.
     */
    @Inject
    RefundPresenter drawBackPresenter;


    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_drawback_history)
    TextView tvHistory;

    @BindView(R.id.tv_drawback_ruler)
    TextView tvRuler;

    /**
     * Holds the RxBus subscription so onDestroy can dispose it; created in initViewAndData.
     */
    private CompositeDisposable disposable;

    /**
     * Launches the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context ctx){
        Intent intent = new Intent(ctx, RefundActivity.class);
        ctx.startActivity(intent);
    }


    @Override
    protected RefundContract.Presenter initPresenter() {
        drawBackPresenter.attachView(this);
        return drawBackPresenter;
    }

    @Override
    protected void initViewAndData() {
        // Fills drawBackPresenter from the app component.
        AppInject.getAppComponent().inject(this);
        disposable = new CompositeDisposable();
        tvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Step one goes in without the extra back-stack arguments used in nextFragment;
        // onBackPressed uses the back stack count to tell which step is showing.
        FragmentHelper.replace(R.id.fl_content, RefundBindFragment.newInstance(),
                getSupportFragmentManager());
        //监听是否绑定成功
        Disposable sub = RxBus.getInstance().toObservable(MinorBindState.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MinorBindState>() {
                    // Runs on the main thread because of observeOn, so the presenter may touch
                    // views; type 1 rebuilds the bind request, type 2 rechecks the amount, any
                    // other type is ignored.
                    @Override
                    public void accept(MinorBindState state) throws Exception {
                        //绑定信息是否成功
                        if (state.getType() == 1) {
                            presenter.buildBindRequest();
                        } else if (state.getType() == 2) {
                            presenter.buildBindCoin();
                        }
                    }
                });
        // Collected so onDestroy can stop delivery once the screen is gone.
        disposable.add(sub);
    }


    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }


    /**
     * The presenter turns this button on or off through setEnableNext after each type 1 event.
     */
    @OnClick(R.id.tv_next)
    void onNext() {
        nextFragment();
    }

    @OnClick(R.id.tv_commit)
    void toCommit() {
        // The presenter returns without a request if the amount parses to 0 or less or no bind
        // request values were built.
        presenter.drawBack();
    }

    @OnClick(R.id.tv_drawback_history)
    void recordList() {
        RefundRecordActivity.start(this);
    }

    @OnClick(R.id.tv_drawback_ruler)
    void webRuler() {
        // Opens the refund agreement page in the in-app web screen.
        WebActivity.start(this, "退款协议", "https://pro.example/h" +
                "5/index.html#/refund");
    }


    @Override
    public void setEnableNext(boolean enable) {
        tvNext.setEnabled(enable);
    }

    @Override
    public void setEnableCommit(boolean enable) {
        tvCommit.setEnabled(enable);
    }

    @Override
    public void nextFragment() {
        // Swaps next for commit before showing step two; onBackPressed reverses the swap.
        tvNext.setVisibility(android.view.View.GONE);
        tvCommit.setVisibility(android.view.View.VISIBLE);
        // The true flag and empty Pair array go to FragmentHelper, and the back stack check in
        // onBackPressed depends on this step being stacked.
        FragmentHelper.replace(R.id.fl_content, RefundNumberFragment.newInstance(),
                getSupportFragmentManager(), true, new Pair[0]);
    }

    @Override
    public void onBackPressed() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // A count above 0 means step two is showing, so the buttons are restored to the step one
        // state before super handles the press; with 0 they are left as they are.
        if (backStackEntryCount > 0) {
            tvCommit.setVisibility(android.view.View.GONE);
            tvNext.setVisibility(android.view.View.VISIBLE);
        }
        super.onBackPressed();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_recharge_refund;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so no MinorBindState reaches this screen's presenter after
        // destroy.
        disposable.dispose();
    }
}
