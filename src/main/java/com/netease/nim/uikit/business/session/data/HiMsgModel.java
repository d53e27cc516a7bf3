/*
 * Greeting message model: a TextMsgModel whose itemType is set to 7.
 */
package com.netease.nim.uikit.business.session.data;

public class HiMsgModel extends TextMsgModel {

    public HiMsgModel() {
        super();
        this.itemType = 7;
    }
}
