/*
 * Base RxJava observer that records its subscription in a shared CompositeDisposable and drives an
 * optional loading indicator. onSubscribe adds the disposable and starts loading; onError and
 * onComplete remove and dispose it, then finish loading. Subclasses implement onNext, and
 * overriding a terminal callback without calling super skips this cleanup.
 */
package com.fendara.appcomm.base.rx;

import com.fendara.appcomm.base.view.load.ILoad;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 用于管理observer的注册，取消注册以及处理加载动画
 */
@SuppressWarnings("WeakerAccess")
public abstract class DefObserver<T> implements Observer<T> {
    private Disposable disposable;

    private CompositeDisposable mDisposable;

    private ILoad.Loading loading;

    public DefObserver(CompositeDisposable disposable) {
        this.mDisposable = disposable;
    }

    public DefObserver(CompositeDisposable disposable, ILoad.Loading loadingView) {
        this.mDisposable = disposable;
        this.loading = loadingView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (mDisposable != null && disposable != null) {
            mDisposable.add(disposable);
        }

        loadingStart();
    }


    @Override
    public void onError(Throwable e) {
        //在此处统一处理异常
        e.printStackTrace();
        unRegister();
        loadingEnd();
    }

    @Override
    public void onComplete() {
        unRegister();
        loadingEnd();
    }

    private void loadingStart() {
        if (loading != null) {
            loading.onLoadStart();
        }
    }

    private void loadingEnd() {
        if (loading != null) {
            loading.onLoadFinish();
        }
    }


    /**
     * 取消订阅并从 CompositeDisposable 中移除
     */
    private void unRegister() {

        // The isDisposed check limits cleanup to once; CompositeDisposable.remove also disposes
        // the item, so the following dispose call then does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            if (mDisposable != null) {
                mDisposable.remove(disposable);
            }
            disposable.dispose();
        }
    }

}
