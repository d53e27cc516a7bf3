/*
 * Base activity that fixes the setup order for subclasses and forwards lifecycle events to an
 * optional presenter. onCreate first makes the status bar transparent with dark icons. It then
 * calls initParams, sets the layout, and runs initToolBar, initViewAndData, initPresenter and
 * initViewEvent in that order, so the presenter is still null during initViewAndData. The
 * presenter, when non-null, receives onStart, onActivityResult and onDestroy.
 */
package com.netease.nim.uikit.business.redpackage.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.activity.IActivity;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.DisplayUtil;

public abstract class AppActivity<T extends IPresenter.Presenter> extends IActivity {
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayUtil.setStatusBarFullTransparent(this);
        DisplayUtil.setAndroidNativeLightStatusBar(this, true);

        // getExtras returns null when the intent carries no extras, so overrides of initParams
        // must accept a null bundle.
        initParams(getIntent().getExtras());
        setContentView(initLayoutRes());
        initToolBar();
        initViewAndData();
        presenter = initPresenter();
        initViewEvent();
    }

    /**
     * 获取布局文件的ID;
     */
    protected abstract int initLayoutRes();

    protected void initViewEvent() {

    }

    /**
     * 获取Intent的数据
     *
     * @param bundle
     */
    protected void initParams(Bundle bundle) {

    }

    /**
     * 初始化View和数据;
     */
    protected abstract void initViewAndData();

    /**
     * 初始化VP控制类;
     */
    protected abstract T initPresenter();

    /**
     * 初始化ToolBar;
     */
    protected void initToolBar() {

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 触摸时若有焦点则隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the soft keyboard on touches that no view consumed while some view holds focus;
        // the event is still passed on to the superclass.
        if (getCurrentFocus() != null)
            AppUtils.hintKeyBoard(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // finish and onDestroy both call destroyPresenter, so presenter.onDestroy can run twice
        // for one activity and must tolerate a repeat call.
        destroyPresenter();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyPresenter();
    }

    /**
     * 销毁VP控制类
     */
    protected void destroyPresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
