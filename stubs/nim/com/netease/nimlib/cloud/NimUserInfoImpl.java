// Part of the NetEase IM SDK stand-in (no counterpart in the SDK): a user card held by NimCloud.
package com.netease.nimlib.cloud;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserInfoImpl implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String signature;
    private final GenderEnum gender;
    private final String birthday;

    public NimUserInfoImpl(String account, String name, String avatar, String signature, GenderEnum gender,
                           String birthday) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.signature = signature;
        this.gender = gender;
        this.birthday = birthday;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return gender;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }
}
