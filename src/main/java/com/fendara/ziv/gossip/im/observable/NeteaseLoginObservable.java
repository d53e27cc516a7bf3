/*
 * Wraps a NetEase IM login in an RxJava Observable that emits the given LoginModel once the login
 * succeeds. Each subscription builds a LoginInfo from the model's user id and IM token. It hands
 * an IMLoginCallback to the observer as its Disposable, then starts NimUIKit.login with that
 * callback. The callback forwards success as onNext and failure as onError, in both cases only
 * while not disposed, and disposing detaches it from the stored login future. No onComplete is
 * ever sent.
 */
package com.fendara.ziv.gossip.im.observable;

import com.fendara.appcomm.exception.ApiException;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.net.SocketTimeoutException;

/**
 * 网易登录
 */

public final class NeteaseLoginObservable extends Observable<LoginModel> {

    /**
     * Shared by the outer class and every callback and overwritten on each subscribe, so when
     * there are several subscriptions, disposing any of them detaches the most recently started
     * future.
     */
    private AbortableFuture<LoginInfo> loginFuture;
    private LoginModel model;

    public NeteaseLoginObservable(LoginModel model) {
        this.model = model;
    }

    @Override
    protected void subscribeActual(Observer<? super LoginModel> observer) {
        // 网易  登录
        LoginInfo info = new LoginInfo(model.getUser_id(), model.getWy_token());
        IMLoginCallback callback = new IMLoginCallback(model,observer);
        // The observer receives its Disposable before the login starts, since the Observable
        // contract requires onSubscribe to come first.
        observer.onSubscribe(callback);
        //登录到云信服务器
        loginFuture = NimUIKit.login(info,callback);

    }

    class IMLoginCallback extends MainThreadDisposable implements RequestCallback<LoginInfo> {

        private final LoginModel model;
        private final Observer<? super LoginModel> observer;

        IMLoginCallback(LoginModel model, Observer<? super LoginModel> observer) {
            this.model = model;
            this.observer = observer;
        }
        /**
         * MainThreadDisposable runs this once, on the main thread. Clearing the callback stops
         * later results from reaching the observer.
         */
        @Override
        protected void onDispose() {
            if(loginFuture != null){
                loginFuture.setCallback(null);
            }
        }

        @Override
        public void onSuccess(LoginInfo param) {

            if (!isDisposed()) {
                observer.onNext(model);
            }
        }

        @Override
        public void onFailed(int code) {
            Logger.e("IMLoginCallback code = "+code);

            // Code 408 surfaces as a SocketTimeoutException, while any other code, such as 302,
            // becomes an ApiException(302, ...). Subscribers can therefore tell timeouts apart
            // from other login errors by exception type.
            if(code == 408 ){
                onException(new SocketTimeoutException("网络连接超时"));//网络连接超时
            } else {
                onException(new ApiException(code, "im登录异常" + code));
            }
        }

        @Override
        public void onException(Throwable exception) {
            if (!isDisposed()) {
                observer.onError(exception);
            }
        }
    }



}
