/*
 * Base for plain Dialog subclasses with the AppDialog theme and a fixed creation order: onCreate
 * sets the getViewRes layout, runs initVieAndData, adjusts the window through initWindow, then
 * calls initViewEvent. Subclasses add Rx subscriptions to mDisposable, which is disposed when the
 * dialog leaves its window.
 */
package com.fendara.appcomm.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.fendara.appcomm.R;
import com.fendara.commutils.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 自定义的Dialog 基类，继承与原生 Dialog。可以实现 自定义 dialog 宽度，位置等其他属性
 */
public abstract class BaseCustomDialog extends Dialog {

    protected Context mContext;
    protected CompositeDisposable mDisposable;

    public BaseCustomDialog(@NonNull Context context) {
        super(context, R.style.AppDialog);
        this.mContext = context;
        mDisposable = new CompositeDisposable();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that initVieAndData can find its views.
        setContentView(getViewRes());
        initVieAndData();
        Window window = getWindow();
        if (window != null) {
            // getWindow can return null, so the window step is skipped then; by default the dialog
            // is centred, sized to its content and not dismissed by an outside touch.
            initWindow(window);
        }
        initViewEvent();
    }

    /**
     * 设置 dialog 位置以及相关属性
     *
     * @param window 传入 window 对象
     */
    protected void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取 Layout
     *
     * @return view res
     */
    protected abstract int getViewRes();

    /**
     * 初始化 view，及数据
     */
    protected abstract void initVieAndData();

    /**
     * 初始化相应事件
     */
    protected void initViewEvent() {
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDisposable != null) {
            // Ends every subscription still held. The composite is not recreated, and a disposed
            // CompositeDisposable disposes anything added later at once.
            mDisposable.dispose();
        }
    }

    public void showToast(String msg) {
        ToastHelper.showMessage(msg);
    }

    public void showToast(int resId) {
        showToast(getContext().getString(resId));
    }
}
