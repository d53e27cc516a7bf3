package com.netease.nim.uikit.business.session.extension;

/**
 * PK拒绝消息: the refusal text is msg. The code comes from the caller.
 */
public class PKRefusedAttachment extends CustomAttachment {
    private String msg;

    public PKRefusedAttachment(int msgCode) {
        super(msgCode);
    }

    public String getMsg() {
        return msg;
    }
}
