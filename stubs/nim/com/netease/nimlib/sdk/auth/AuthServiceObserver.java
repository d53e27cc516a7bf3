// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthServiceObserver): online status
// changes (LOGINING and LOGINED on login; KICKOUT, FORBIDDEN when the server says so).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCloud.get().observeOnlineStatus(observer, register);
    }
}
