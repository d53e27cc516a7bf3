// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.RecentSessionList): one page of
// the server's session list.
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class RecentSessionList {
    private final List<RecentSession> sessionList;
    private final boolean hasMore;

    public RecentSessionList(List<RecentSession> sessionList, boolean hasMore) {
        this.sessionList = sessionList;
        this.hasMore = hasMore;
    }

    public List<RecentSession> getSessionList() {
        return sessionList;
    }
}
