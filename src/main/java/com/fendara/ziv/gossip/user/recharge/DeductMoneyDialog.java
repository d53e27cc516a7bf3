/*
 * Confirmation dialog that shows a discount amount before a payment and reports the user's choice
 * through ConfirmListener. newInstance stores the amount and listener in fields, initViewEvent
 * writes the amount into tv_content, and each of the two buttons calls the matching listener
 * method and then closes the dialog.
 */
package com.fendara.ziv.gossip.user.recharge;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class DeductMoneyDialog extends AppDialog {

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Held only in this field, so a dialog made with the no-arg constructor and never given
     * setMoney shows 0.0.
     */
    private double money;

    private ConfirmListener listener;

    public DeductMoneyDialog() {
    }

    /**
     * The way to build it; the public constructor is only for fragment recreation. money and
     * listener are set before the dialog is shown.
     */
    public static DeductMoneyDialog newInstance(double money, ConfirmListener listener) {
        DeductMoneyDialog deductMoneyDialog = new DeductMoneyDialog();
        deductMoneyDialog.setMoney(money);
        deductMoneyDialog.setListener(listener);
        return deductMoneyDialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_deduct_money, container, false);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // Appends money in Java's default double text, so 5 shows as 5.0 and 2.5 as 2.5.
        // tv_content must already be bound when this runs.
        tv_content.setText("本次支付将优惠" + money + "元");
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The listener is called before the dismissal. It is null when the dialog was built without
     * newInstance or setListener, hence the checks. dismissAllowingStateLoss lets the dismissal go
     * through even after the host has saved its state.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (listener != null) {
                    listener.onPositive();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onNegative();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }
}
