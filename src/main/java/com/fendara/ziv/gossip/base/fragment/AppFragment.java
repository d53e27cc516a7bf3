/*
 * Base fragment, also usable as a dialog, that inflates a subclass layout, binds its views with
 * ButterKnife, creates the subclass's presenter and forwards lifecycle events to it. onCreateView
 * runs the hooks in a fixed order: initViewAndData, then initPresenter, then initViewEvent.
 * onStart sizes the dialog window when there is one, and onDestroyView destroys the presenter and
 * clears the bindings.
 */
package com.fendara.ziv.gossip.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.fragment.IFragment;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.ProgressDialog;

public abstract class AppFragment<T extends IPresenter.Presenter> extends IFragment {

    private Unbinder unbinder;
    protected T presenter;
    protected ViewGroup mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppDialog is the style used when the fragment is shown as a dialog.
        setStyle(STYLE_NORMAL, R.style.AppDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(initLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // presenter is still unset here, so initViewAndData must not rely on it; initViewEvent
        // runs after initPresenter and can.
        initViewAndData();
        presenter = initPresenter();
        initViewEvent();
        return mRootView;
    }

    /**
     * Called from onStart, once any dialog exists. getDialog is null when the fragment is embedded
     * normally, and then nothing is done.
     */
    private void initDialog() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                initWindow(window);
            }
        }
    }

    /**
     * Subclasses may override this; the default centres the window at full width and content
     * height.
     */
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ProgressDialog getLoadingDialog() {
        // A new dialog is made on each call, and it is not cancelable, so the back key cannot
        // dismiss it.
        ProgressDialog loadingDialog = new ProgressDialog();
        loadingDialog.setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog);
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        initDialog();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed before the bindings are cleared, while its views are still
        // set. Unbinding throws if called twice.
        destroyPresenter();
        unbinder.unbind();
        mRootView = null;
    }

    protected void destroyPresenter() {
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract T initPresenter();

    protected void initViewAndData() {
    }

    protected void initViewEvent() {
    }

    /**
     * 设置Fragment的layout
     */
    @LayoutRes
    protected abstract int initLayoutRes();
}
