// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.Observer): an SDK event listener.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
