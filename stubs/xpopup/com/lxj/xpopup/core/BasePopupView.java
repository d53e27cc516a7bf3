// Stand-in for XPopup's popup base view (com.lxj.xpopup.core.BasePopupView, library not served).
// A subclass names its layout in getImplLayoutId() and finds its views in onCreate(); show() puts it
// in a full-screen transparent window above the current screen (and above any dialog), dimmed when
// hasShadowBg, beside the builder's atView (below it, above when there is no room below, shifted by
// offsetX) or centred. A touch outside the popup or the back key closes it, as does dismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup the first time it is shown; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is inflated: find the views and set their listeners here. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog != null) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        Overlay overlay = new Overlay(getContext(), popupInfo);
        overlay.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        overlay.setOnClickListener(v -> dismiss());
        // Clicks inside the popup stay in the popup.
        setClickable(true);
        overlay.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnDismissListener(d -> {
            overlay.removeView(this);
            dialog = null;
        });
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Full-screen layer that places the popup beside PopupInfo.atView, or centres it. */
    private static class Overlay extends FrameLayout {
        private final PopupInfo info;

        Overlay(Context context, PopupInfo info) {
            super(context);
            this.info = info;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (info.atView == null || getChildCount() == 0) {
                return;
            }
            View popup = getChildAt(0);
            int[] self = new int[2];
            int[] anchor = new int[2];
            getLocationOnScreen(self);
            info.atView.getLocationOnScreen(anchor);
            int w = popup.getMeasuredWidth();
            int h = popup.getMeasuredHeight();
            int x = anchor[0] - self[0] + info.offsetX;
            x = Math.max(0, Math.min(x, getWidth() - w));
            int y = anchor[1] - self[1] + info.atView.getHeight();
            if (y + h > getHeight() && anchor[1] - self[1] - h >= 0) {
                y = anchor[1] - self[1] - h;
            }
            popup.layout(x, y, x + w, y + h);
        }
    }
}
