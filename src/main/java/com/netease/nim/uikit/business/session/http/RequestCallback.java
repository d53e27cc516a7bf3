/*
 * Result listener: onSuccess receives the value; onFailure receives a code, a message and an
 * optional throwable.
 */
package com.netease.nim.uikit.business.session.http;

public interface RequestCallback<T> {

    void onSuccess(T t);

    void onFailure(int code, String msg, Throwable tr);

}
