/*
 * Centered password prompt with cancel and commit buttons. The setters only store values. The
 * cancelable flags are applied to the Dialog in initWindow, and the button labels are applied in
 * initViewEvent, so the setters must be called before those hooks run. Either button first
 * notifies the optional DialogClickListener and then dismisses the dialog. The commit button also
 * passes along whatever text is in the password field.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ViewUtils;
import com.netease.nim.uikit.R;

public class PasswordDialog extends AppDialog implements View.OnClickListener {
    EditText etPwd;
    TextView tvCancel;
    TextView tvCommit;

    private DialogClickListener listener;
    private String cancelTxt, commitTxt;

    /**
     * Both flags default to true, so unless changed, back presses and taps outside close the
     * dialog.
     */
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;

    public static PasswordDialog newInstance() {
        return new PasswordDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_pwd, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppDialog_Floating);
    }

    @Override
    protected void initView(View view) {
        etPwd = view.findViewById(R.id.et_pwd);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit = view.findViewById(R.id.tv_commit);

        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    /**
     * The window is sized to 85% of the screen width, for example 1080 px gives 918 px, with
     * height wrapping its content and a transparent background.
     */
    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        Dialog dialog = getDialog();
        // The fields set by setCancelable and setCanceledOnTouchOutside only take effect here.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);

        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        params.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void setNegativeBtnText(String text) {
        this.cancelTxt = text;
    }

    public void setPositiveBtnText(String text) {
        this.commitTxt = text;
    }

    /**
     * Only records the flag and does not call super; the value reaches the Dialog in initWindow.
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

        // A null label keeps the text from the layout, so only labels that were actually set
        // replace it.
        if (cancelTxt != null) {
            ViewUtils.setText(tvCancel, cancelTxt);
        }

        if (commitTxt != null) {
            ViewUtils.setText(tvCommit, commitTxt);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onNegative();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_commit) {
            if (listener != null) {
                // Passes the field's text as a String, which is empty if nothing was typed; no
                // check is done here.
                listener.onPositive(etPwd.getText().toString());
            }
            // Dismisses whether or not a listener is set, allowing state loss so it works even
            // after the state has been saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * onNegative fires for the cancel button; onPositive fires for commit and receives the entered
     * password text.
     */
    public interface DialogClickListener {

        void onNegative();

        void onPositive(String txt);
    }
}
