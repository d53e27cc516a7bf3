package com.netease.nim.uikit.business.redpackage.model;

/**
 * The record of red packets sent (V2/ChatRoom/packetSendRecord). No caller reads a field yet.
 */
public class RedPacketSendRecordModel {

    /**
     * The summary of the sent packets, shown by the sent-record view.
     */
    public static class SendBean {
    }
}
