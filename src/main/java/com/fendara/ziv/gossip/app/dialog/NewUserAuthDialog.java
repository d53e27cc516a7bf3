/*
 * Shows a floating two-button dialog in which the cancel view just dismisses and the commit view
 * opens a WebActivity at a fixed web page, then dismisses. The setters only store the cancelable
 * and touch-outside flags in fields, both defaulting to true. onStart applies them to the Dialog,
 * so a change made after onStart takes effect only at the next onStart. Clicks on both views go
 * through one onClick that switches on the view id.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;

public class NewUserAuthDialog extends DialogFragment implements View.OnClickListener {
    private View tvCancel;
    private View tvCommit;
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;

    public static NewUserAuthDialog newInstance() {
        return new NewUserAuthDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_new_user_auth, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit = view.findViewById(R.id.tv_commit);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        initView();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, which runs before the Dialog is created, so the
        // AppDialog_Floating theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppDialog_Floating);
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
    }

    /**
     * Overrides DialogFragment.setCancelable without calling super, so the flag reaches the Dialog
     * only through onStart.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledTouchOutside) {
        this.canceledTouchOutside = canceledTouchOutside;
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                // The activity is started first, then the dialog closes with
                // dismissAllowingStateLoss, which does not throw if the state was already saved.
                WebActivity.start(getContext(), "https://pro.app-host.example/h5/index.html#/newUser");
                dismissAllowingStateLoss();
                break;
            default:
        }
    }
}
