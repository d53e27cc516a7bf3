// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.AbortableFuture): a request that can be
// given up; after abort() its callback is not called.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
