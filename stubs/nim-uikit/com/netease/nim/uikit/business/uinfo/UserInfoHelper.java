// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.uinfo.UserInfoHelper): the name a
// chat's title shows (the peer's IM card name, else its account).
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public final class UserInfoHelper {

    private UserInfoHelper() {
    }

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(id);
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                return info.getName();
            }
        }
        return id;
    }
}
