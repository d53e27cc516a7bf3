/*
 * Confirmation dialog with cancel and OK buttons. The cancelable flags are stored in fields and
 * applied to the real Dialog only in initWindow, which also sizes the window to 80% of the screen
 * width and centres it. A click on either button calls the matching DialogClickListener method, if
 * one is set, then dismisses the dialog.
 */
package com.fendara.ziv.gossip.home.young;

import android.app.Dialog;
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

import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class YongModeDialog extends AppDialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOK;

    private DialogClickListener listener;
    /**
     * Both default to true and are read only in initWindow, so they must be set before the window
     * is initialised to take effect.
     */
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;

    public static YongModeDialog newInstance() {
        YongModeDialog dialog = new YongModeDialog();
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_yong_mode, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the floating theme is in place before the dialog is built; style 0
        // keeps the normal frame.
        setStyle(0, R.style.AppDialog_Floating);
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);

        Dialog dialog = getDialog();
        // getDialog() is used without a null check, so initWindow relies on the dialog already
        // existing.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);

        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置外部透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // 设置内容宽度的 80%
        lp.width = (int) (0.8f * DisplayUtil.getScreenWidth(getContext()));
        // 高度包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置居中
        lp.gravity = Gravity.CENTER;

        // Changes to lp do not apply until the attributes are set back on the window.
        window.setAttributes(lp);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledTouchOutside = canceledOnTouchOutside;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onNegative();
                }
                // The listener runs before dismissal; dismissAllowingStateLoss also works after
                // the host has saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onPositive();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Callbacks for the two buttons; onPositive is for OK and onNegative for cancel.
     */
    public interface DialogClickListener {
        void onPositive();

        void onNegative();
    }

}
