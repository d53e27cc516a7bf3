/*
 * Shows a fixed coupon description as a bottom sheet that fills the screen width and is only as
 * tall as its content. The one interaction is the close view, and clicking it dismisses the
 * dialog.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

/**
 * describe: 优惠券说明
 */
public class CouponDesDialog extends AppDialog {
    public static CouponDesDialog newInstance() {
        return new CouponDesDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_play_coupon_des, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Wired up by CouponDesDialog_ViewBinding. dismissAllowingStateLoss lets the close go through
     * even after the host has saved its state.
     */
    @OnClick(R.id.close)
    void onClickClose() {
        dismissAllowingStateLoss();
    }


}
