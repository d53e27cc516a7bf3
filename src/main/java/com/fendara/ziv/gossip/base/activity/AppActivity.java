/*
 * Base activity that gates every screen on a stored login token, then runs a fixed setup sequence
 * of subclass hooks: extras, layout, view binding, toolbar, views and data, presenter, events. It
 * passes start, activity results and teardown on to the presenter, and shows or hides the floating
 * room window on every start. Analytics and push start-up run only once the user policy has been
 * viewed. While resumed it listens on the shared RxBus for login failures and answers them with a
 * single blocking dialog that logs the user out.
 */
package com.fendara.ziv.gossip.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.view.activity.IActivity;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.LoginExceptionDialog;
import com.fendara.ziv.gossip.app.dialog.NoticeDialog;
import com.fendara.ziv.gossip.app.dialog.ProgressDialog;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.home.splash.SplashActivity;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.room.window.WindowHelper;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.security.auth.login.LoginException;

/**
 * 对{@link IActivity}的封装，绑定了第三方依赖
 * <p>
 * 绑定ButterKnife
 */
public abstract class AppActivity<T extends IPresenter.Presenter> extends IActivity {

    /**
     * Created by initPresenter after initViewAndData has run, so it is still null during
     * initParams, initToolBar and initViewAndData; it stays null when the login check fails.
     */
    protected T presenter;

    /**
     * Subscription to login failures, held only between onResume and onPause so that only the
     * foreground activity reacts.
     */
    private Disposable loginDisposable;

    /**
     * Created on the first login failure and reused for later ones.
     */
    private LoginExceptionDialog dialog;

    /**
     * 子类初始化额外需要的Params
     *
     * @param bundle bundle
     */
    protected void initParams(Bundle bundle) {
    }

    /**
     * 子类初始化的布局视图
     *
     * @return layoutResId
     */
    protected abstract int initLayoutRes();

    /**
     * 子类初始化相关布局视图及数据
     */
    protected abstract void initViewAndData();

    /**
     * 子类初始化presenter
     *
     * @return presenter
     */
    protected abstract T initPresenter();

    /**
     * 初始化ToolBar
     */
    protected void initToolBar() {
    }

    /**
     * 初始化界面的事件
     */
    protected void initViewEvent() {
    }

    /**
     * 判断是否已经登录
     *
     * @return 是否登录
     */
    protected boolean isLogin() {
        // A null or empty token counts as not logged in.
        return !TextUtils.isEmpty(AppInject.getAppComponent().getLocalRepository().getToken());
    }

    /**
     * 验证登录失败，重新启动应用
     */
    private void performRestart() {
        // Relaunches from the splash screen and closes this activity, so its own setup never runs.
        SplashActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any setup; on failure every hook is skipped and presenter stays null,
        // which the null checks in the other callbacks rely on.
        if (!isLogin()) {
            performRestart();
            return;
        }
        Logger.e(getClass().getName());
        DisplayUtil.setStatusBarFullTransparent(this);
        DisplayUtil.setAndroidNativeLightStatusBar(this, false);
        if (SPDataHelper.isViewUserPolicy()) {
            PushAgent.getInstance(this).onAppStart();
        }
        // Order matters: extras are read first, views exist only after setContentView, bound
        // fields only after ButterKnife.bind, and the presenter is created after views and data
        // but before events are wired.
        initParams(getIntent().getExtras());
        setContentView(initLayoutRes());
        ButterKnife.bind(this);
        initToolBar();
        initViewAndData();
        presenter = initPresenter();
        initViewEvent();
    }

    @Override
    protected ProgressDialog getLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog();
        dialog.setStyle(0, R.style.Theme_AppCompat_Dialog);
        // Not cancelable, so a back press does not dismiss the loading dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed reach here; if any view holds focus, the soft keyboard is
        // hidden.
        if (getCurrentFocus() != null) {
            AppUtils.hintKeyBoard(this);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Tears the presenter down as soon as finishing starts rather than waiting for onDestroy,
        // which also goes through destroyPresenter.
        destroyPresenter();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyPresenter();
    }

    /**
     * 销毁presenter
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

        // Runs on every start, so the floating window matches whether a room is active whenever
        // any screen comes back to the foreground.
        showFloatRoomWindow();
    }

    /**
     * 显示房间悬浮窗
     * 如果当前没有房间直接关闭房间悬浮窗
     */
    protected void showFloatRoomWindow() {
        // No current room means the window is dismissed; otherwise it is shown or updated for this
        // activity.
        if (GossipService.getCurrentRoomInfo() == null) {
            WindowHelper.getInstance(this).dismissRoomWindow();
        } else {
            WindowHelper.getInstance(this).applyOrShowRoomWindow(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking runs only once the user policy has been viewed, matching the push start-up
        // check in onCreate.
        if (SPDataHelper.isViewUserPolicy()) {
            MobclickAgent.onResume(this);
        }
        // Delivery is moved to the main thread because the handler shows a dialog.
        loginDisposable = RxBus.getInstance().toObservable(LoginException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginException>() {
                    @Override
                    public void accept(LoginException loginException) {
                        onLoginException(loginException);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (SPDataHelper.isViewUserPolicy()) {
            MobclickAgent.onPause(this);
        }
        // Disposing here keeps background activities from showing the login dialog; onResume
        // subscribes again.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
    }

    /**
     * 登录过期，弹框提示
     *
     * @param e 失败的错误信息
     */
    private void onLoginException(LoginException e) {
        if (dialog == null) {
            dialog = LoginExceptionDialog.newInstance(e.getMessage());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setNoticeClickListener(new NoticeDialog.NoticeClickListener() {
                @Override
                public void onClose() {
                    // Closing is the only way out, since cancel and outside touches are turned
                    // off; it starts the logout flow and finishes this activity.
                    LoginActivity.logoutStart(getContext());
                    finish();
                }
            });
        }
        // isAdded stops the same dialog from being shown twice when several failures arrive before
        // it is closed.
        if (!dialog.isAdded()) {
            showDialog(dialog);
        }
    }
}
