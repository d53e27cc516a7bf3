package com.fendara.ziv.gossip.home.data.model;

/**
 * Unread counts shown on the message tab badge and the message page head. allCount is the
 * badge total; the others are the per-entry counts of the message page head.
 */
public class AppMsgCount {

    private int allCount;
    private int msgSystemCount;
    private int msgDynamicCount;
    private int msgHelperCount;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getMsgSystemCount() {
        return msgSystemCount;
    }

    public int getMsgDynamicCount() {
        return msgDynamicCount;
    }

    public void setMsgDynamicCount(int msgDynamicCount) {
        this.msgDynamicCount = msgDynamicCount;
    }

    public int getMsgHelperCount() {
        return msgHelperCount;
    }

    public void setMsgHelperCount(int msgHelperCount) {
        this.msgHelperCount = msgHelperCount;
    }
}
