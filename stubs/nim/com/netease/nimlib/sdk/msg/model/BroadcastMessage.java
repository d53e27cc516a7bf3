// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.BroadcastMessage): a
// server-wide broadcast.
package com.netease.nimlib.sdk.msg.model;

public class BroadcastMessage {
    private final long id;
    private final String content;
    private final long time;

    public BroadcastMessage(long id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }
}
