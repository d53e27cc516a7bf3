// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthService): IM login and logout.
// A non-empty account and token log in (see NimCloud.login); the online status goes to
// AuthServiceObserver's observers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimCloud.get().login(info);
    }

    public void logout() {
        NimCloud.get().logout();
    }
}
