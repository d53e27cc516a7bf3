/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife and forwards lifecycle
 * events to an optional presenter. onCreateView configures the dialog window if there is one and
 * inflates initLayoutRes. It then runs initViewAndData, initPresenter and initViewEvent in that
 * order, so subclasses may build the presenter inside initViewAndData and return it from
 * initPresenter. The presenter receives onStart and onActivityResult, and it is destroyed together
 * with the view.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendara.appcomm.R;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.fragment.IFragment;

public abstract class AppFragment<T extends IPresenter.Presenter> extends IFragment {

    private Unbinder unbinder;

    protected ViewGroup mRootView;

    protected T presenter;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Window setup is skipped when there is no dialog or no window.
        initDialog();
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        mRootView = (ViewGroup) inflater.inflate(initLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initViewAndData(mRootView);
        presenter = initPresenter();

        initViewEvent();

        return mRootView;
    }

    protected abstract int initLayoutRes();

    protected void initViewEvent() {

    }

    /**
     * 初始化View和数据
     *
     * @param view
     */
    protected void initViewAndData(View view) {

    }

    protected abstract T initPresenter();

    private void initDialog() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                initWindow(window);
            }
        }
    }

    /**
     * 初始化Window
     *
     * @param window
     */
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        // Full width and content height, unlike AppDialog, which wraps both.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Loading dialog that cannot be cancelled by the user.
     */
    @Override
    protected ProgressDialog getLoadingDialog() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Dialog);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view rather than with the fragment, matching
        // onCreateView, which builds a new one each time the view is created.
        destroyPresenter();
        unbinder.unbind();
        mRootView = null;
    }

    /**
     * 销毁VP控制类
     */
    protected void destroyPresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
