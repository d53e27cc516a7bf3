/*
 * Activity page dialog: the page address is read from FlippedDialog's static into_room_url when
 * the view is built, so that field must be set before the dialog is shown. The window is sized to
 * part of the screen, and a close icon dismisses the dialog.
 */
package com.fendara.ziv.gossip.home.flipped;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

/**
 * Shows the room activity page (FlippedDialog.into_room_url) over the room.
 */
public class RoomShowActiveDialog extends AppDialog {

    public static RoomShowActiveDialog newInstance() {
        return new RoomShowActiveDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_show_active, container, false);
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A transparent window background lets only the inflated layout be drawn, not the default
        // dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        // 80% of the screen width, so 1080 px gives 864 px; the height follows the content.
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited params take effect through setAttributes.
        window.setAttributes(lp);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);
        WebView webView = rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(FlippedDialog.into_room_url);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
