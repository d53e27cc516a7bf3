/*
 * Base presenter that holds the attached view, a container of Rx disposables and a loading
 * controller built over that container. attachView must run first, since it sets mView and the
 * controller before init runs. onDestroy disposes everything added to the container.
 */
package com.fendara.ziv.gossip.base.presenter;

import android.content.Intent;

import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.base.view.IView;
import com.fendara.appcomm.base.view.load.ILoad;
import com.fendara.appcomm.base.view.load.LoadingController;

import io.reactivex.disposables.CompositeDisposable;

public class AppPresenter<T extends IView> {
    
    protected String TAG = getClass().getName();
    
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private LoadingController loadingController;

    public T mView;

    public void attachView(T view) {
        mView = view;
        loadingController = initProgressDialog(view);
        init();
    }

    protected void init() {
    }

    public LoadingController getLoadingController() {
        return loadingController;
    }

    /**
     * 盖具体Presenter根据需求实现
     */
    protected LoadingController initProgressDialog(ILoad.Loading loading) {
        return new LoadingController(loading, mDisposable);
    }

    public CompositeDisposable getDisposable() {
        return mDisposable;
    }

    /**
     * Replaces only the field; a LoadingController built earlier in attachView keeps the container
     * it was given.
     */
    public void bindNewDisposable(CompositeDisposable disposable) {
        this.mDisposable = disposable;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * view执行onStart()时执行的方法
     */
    public void onStart() {
    }

    /**
     * 销毁释放工作
     */
    public void onDestroy() {
        mDisposable.dispose();
        mDisposable.clear();
    }

    protected void handleException(Throwable e) {
        // Delegates default error handling to RxHelper, passing the attached view.
        RxHelper.handleDefError(e, mView);
    }

}
