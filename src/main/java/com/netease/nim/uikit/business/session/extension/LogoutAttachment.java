/*
 * Leave-room attachment whose code is always 499, whatever msgCode is passed.
 */
package com.netease.nim.uikit.business.session.extension;

/**
 * 退出房间
 */
public class LogoutAttachment extends CustomAttachment {

    public LogoutAttachment(int msgCode) {
        super(499);
    }
}
