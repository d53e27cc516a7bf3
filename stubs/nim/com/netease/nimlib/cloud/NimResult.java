// Part of the NetEase IM SDK stand-in (no counterpart in the SDK): the future every service call
// returns. The in-process cloud answers at once, so the outcome is known when the future is made
// and goes to the callback as soon as one is set (on the thread that sets it).
package com.netease.nimlib.cloud;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class NimResult<T> implements AbortableFuture<T> {
    private final T value;
    private final int code;
    private final Throwable exception;
    private boolean aborted;

    private NimResult(T value, int code, Throwable exception) {
        this.value = value;
        this.code = code;
        this.exception = exception;
    }

    public static <T> NimResult<T> success(T value) {
        return new NimResult<>(value, 200, null);
    }

    public static <T> NimResult<T> failed(int code) {
        return new NimResult<>(null, code, null);
    }

    public static <T> NimResult<T> exception(Throwable exception) {
        return new NimResult<>(null, 1000, exception);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null || aborted) {
            return;
        }
        if (exception != null) {
            callback.onException(exception);
        } else if (code == 200) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(code);
        }
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
