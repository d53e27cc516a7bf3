package com.fendara.ziv.gossip.message.contact;

import java.util.List;

/**
 * 视图的会话列表
 */
public interface RecentSessionIView {
    /**
     * 最近会话列表返回
     */
    void onRecentSession(List<Session> list);
}
