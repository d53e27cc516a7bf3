/*
 * Holds the nickname, head_portrait and sex values of the user shown with a post or comment;
 * nickname and head_portrait can be set and read, while sex can only be read.
 */
package com.fendara.ziv.gossip.dynamic.mode;

/**
 * The user shown with a post or a comment.
 */
public class DynUserInfo {
    private String nickname;
    private String head_portrait;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public int getSex() {
        return sex;
    }
}
