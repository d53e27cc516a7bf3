package com.netease.nim.uikit.business.redpackage.fragment;

/**
 * The receiver of a red packet (V2/ChatRoom/receiveUserInfo): the send dialog shows its nickname
 * and ID.
 */
public class RedPacketUserInfo {
    private String nickname;
    private String u_id;

    public String getNickname() {
        return nickname;
    }

    public String getU_id() {
        return u_id;
    }
}
