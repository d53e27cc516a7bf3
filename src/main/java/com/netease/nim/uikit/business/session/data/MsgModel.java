package com.netease.nim.uikit.business.session.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chat message as the old chat list shows it. Subclasses set itemType to their kind (text 1,
 * greeting 7, gift 9); the user's own messages take the next type, so they are laid out apart.
 */
public class MsgModel implements MultiItemEntity {
    protected int itemType;
    private boolean self;
    private String accountId;
    private String nickName;
    private String avatarUrl;

    public void setSelf() {
        self = true;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getItemType() {
        return self ? itemType + 1 : itemType;
    }
}
