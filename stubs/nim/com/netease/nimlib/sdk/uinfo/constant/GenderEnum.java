// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo.constant.GenderEnum): a user card's
// gender.
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    private final Integer value;

    GenderEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
