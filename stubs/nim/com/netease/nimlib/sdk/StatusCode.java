// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.StatusCode): the online status reported
// to AuthServiceObserver.observeOnlineStatus.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINING,
    LOGINED,
    KICKOUT,
    FORBIDDEN;

    /**
     * The statuses after which the SDK does not log in again by itself.
     */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN;
    }
}
