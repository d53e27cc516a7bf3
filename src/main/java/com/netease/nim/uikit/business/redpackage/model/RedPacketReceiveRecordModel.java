package com.netease.nim.uikit.business.redpackage.model;

/**
 * The record of red packets received (V2/ChatRoom/packetReciveRecord). No caller reads a field yet.
 */
public class RedPacketReceiveRecordModel {
}
