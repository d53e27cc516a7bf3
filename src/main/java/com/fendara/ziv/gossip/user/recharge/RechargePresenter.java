/*
 * Loads the recharge package list and the user's balances, and runs a payment for a chosen
 * package. toRecharge shows a bottom sheet of payment choices. Each choice asks the repository for
 * an order and, when the order carries a positive deduction, first shows DeductMoneyDialog. It
 * then starts WXHelper.pay or the Alipay PayTask. Each Rx subscription is handed to
 * getDisposable(), either directly or through DefObserver, and results reach the screen through
 * mView.
 */
package com.fendara.ziv.gossip.user.recharge;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.ali.bean.PayResult;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.RechargeModel;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.play.wxapi.WXHelper;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class RechargePresenter extends AppPresenter<RechargeContract.View> implements RechargeContract.Presenter {
    /**
     * These are the only resultStatus values that pass the filter in aliPay. Any other value
     * produces no emission.
     */
    public static final String ALI_PAY_OK = "9000";
    public static final String ALI_PAY_UN_KONW = "8000";
    private CommRepository repository;
    private GetCurrencyTask currencyTask;

    private WXHelper wxHelper;

    @Inject
    public RechargePresenter(CommRepository repository, GetCurrencyTask currencyTask, WXHelper wxHelper) {
        this.repository = repository;
        this.currencyTask = currencyTask;
        this.wxHelper = wxHelper;
    }

    /**
     * The package list is requested only from init, while balances reload on every onStart call,
     * so they refresh each time that hook runs.
     */
    @Override
    protected void init() {
        super.init();
        initRechargeList();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateCurrency();
    }

    private void updateCurrency() {
        // null is passed as the task parameter. The observer is tied to getDisposable() and
        // forwards each CurrencyModel to the view.
        currencyTask.execute(null, new DefObserver<CurrencyModel>(getDisposable()) {
            @Override
            public void onNext(CurrencyModel currencyModel) {
                mView.setCurrency(currencyModel);
            }
        });
    }


    private void initRechargeList() {
        // youth mode blocks recharging
        if (AppInject.getAppComponent().getAppViewModel().getSelfUserData().getY_mode() == 1){
            // Shows a notice and returns before any list request, so the grid stays empty for such
            // a user while balances still load.
            NoticeDialog dialog  = NoticeDialog.newInstance("为落实未成年人保护，您当前不可充值");
            mView.showDialog(dialog);
            return;
        }
        // Each emitted list replaces the adapter data through onRechargeItemData. Errors go to
        // handleException.
        Disposable subscribe = repository.rechargeList()
                .subscribe(rechargeModels ->
                        mView.onRechargeItemData(rechargeModels),
                        throwable ->
                                handleException(throwable));
        getDisposable().add(subscribe);
    }

    private void payForWx(RechargeModel rechargeModel) {
        // Skips the request when DoubleUtils.isFastDoubleClick() returns true, so a repeated tap
        // does not start a second wxPay request.
        if (DoubleUtils.isFastDoubleClick()) return;
        Disposable subscribe = repository.wxPay(rechargeModel.getId() + "")
                .subscribe(weiXinPay -> {
                    // A deduction above zero, for example 5.0, is first shown in
                    // DeductMoneyDialog, and payment starts only from onPositive. A deduction of
                    // zero or less pays at once.
                    if (weiXinPay.getDeduct_money() > 0) {
                        DeductMoneyDialog dialog = DeductMoneyDialog.newInstance(weiXinPay.getDeduct_money(), new DeductMoneyDialog.ConfirmListener() {
                            @Override
                            public void onPositive() {
                                wxHelper.pay(weiXinPay);
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                        mView.showDialog(dialog);
                    } else {
                        wxHelper.pay(weiXinPay);
                    }

                }, throwable -> handleException(throwable));
        getDisposable().add(subscribe);
    }

    private void payForAli(RechargeModel rechargeModel) {
        if (DoubleUtils.isFastDoubleClick()) return;
        Disposable subscribe = repository.aliPay(rechargeModel.getId() + "")
                .subscribe(aliPayModel -> {
                    // deduct_money arrives as text. A null or empty value pays at once, "3.5"
                    // parses to 3.5 and goes through the dialog, and "0" pays at once. A string
                    // that Double.valueOf cannot parse throws inside this consumer, and RxJava
                    // routes that to the error consumer and handleException.
                    String deduct_money = aliPayModel.getDeduct_money();
                    if (TextUtils.isEmpty(deduct_money)) {
                        aliPay(aliPayModel.getPayData());
                        return;
                    }
                    double moneyDouble = Double.valueOf(deduct_money);
                    if (moneyDouble > 0) {
                        DeductMoneyDialog dialog = DeductMoneyDialog.newInstance(moneyDouble, new DeductMoneyDialog.ConfirmListener() {
                            @Override
                            public void onPositive() {
                                aliPay(aliPayModel.getPayData());
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                        mView.showDialog(dialog);
                    } else {
                        aliPay(aliPayModel.getPayData());
                    }
                }, throwable -> handleException(throwable));
        getDisposable().add(subscribe);
    }

    private void aliPay(String payStr) {
        Disposable subscribe = Observable.just(payStr)
                .map(payData -> {
                    // PayTask is built on the screen's activity, and payV2 returns the outcome as
                    // a map of strings.
                    PayTask alipay = new PayTask(mView.getActivity());
                    Map<String, String> result = alipay.payV2(payData, true);

                    // Copies the three recognised keys into PayResult. Other keys are ignored, and
                    // a key that is absent leaves its field unset.
                    Set<String> keys = result.keySet();
                    PayResult pay = new PayResult();
                    for (String key : keys) {
                        switch (key) {
                            case "resultStatus":
                                pay.setCode(result.get(key));
                                break;
                            case "result":
                                pay.setResult(result.get(key));
                                break;
                            case "memo":
                                pay.setMemo(result.get(key));
                                break;

                        }
                    }
                    return pay;
                }).filter(payResult -> {
                    return payResult.getCode().equals(ALI_PAY_OK)
                            || payResult.getCode().equals(ALI_PAY_UN_KONW);
                })
                .flatMap(payResult -> Observable.just(payResult))
                .compose(RxHelper.io_main())
                .subscribe(pay -> {
                });
        getDisposable().add(subscribe);
    }

    @Override
    public void toRecharge(RechargeModel rechargeModel) {
        // Builds a new chooser on each call, which setDialogWidth turns into a full-width sheet at
        // the bottom of the screen.
        View inflate = View.inflate(mView.getContext(), R.layout.dialog_recharge, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvAli = inflate.findViewById(R.id.tv_ali);
        TextView tvWeixin = inflate.findViewById(R.id.tv_weixin);

        Dialog dialog = new Dialog(mView.getContext(), R.style.AppDialog);
        removeChildFromParent(inflate);
        dialog.setContentView(inflate);
        setDialogWidth(dialog);
        dialog.show();

        // Listeners are attached after show(), and clicks arrive later on the same thread. Each
        // pay option starts its request and then closes the chooser.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvAli.setOnClickListener(v -> {
            payForAli(rechargeModel);
            dialog.dismiss();
        });
        tvWeixin.setOnClickListener(v -> {
            payForWx(rechargeModel);
            dialog.dismiss();
        });


    }

    /**
     * setContentView throws when a view already has a parent, so the view is first removed from
     * any ViewGroup parent. A parent of any other type is left as it is.
     */
    public void removeChildFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
        }
    }

    /**
     * Makes the window as wide as the screen, sets its height to -2 (WRAP_CONTENT) and anchors it
     * at the bottom. A tap outside the window cancels it.
     */
    public void setDialogWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DisplayUtil.getScreenWidth(mView.getContext());
        lp.width = width;
        lp.height = -2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

    }
}
