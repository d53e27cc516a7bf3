/*
 * Base dialog fragment that fixes the setup order for subclasses. onAttach keeps the context, and
 * onCreate applies the dialog style and passes the arguments to initParams. onCreateView lets the
 * subclass build the root view, binds it with ButterKnife and calls initView; onViewCreated then
 * runs initViewAndData and initViewEvent. The window is centered and sized to its content in
 * onStart, and onDestroyView releases the subscriptions and the bindings.
 */
package com.netease.nim.uikit.business.redpackage.fragment;

import android.content.Context;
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

import io.reactivex.disposables.CompositeDisposable;

/**
 * MVC:继承于Android Dialog控制器和View的处理;
 */

public abstract class AppDialog extends DialogFragment {

    protected Context mContext;
    protected CompositeDisposable mDisposable;
    //缓存View
    protected ViewGroup mRootView;
    //ButterKnife注册器
    private Unbinder unbinder;

    /**
     * 与Fragment绑定时回调的方法,这是Fragment第一个生命周期方法(Activity也有);
     *
     * @param context
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog);
        // getArguments is null when none were set, so overrides must accept a null bundle.
        initParams(getArguments());
    }


    /**
     * 获取Intent的数据
     *
     * @param bundle
     */
    protected void initParams(Bundle bundle) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // A fresh container is made each time the view is built, because the one disposed in
        // onDestroyView would immediately dispose anything added to it later.
        mDisposable = new CompositeDisposable();
        mRootView = setContentView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        return mRootView;
    }

    protected void initView(View view) {
        //初始化view
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subclasses override initWindow to change the dialog's gravity or size.
        initWindow(getDialog().getWindow());
    }


    /**
     * 初始化Window
     *
     * @param window
     */
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData(mRootView);
        initViewEvent();
    }

    /**
     * 初始化View
     *
     * @param rootView
     */
    protected void initViewAndData(ViewGroup rootView) {

    }

    /**
     * 设置View事件
     */
    protected void initViewEvent() {
    }

    /**
     * 设置Content的View
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    protected abstract ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        // Disposing cancels every subscription added during this view's lifetime; unbinding drops
        // ButterKnife's references to the views.
        mDisposable.dispose();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
