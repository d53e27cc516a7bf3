/*
 * Confirmation dialog shown before a red packet is sent. It states the coin amount and the
 * recipient and warns that the coins are deducted and the send can't be undone. newInstance stores
 * the amount, recipient and callback in fields, not in fragment arguments. initViewEvent builds
 * the message with the amount and recipient highlighted. Cancel only dismisses the dialog. Sure
 * calls CallBack.sure, if one is set, before dismissing.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class RedPacketTipDialog extends AppDialog {
    private String diamond;
    private String number;
    TextView tv_content;
    private RedPacketTipDialog.CallBack listener;

    public static RedPacketTipDialog newInstance(String diamond, String number, RedPacketTipDialog.CallBack listener) {
        RedPacketTipDialog tipDialog = new RedPacketTipDialog();
        tipDialog.setDiamond(diamond);
        tipDialog.setNumber(number);
        tipDialog.setListener(listener);
        return tipDialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_red_packet_send_tip, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tv_content = view.findViewById(R.id.tv_content);
    }

    @Override
    protected void initViewAndData(ViewGroup view) {
        super.initViewAndData(view);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // The message is built in steps so each prefix length gives a span boundary.
        String text1 = "您确认要消耗" + diamond + "金币";
        String text2 = text1 + "，给用户";
        String text3 = text2 + number;
        String text4 = text3 + "发出红包吗？红包发出后金币将从你的账户扣除并且行为不可逆哦~";

        Spannable span = new SpannableStringBuilder(text4);
        // The first span starts at 4, after the four leading characters. With diamond "100", text1
        // is 11 characters long, so the span covers indices 4–11, the cost phrase with its amount.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3832")), 4, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs from the end of text2 to the end of text3, so it covers exactly the
        // number string.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3832")), text2.length(), text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(span);
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    public interface CallBack {
        void sure();
    }
}
