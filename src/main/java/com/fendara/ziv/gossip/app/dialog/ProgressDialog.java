/*
 * Shows the app_dialog_progress layout through AppFragment with no presenter, and after the base
 * window setup it stops taps outside the dialog from closing it.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.Window;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

public class ProgressDialog extends AppFragment {

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_dialog_progress;
    }
}
