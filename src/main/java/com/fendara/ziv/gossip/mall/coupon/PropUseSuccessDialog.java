/*
 * Confirmation dialog shown after a prop has been used. It inflates its fixed layout, and its only
 * action, the v_use button, closes it.
 */
package com.fendara.ziv.gossip.mall.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class PropUseSuccessDialog extends AppDialog {

    public static PropUseSuccessDialog newInstance(){
        PropUseSuccessDialog dialog = new PropUseSuccessDialog();
        return dialog;
    }

    private int layoutRes = R.layout.dialog_mall_prop_use_success;

     @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(layoutRes, container, false);
    }

    @OnClick(R.id.v_use)
    void onClickUse() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

}
