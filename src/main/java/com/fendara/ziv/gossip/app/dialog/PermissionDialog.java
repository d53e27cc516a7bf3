/*
 * Shows a centered, full-width dialog that asks the user to accept or decline and reports the
 * choice to an Action callback. The layout defaults to the location-permission layout and can be
 * replaced through setLayout_res. PermissionDialog_ViewBinding connects three views in that layout
 * to the package-private click handlers. The agree and cancel handlers call the callback first and
 * then dismiss.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;

public class PermissionDialog extends AppDialog {

    /**
     * Set only through newInstance and possibly null, so each handler checks it before calling.
     */
    private Action action;
    /**
     * Read only when setContentView inflates the view, so a change through setLayout_res takes
     * effect only if it is made before the dialog is shown.
     */
    private int layout_res = R.layout.dialog_permission_location;

    public static PermissionDialog newInstance(Action action) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.setAction(action);
        return dialog;
    }

    /**
     * Any replacement layout must still contain tv_agreement, tv_cancel and tv_report, because the
     * binding requires all three views.
     */
    public void setLayout_res(int layout_res) {
        this.layout_res = layout_res;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With attachToRoot false, the inflated layout's own root is returned rather than the
        // parent group.
        return (ViewGroup) inflater.inflate(layout_res, viewGroup, false);
    }

    @Override
    protected void initViewAndData(ViewGroup contentView) {

    }

    @Override
    public void initWindow(Window window) {
        Dialog dialog = getDialog();
        // A tap outside the dialog does not close it, so the dialog is left through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.tv_agreement)
    void onClickAgreement() {
        // Opens the policy page in WebActivity and leaves this dialog open underneath it.
        WebActivity.start(getContext(), "隐私政策","https://pro.app.example/h5/index.html#/privacy");
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        // The callback runs before dismissal, and dismissAllowingStateLoss still closes the dialog
        // after the host's state has been saved.
        if (action != null) action.refuse();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_report)
    void onClickReport() {
        // The tv_report view acts as the agree button.
        if (action != null) action.agree();
        dismissAllowingStateLoss();
    }

    private void setAction(Action action) {
        this.action = action;
    }

    /**
     * Only agree is abstract, so a lambda can implement Action, and refuse does nothing unless
     * overridden.
     */
    public interface Action {
        void agree();

        default void refuse() {

        }
    }
}
