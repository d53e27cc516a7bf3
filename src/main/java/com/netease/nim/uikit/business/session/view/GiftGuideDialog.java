/*
 * Shows a transparent full-screen guide layout that closes on the first touch anywhere.
 * onViewCreated attaches the touch listener to the root view. onStart calls
 * SPDataHelper.giftGuideDone() and stretches the window to fill the screen.
 */
package com.netease.nim.uikit.business.session.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.data.SPDataHelper;

/**
 * 送礼物功能引导，触摸任意处关闭
 */
public class GiftGuideDialog extends DialogFragment {

    public static GiftGuideDialog newInstance() {
        GiftGuideDialog dialog = new GiftGuideDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch action, even a down event, dismisses at once. Returning false leaves
                // the event unconsumed.
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, before any touch, so it happens even when the guide is closed
        // without being tapped, for example by the back key.
        SPDataHelper.giftGuideDone();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
