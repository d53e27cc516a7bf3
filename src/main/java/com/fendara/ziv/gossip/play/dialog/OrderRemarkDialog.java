/*
 * Edits the free-text remark for an order in a bottom sheet. newInstance stores the previous
 * remark and the CallBack. initViewEvent attaches a character counter to the input and then fills
 * the input with that remark. Confirming sends the trimmed text to CallBack.updateRemark, while
 * cancelling only dismisses, so the caller's remark changes only on confirm.
 */
package com.fendara.ziv.gossip.play.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.helper.ViewUtils;

/**
 * describe: 陪玩下单备注
 */
public class OrderRemarkDialog extends AppDialog {
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_num_tip)
    TextView tv_num_tip;

    private String remark;

    private CallBack callBack;

    public static OrderRemarkDialog newInstance(String remark, CallBack callBack) {
        OrderRemarkDialog fragment = new OrderRemarkDialog();
        fragment.setRemark(remark);
        fragment.setCallBack(callBack);
        return fragment;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_play_place_order_remark, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViewEvent() {
        // The watcher is attached before the stored remark is written in, so that text change also
        // refreshes the counter and the tip matches the prefilled text.
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 50; for example, 12 characters
                // display as "12/50". In this class the 50 appears only in the label text.
                int length = s.length();
                tv_num_tip.setText(length + "/50");
            }
        });

        ViewUtils.setText(et_remark, remark);
    }

    @OnClick(R.id.cancel)
    void clickCancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.sure)
    void clickSure() {
        // Surrounding whitespace is dropped, so "  late  " is sent as "late" and whitespace-only
        // input is sent as an empty string. The dialog closes even when no callback is set.
        String contentStr = et_remark.getText().toString().trim();
        if (callBack != null) callBack.updateRemark(contentStr);
        dismissAllowingStateLoss();
    }

    public interface CallBack {
        void updateRemark(String remark);
    }
}
