/*
 * Shows a progress layout in a dialog that has no presenter and that taps outside it cannot
 * dismiss.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.view.Window;

import com.fendara.appcomm.R;
import com.fendara.appcomm.base.presenter.IPresenter;

public class ProgressDialog extends AppFragment {
    @Override
    protected int initLayoutRes() {
        return R.layout.app_dialog_progress;
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }
}
