/*
 * Base DialogFragment that applies the app dialog style, binds ButterKnife views into a layout
 * supplied by subclasses, and owns a CompositeDisposable for the view's lifetime. Subclasses plug
 * in through hooks called in lifecycle order: initParams with the arguments in onCreate,
 * setContentView in onCreateView, initViewAndData and then initViewEvent in onViewCreated, and
 * initWindow in onStart. onDestroyView disposes the subscriptions and unbinds the views, and
 * onDetach drops the context.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendara.ziv.gossip.R;

import io.reactivex.disposables.CompositeDisposable;

public abstract class AppDialog extends DialogFragment {
    /**
     * Recreated in each onCreateView and disposed in onDestroyView, so anything added to it ends
     * with the view.
     */
    protected CompositeDisposable mDisposable;
    private Unbinder unbinder;
    protected ViewGroup mRootView;
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppDialog);
        // The bundle may be null when no arguments were set.
        initParams(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDisposable = new CompositeDisposable();
        mRootView = setContentView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called from onStart, after the dialog exists, so subclasses can use getDialog() inside
        // initWindow.
        Window window = getDialog().getWindow();
        initWindow(window);

    }

    /**
     * 配置窗口
     */
    public void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        // By default the window is centered and sized to its content; subclasses override
        // initWindow to change this.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData(mRootView);

        initViewEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        // Disposing ends every subscription added during this view's life; a fresh composite is
        // made if the view is created again.
        mDisposable.dispose();
        unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // mContext is only valid between onAttach and onDetach.
        mContext = null;
    }

    protected void initParams(Bundle bundle) {
    }

    protected abstract ViewGroup setContentView(LayoutInflater inflater,
                                                ViewGroup container, Bundle savedInstanceState);


    protected void initViewAndData(ViewGroup mRootView) {

    }

    protected void initViewEvent() {

    }
}
