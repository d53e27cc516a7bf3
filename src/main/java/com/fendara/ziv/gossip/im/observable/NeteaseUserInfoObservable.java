/*
 * Fetches one NetEase IM user card by account as an RxJava Observable. The constructor wraps the
 * account in a single-element list. Each subscription hands a Listener to the observer as its
 * Disposable, calls UserService.fetchUserInfo and attaches the Listener to the returned future.
 * The Listener emits the card and completes, or reports an error, only while not disposed, and
 * disposal detaches it from the stored future.
 */
package com.fendara.ziv.gossip.im.observable;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 云信用户名片
 */

public class NeteaseUserInfoObservable extends Observable<NimUserInfo>{

    private InvocationFuture<List<NimUserInfo>> future;
    private UserService service;
    private final List<String> accounts;

    public NeteaseUserInfoObservable(String account, UserService service) {
        this.service = service;
        accounts = new ArrayList<>();
        accounts.add(account);
    }
    @Override
    protected void subscribeActual(Observer<? super NimUserInfo> observer) {
        Listener listener = new Listener(observer);
        observer.onSubscribe(listener);
        // The future is stored before its callback is attached, so onDispose can reach it to clear
        // the callback.
        this.future = service.fetchUserInfo(accounts);
        this.future.setCallback(listener);
    }

    final class Listener extends MainThreadDisposable implements RequestCallback<List<NimUserInfo>> {

        private final Observer<? super NimUserInfo> observer;

        Listener(Observer<? super NimUserInfo> observer) {
            this.observer = observer;
        }
        @Override
        protected void onDispose() {

            if (future != null) {
                future.setCallback(null);
            }
        }

        @Override
        public void onSuccess(List<NimUserInfo> param) {

            if (!isDisposed()) {
                // An item is emitted only when exactly one card comes back. An empty list or a
                // list of any other size just completes, so downstream sees an empty sequence
                // rather than an error.
                if (param.size() == 1) {
                    NimUserInfo res = param.get(0);
                    observer.onNext(res);
                }
                observer.onComplete();
            }
        }

        @Override
        public void onFailed(int code) {
            // Code 408 becomes a SocketTimeoutException; any other code becomes a plain Exception
            // carrying the number.
            if(code == 408 ){
                onException(new SocketTimeoutException("网络连接超时"));//网络连接超时
            } else {
                onException(new Exception("code: " + code));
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
