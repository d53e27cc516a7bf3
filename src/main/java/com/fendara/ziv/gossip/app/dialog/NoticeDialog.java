/*
 * Shows a floating notice with a description text and one OK button. newInstance rejects empty
 * content and stores it under EXTRA_CONTENT, and onCreate reads it back. The OK label, the
 * optional NoticeClickListener and the cancel flags live in plain fields. initWindow applies the
 * flags and initViewEvent writes the texts. Pressing OK calls onClose when a listener is set, then
 * dismisses.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.helper.ViewUtils;

public class NoticeDialog extends AppDialog {
    /**
     * Argument key shared with subclasses; LoginExceptionDialog's newInstance stores its content
     * under it too.
     */
    protected  static  final  String EXTRA_CONTENT = "EXTRA_CONTENT";
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_ok) TextView tvBtnOK;

    private String content;
    /**
     * Null keeps the button's layout text; any non-null value, even an empty one, replaces it.
     */
    private String OkTxt;
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;

    /**
     * Not saved in the arguments, so a dialog recreated by the system has no listener and OK only
     * dismisses.
     */
    private NoticeClickListener listener;

    public interface NoticeClickListener {
        void onClose();
    }

    public void setNoticeClickListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    public void setOKText(String text) {
        OkTxt = text;
    }

    public static NoticeDialog newInstance(String content) {
        Preconditions.checkStringNotEmpty(content, "描述信息为空");
        NoticeDialog dialog = new NoticeDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_notice, container, false);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppDialog_Floating);
        // A missing key yields an empty description rather than null.
        content = getArguments().getString(EXTRA_CONTENT, "");
    }

    @Override public void initWindow(Window window) {
        super.initWindow(window);
        // The flags are applied here, so setCancelable and setCanceledOnTouchOutside change the
        // Dialog only if called before initWindow runs.
        Dialog dialog = getDialog();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledTouchOutside) {
        this.canceledTouchOutside = canceledTouchOutside;
    }

    @Override protected void initViewEvent() {
        super.initViewEvent();
        ViewUtils.setText(tvDesc, content);
        if (OkTxt != null) {
            ViewUtils.setText(tvBtnOK, OkTxt);
        }
    }

    @OnClick(R.id.tv_ok) public void onViewClicked() {
        if (listener != null) {
            // onClose runs before dismissAllowingStateLoss, while the dialog is still showing.
            listener.onClose();
        }
        dismissAllowingStateLoss();
    }
}
