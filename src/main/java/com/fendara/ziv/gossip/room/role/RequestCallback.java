/*
 * Result callback for room requests: onSuccess receives the value, or onFailure receives a code, a
 * message and the cause.
 */
package com.fendara.ziv.gossip.room.role;

public interface RequestCallback<T> {

    void onSuccess(T t);

    void onFailure(int code, String msg, Throwable e);
}
