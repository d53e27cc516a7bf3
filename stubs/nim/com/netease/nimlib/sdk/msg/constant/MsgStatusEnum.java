// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant.MsgStatusEnum): a message's
// send/read state.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail,
    read,
    unread
}
