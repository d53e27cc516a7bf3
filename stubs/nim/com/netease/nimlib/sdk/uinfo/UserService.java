// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo.UserService): user cards held by the
// in-process cloud (NimCloud.putUser); the local copy and the server's are the same.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.cloud.NimResult;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        return NimCloud.get().getUserInfo(account);
    }

    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        return NimCloud.get().getUserInfoList(accounts);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return NimResult.success(NimCloud.get().getUserInfoList(accounts));
    }
}
