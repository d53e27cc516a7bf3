/*
 * Mutable holder that other code fills field by field through setters and reads back; it does no
 * work of its own. sourceSession keeps the underlying RecentContact alongside the copied values,
 * and nothing here refreshes those values when the contact changes.
 */
package com.fendara.ziv.gossip.message.contact;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * One row of the recent session list, built from a RecentContact and the peer's user info.
 */
public class Session {
    /**
     * The contact is stored by reference; later changes to it are not copied into the other
     * fields.
     */
    private RecentContact sourceSession;
    private String id;
    private String accountId;
    private String selfAccountId;
    private int lastMessageType;
    private String lastMessageContent;
    private long lastTime;
    private int unreadMsgNum;
    private SessionTypeEnum sessionType;
    private MsgAttachment msgAttachment;
    /**
     * tag is an opaque long: this class gives it no meaning, and it reads as zero until set.
     */
    private long tag;
    private String nickname;
    private String avatarUrl;
    /**
     * These two flags are set independently of unreadMsgNum; nothing here keeps them consistent
     * with the count.
     */
    private boolean unreadHiMsg;
    private boolean unreadGiftMsg;

    public RecentContact getSourceSession() {
        return sourceSession;
    }

    public void setSourceSession(RecentContact sourceSession) {
        this.sourceSession = sourceSession;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Write-only: no getter exists, so the value is held but never read back through this class.
     */
    public void setSelfAccountId(String selfAccountId) {
        this.selfAccountId = selfAccountId;
    }

    public int getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(int lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public void setUnreadMsgNum(int unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * Like selfAccountId, the attachment has no getter and is only stored.
     */
    public void setMsgAttachment(MsgAttachment msgAttachment) {
        this.msgAttachment = msgAttachment;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isUnreadHiMsg() {
        return unreadHiMsg;
    }

    public void setUnreadHiMsg(boolean unreadHiMsg) {
        this.unreadHiMsg = unreadHiMsg;
    }

    public boolean isUnreadGiftMsg() {
        return unreadGiftMsg;
    }

    public void setUnreadGiftMsg(boolean unreadGiftMsg) {
        this.unreadGiftMsg = unreadGiftMsg;
    }
}
