// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.MessageReceipt): the peer of a
// P2P session has read the messages up to a time.
package com.netease.nimlib.sdk.msg.model;

public class MessageReceipt {
    private final String sessionId;
    private final long time;

    public MessageReceipt(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }
}
