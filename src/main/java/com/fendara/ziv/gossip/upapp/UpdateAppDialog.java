/*
 * Dialog that lists the update notes from an AppVersionModel and asks whether to update.
 * newInstance must be used, so that appConfig is set before initViewAndData reads it. The listener
 * gets onOK on commit, and onCancel only for forced updates. The window is centered and full
 * width, and back presses and outside touches do not close it.
 */
package com.fendara.ziv.gossip.upapp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class UpdateAppDialog extends AppDialog {
    public interface OnClickUpdateDialogListener {
        void onCancel(UpdateAppDialog dialog);
        void onOK();
    }

    public static UpdateAppDialog newInstance(AppVersionModel config){
        UpdateAppDialog updateDialog = new UpdateAppDialog();
        // initViewAndData dereferences appConfig, so creating the dialog with the bare constructor
        // would fail there.
        updateDialog.appConfig = config;
        return updateDialog;
    }

    @BindView(R.id.tv_cancel)
    View tv_cancel;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;

    private AppVersionModel appConfig;
    private OnClickUpdateDialogListener onClickListener;

    @Override
    protected ViewGroup setContentView(
            LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_update_app, parent, false);
    }

    @Override
    protected void initViewAndData(ViewGroup view) {
        // Notes are split on semicolons, one centered row each, so "Fix login;Faster load" gives
        // two rows. A null update_text throws here.
        String[] descs = appConfig.getUpDesc().split("\\;");
        for(int i =0; i<descs.length ; i++){
            llDesc.addView(createDescView(descs[i]));
        }

        // A forced update leaves only the commit button.
        if(appConfig.getStatus() == AppVersionModel.STATUS_FORCE_UPDATE){
            tv_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void setOnClickUpdateDialogListener(OnClickUpdateDialogListener listener) {
        this.onClickListener = listener;
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClicked() {
        // For a forced update, cancel does not dismiss and the listener decides what happens.
        // Otherwise the dialog just closes without notifying the listener.
        if(appConfig.getStatus() == AppVersionModel.STATUS_FORCE_UPDATE){
            if (onClickListener != null) onClickListener.onCancel(this);
        }else{
            // dismissAllowingStateLoss avoids an IllegalStateException when the click lands after
            // the host's state was saved.
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_commit)
    void onCommitClicked() {
        // The listener runs before the dismiss.
        if (onClickListener != null) onClickListener.onOK();
        dismissAllowingStateLoss();
    }


    private TextView createDescView(String desc){
        TextView textView = new TextView(getContext());
        // The value is in sp, the TextView default unit.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
        textView.setText(desc);
        return textView;
    }

}
