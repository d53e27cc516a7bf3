/*
 * DialogFragment base with the AppDialog theme and split setup hooks: onCreate passes the
 * arguments to initParams, onViewCreated calls initViewAndData and then initViewEvent, and onStart
 * applies window settings through initDialog. Cancel flags are kept in fields, default true, and
 * only reach the dialog in initDialog.
 */
package com.fendara.appcomm.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fendara.appcomm.R;
import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.ToastHelper;

public abstract class BaseDialog extends DialogFragment {
    public Context mContext;
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;
    private static final float WIDTH_PERCENT = 0.8f;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog);
        initParams(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData(view);
        initViewEvent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // initDialog runs on each onStart, so flag changes made while the dialog is hidden are
        // applied when it starts again.
        initDialog(dialog);
    }

    public abstract void initParams(Bundle arguments);

    public abstract void initViewAndData(View view);

    public abstract void initViewEvent();


    public void initDialog(Dialog dialog) {

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);

        Window dialogWindow = dialog.getWindow();
        int width;
        // Example: a 1080-pixel-wide screen gives 1080 × 0.8 = 864.0, cast to a width of 864,
        // while the height wraps the content.
        width = (int) (DisplayUtil.getScreenWidth(dialogWindow.getContext()) * WIDTH_PERCENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // super is not called, so the value is only stored and reaches the dialog in initDialog.
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledTouchOutside = canceledOnTouchOutside;
    }

    public void showDialog(Fragment fragment) {
        // The child fragment manager ties the dialog to the host fragment rather than its
        // activity; no tag is given.
        this.show(fragment.getChildFragmentManager(), null);
    }

    public void showDialog(AppCompatActivity appCompatActivity) {
        this.show(appCompatActivity.getSupportFragmentManager(), null);
    }

    public void onError(String msg) {
        ToastHelper.showMessage(msg);
    }

}
