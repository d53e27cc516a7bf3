/*
 * Confirmation dialog with a description and two buttons; it reports the choice to an optional
 * ConfirmClickListener and then dismisses itself. newInstance puts the required text in the
 * arguments, which onCreate reads back. Button labels, the listener and the cancel flags are plain
 * fields that are applied later in the lifecycle. Labels are applied in initViewEvent and cancel
 * flags in initWindow during onStart, so their setters must be called before those points.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.ViewUtils;

public class ConfirmDialog extends AppDialog {

    /**
     * Arguments key for the description; keeping it in the arguments lets it survive fragment
     * recreation.
     */
    protected static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    private boolean cancelable = true;// 是否点击返回健消失
    private boolean canceledTouchOutside = true;//是否点击外部消失
    private String content;

    private ConfirmClickListener listener;

    private String cancelTxt;// 向后按钮文字
    private String commitTxt; // 向前按钮文字

    public interface ConfirmClickListener {
        void onPositive();

        void onNegative();
    }

    public static ConfirmDialog newInstance(String desc) {
        // A null or empty description is rejected by Preconditions.checkStringNotEmpty before the
        // dialog is built.
        Preconditions.checkStringNotEmpty(desc, "描述信息为空");
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT, desc);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_confirm, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the AppDialog style set in super.onCreate with the floating variant.
        setStyle(STYLE_NORMAL, R.style.AppDialog_Floating);
        Bundle argus = getArguments();
        // Falls back to an empty string if the key is missing; getArguments() must be non-null,
        // which newInstance ensures.
        content = argus.getString(EXTRA_CONTENT, "");
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        Dialog dialog = getDialog();
        dialog.setCancelable(cancelable);//用户点击返回是否消失
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);//点击外部是否消失
    }

    public void setConfirmClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setNegativeBtnText(String text) {
        this.cancelTxt = text;
    }

    public void setPositiveBtnText(String text) {
        this.commitTxt = text;
    }

    /**
     * Only stores the flag and does not call DialogFragment's version; the flag reaches the Dialog
     * in initWindow.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledTouchOutside) {
        this.canceledTouchOutside = canceledTouchOutside;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        //设置 描述 文字
        ViewUtils.setText(tvDesc, content);
        // Null labels leave the text from the layout in place.
        if (cancelTxt != null)
            ViewUtils.setText(tvCancel, cancelTxt);
        if (commitTxt != null)
            ViewUtils.setText(tvCommit, commitTxt);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the listener runs before the dismiss, and the dialog is
        // dismissed even when there is no listener.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null)
                    listener.onNegative();
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                if (listener != null)
                    listener.onPositive();
                dismissAllowingStateLoss();
                break;
        }
    }
}
