/*
 * Message model for plain text, which sets the inherited itemType to 1 and holds the content
 * string.
 */
package com.netease.nim.uikit.business.session.data;

public class TextMsgModel extends MsgModel {
    private String content;

    public TextMsgModel() {
        itemType = 1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
