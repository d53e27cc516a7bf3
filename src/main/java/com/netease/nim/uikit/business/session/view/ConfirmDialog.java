/*
 * Shows a two-button confirm dialog around a required description, with optional replacement
 * labels for both buttons. The description goes through the fragment arguments (newInstance writes
 * it, onCreate reads it), while the labels, the listener and the cancel flags are plain fields.
 * The labels are read once in onViewCreated and the cancel flags in onStart, so all setters need
 * to run before the dialog is shown. Either button notifies the listener, if there is one, and
 * dismisses the dialog.
 */
package com.netease.nim.uikit.business.session.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.commutils.Preconditions;
import com.fendara.commutils.ViewUtils;
import com.netease.nim.uikit.R;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    protected static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    private TextView tvDesc;
    private TextView tvCommit;
    private TextView tvCancel;
    private String content;
    private String commitTxt;
    private String cancelTxt;
    private ConfirmClickListener listener;
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;

    /**
     * The content is checked by Preconditions.checkStringNotEmpty, then saved under EXTRA_CONTENT
     * so a recreated fragment can restore it.
     */
    public static ConfirmDialog newInstance(@NonNull String content) {
        Preconditions.checkStringNotEmpty(content, "\u63cf\u8ff0\u4fe1\u606f\u4e3a\u7a7a");

        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvDesc = view.findViewById(R.id.tv_desc);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit = view.findViewById(R.id.tv_commit);

        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating);
        content = getArguments().getString(EXTRA_CONTENT, "");
    }

    /**
     * A null label leaves the text from dialog_confirm in place. A label set after the view exists
     * is never shown, because this runs only once.
     */
    private void initView() {
        ViewUtils.setText(tvDesc, content);
        if (null != cancelTxt) {
            ViewUtils.setText(tvCancel, cancelTxt);
        }
        if (null != commitTxt) {
            ViewUtils.setText(tvCommit, commitTxt);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike ChoiceDialog, this leaves the window attributes unchanged, so size and position
        // come from the AppDialog_Floating style.
        Dialog dialog = getDialog();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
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
     * Replaces DialogFragment.setCancelable without calling super, so the flag takes effect only
     * when onStart passes it to the Dialog.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }


    public void setCanceledOnTouchOutside(boolean canceledTouchOutside) {
        this.canceledTouchOutside = canceledTouchOutside;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel maps to onNegative and commit maps to onPositive. The dialog closes in both
        // cases, even without a listener.
        if (id == R.id.tv_cancel) {
            if (null != listener) {
                listener.onNegative();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_commit) {
            if (null != listener) {
                listener.onPositive();
            }
            dismissAllowingStateLoss();
        }
    }

    public interface ConfirmClickListener {
        void onNegative();

        void onPositive();
    }
}
