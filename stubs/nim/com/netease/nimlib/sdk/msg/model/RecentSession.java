// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.RecentSession): one session of
// the account's session list kept by the server; its id is "p2p|<account>".
package com.netease.nimlib.sdk.msg.model;

public class RecentSession {
    private final String sessionId;
    private final long updateTime;
    private final RecentContact recentContact;

    public RecentSession(String sessionId, long updateTime, RecentContact recentContact) {
        this.sessionId = sessionId;
        this.updateTime = updateTime;
        this.recentContact = recentContact;
    }

    public String getSessionId() {
        return sessionId;
    }

    public RecentContact toRecentContact() {
        return recentContact;
    }
}
