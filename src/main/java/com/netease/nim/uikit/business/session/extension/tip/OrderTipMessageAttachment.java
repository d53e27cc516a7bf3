/*
 * Order-progress tip attachment: one class serves several codes, each passed in by the caller, and
 * the text sits in body.content; body stays null unless parsing fills it.
 */
package com.netease.nim.uikit.business.session.extension.tip;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 订单进度提示: codes 40031 to 40042 (from the caller); the text shown is body.content.
 */
public class OrderTipMessageAttachment extends CustomAttachment {
    private BodyBean body;

    public OrderTipMessageAttachment(int msgCode) {
        super(msgCode);
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
