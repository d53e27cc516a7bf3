package com.netease.nim.uikit.business.session.extension;

/**
 * PK邀请消息: the invitation text is msg. The code comes from the caller.
 */
public class PKDetailAttachment extends CustomAttachment {
    private String msg;

    public PKDetailAttachment(int msgCode) {
        super(msgCode);
    }

    public String getMsg() {
        return msg;
    }
}
