/*
 * Read-only notice record with no setters, filled in from outside; created_at is kept as an
 * unparsed string.
 */
package com.fendara.ziv.gossip.message.system;

/**
 * One system notice.
 */
public class SystemMessageModel {
    private String title;
    private String content;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
