/*
 * Shows a bottom sheet that offers photos, video or cancel. A photo or video tap calls the
 * matching method on the Action set by the caller, and every choice, including cancel, then
 * dismisses the dialog.
 */
package com.fendara.ziv.gossip.dynamic.send;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;

public class SelectMediaDialog extends AppDialog {
    /**
     * May be unset; the click handlers then only dismiss.
     */
    private Action action;

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_dynamic_select_media, container, false);
    }

    @Override
    public void initWindow(Window win) {
        // Pins the dialog to the bottom of the screen at full width and content height.
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.tv_select_pic)
    void selectPic() {
        if (action != null) {
            action.selectPic();
        }
        // Allows the dismiss even after the host's state is saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_select_video)
    void selectVideo() {
        if (action != null) {
            action.selectVideo();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismissAllowingStateLoss();
    }

    public interface Action {
        void selectPic();

        void selectVideo();
    }
}
