/*
 * Base presenter that holds a view and a CompositeDisposable shared with its LoadingController.
 * attachView stores the view, builds the loading controller over the current container, then calls
 * the init hook. Subclasses register their subscriptions in getDisposable so that onDestroy ends
 * them all together.
 */
package com.netease.nim.uikit.business.redpackage.presenter;

import android.content.Intent;

import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.base.view.IView;
import com.fendara.appcomm.base.view.load.ILoad;
import com.fendara.appcomm.base.view.load.LoadingController;

import io.reactivex.disposables.CompositeDisposable;

public class AppPresenter<T extends IView> {
    protected T mView;
    protected String TAG = getClass().getName();

    private CompositeDisposable mDisposable;
    private LoadingController loadingController;

    public AppPresenter() {
        mDisposable = new CompositeDisposable();
    }

    public void attachView(T view) {
        mView = view;
        // The controller is handed whichever container is held at this moment, so calling
        // bindNewDisposable after attachView leaves the controller on the old container.
        loadingController = initProgressDialog(view);

        // init runs only after mView and loadingController are set, so overrides can use both.
        init();
    }

    public LoadingController getLoadingController() {
        return loadingController;
    }

    protected LoadingController initProgressDialog(ILoad.Loading view) {
        return new LoadingController(view, mDisposable);
    }

    protected void init() {
    }


    /**
     * Returns the container holding this presenter's subscriptions.
     */
    public CompositeDisposable getDisposable() {
        return mDisposable;
    }

    /**
     * 当Activity中Presenter尝试跟换一个记录的task时
     *
     * @param newHandler 弃用上一个Handler，获取此Handler的任务接收权
     */
    public void bindNewDisposable(CompositeDisposable newHandler) {
        mDisposable = newHandler;
    }

    /**
     * 销毁所有未完成的task
     */
    public void onDestroy() {
        // In RxJava 2 a disposed CompositeDisposable disposes anything added to it later, so this
        // presenter's requests stop at once unless bindNewDisposable supplies a fresh container.
        mDisposable.dispose();
        mDisposable.clear();
    }

    public void onStart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void handleException(Throwable throwable) {
        RxHelper.handleDefError(throwable, mView);
    }
}
