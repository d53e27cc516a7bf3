/*
 * Shows a floating confirm dialog with one line of text and two image buttons, and reports which
 * button was tapped through a ConfirmClickListener. The text goes in through the argument bundle
 * built by newInstance, is read back in onCreate and is put on the view in onViewCreated. The two
 * cancel flags are kept in fields and reach the Dialog only in onStart, so their setters take
 * effect only if called before the dialog starts. Either button calls the listener, when one is
 * set, and then dismisses the dialog.
 */
package com.netease.nim.uikit.business.session.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.commutils.Preconditions;
import com.fendara.commutils.ViewUtils;
import com.netease.nim.uikit.R;

public class WxConfirmDialog extends DialogFragment implements View.OnClickListener {

    protected static final String EXTRA_CONTENT = "EXTRA_CONTENT";

    private String content;
    private ConfirmClickListener listener;

    private boolean cancelable = true;

    private boolean canceledTouchOutside = true;

    private TextView tvDesc;
    private ImageView ivCancel, ivSure;

    public static WxConfirmDialog newInstance(String title) {
        // Checks that the description is not empty before any fragment is built.
        Preconditions.checkStringNotEmpty(title, "描述信息为空");
        WxConfirmDialog dialog = new WxConfirmDialog();
        Bundle bundle = new Bundle();
        // Keeping the text in the arguments lets a fragment recreated by the system read it again
        // in onCreate.
        bundle.putString(EXTRA_CONTENT, title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wx_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvDesc = view.findViewById(R.id.tv_desc);
        ivCancel = view.findViewById(R.id.iv_cancel);
        ivSure = view.findViewById(R.id.iv_sure);

        ivCancel.setOnClickListener(this);
        ivSure.setOnClickListener(this);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating);
        // The "" default covers a bundle without the key; getArguments() is null if the dialog was
        // made with the plain constructor instead of newInstance.
        content = getArguments().getString(EXTRA_CONTENT, "");
    }

    private void initView() {
        ViewUtils.setText(tvDesc, content);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both flags are pushed to the Dialog here because the setters below only store them.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
    }

    public void setConfirmClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not call super, so only the Dialog gets this value, in onStart, and the fragment's own
     * cancelable flag stays at its default.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledTouchOutside) {
        this.canceledTouchOutside = canceledTouchOutside;
    }

    public interface ConfirmClickListener {
        void onPositive();

        void onNegative();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            if (listener != null) {
                listener.onNegative();
            }
            // Dismisses even when no listener is set; allowing state loss avoids an exception if
            // the state was already saved.
            dismissAllowingStateLoss();
        } else if (id == R.id.iv_sure) {
            if (listener != null) {
                listener.onPositive();
            }
            dismissAllowingStateLoss();
        }
    }
}
