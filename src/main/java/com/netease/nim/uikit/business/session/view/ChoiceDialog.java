/*
 * Shows a centred dialog with a description, two choice rows and a cancel row, and reports which
 * row was tapped. The description travels in the fragment arguments: newInstance stores it,
 * onCreate reads it back, and onViewCreated puts it on screen after the layout is inflated. The
 * listener and both cancel flags live only in fields and must be set before onStart, which applies
 * the flags and sizes the window. Each tap reports to the listener when one is set and then
 * dismisses the dialog.
 */
package com.netease.nim.uikit.business.session.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendara.commutils.DisplayUtil;
import com.fendara.commutils.Preconditions;
import com.fendara.commutils.ViewUtils;
import com.netease.nim.uikit.R;

public class ChoiceDialog extends DialogFragment implements View.OnClickListener {
    protected static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    private TextView tvDesc;
    private TextView tvChoiceItem1;
    private TextView tvChoiceItem2;
    private TextView tvCancel;
    private String content;
    private OnItemClickListener listener;
    private boolean cancelable = true;
    private boolean canceledTouchOutside = true;

    /**
     * The content is passed to Preconditions.checkStringNotEmpty before the dialog is built. It is
     * stored under EXTRA_CONTENT so it survives the fragment being recreated.
     */
    public static ChoiceDialog newInstance(@NonNull String content) {
        Preconditions.checkStringNotEmpty(content, "\u63cf\u8ff0\u4fe1\u606f\u4e3a\u7a7a");

        ChoiceDialog dialog = new ChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvDesc = view.findViewById(R.id.tv_desc);
        tvChoiceItem1 = view.findViewById(R.id.tv_item_1);
        tvChoiceItem2 = view.findViewById(R.id.tv_item_2);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvChoiceItem1.setOnClickListener(this);
        tvChoiceItem2.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating);
        // Falls back to an empty string when the key is absent.
        content = getArguments().getString(EXTRA_CONTENT, "");
    }

    private void initView() {
        ViewUtils.setText(tvDesc, content);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The flags are applied here rather than in the setters because getDialog() only returns
        // the dialog once the fragment has created it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        // The width is 80% of the screen width, truncated to int: a screen 1080 px wide gives 864
        // px. The height follows the content.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.8f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setChoiceItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shadows DialogFragment.setCancelable without calling super, so the value only reaches the
     * Dialog in onStart.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }


    public void setCanceledOnTouchOutside(boolean canceledTouchOutside) {
        this.canceledTouchOutside = canceledTouchOutside;
    }

    /**
     * The first row reports index 0 and the second row index 1, while the cancel row calls
     * onCancel. All three dismiss with dismissAllowingStateLoss even when no listener is set, so a
     * tap after the state is saved does not throw.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (null != listener) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_item_1) {
            if (null != listener) {
                listener.onClickChoice(0);
            } dismissAllowingStateLoss();
        } else if (id == R.id.tv_item_2) {
            if (null != listener) {
                listener.onClickChoice(1);
            }
            dismissAllowingStateLoss();
        }
    }

    public interface OnItemClickListener {
        void onClickChoice(int index);

        void onCancel();
    }
}
