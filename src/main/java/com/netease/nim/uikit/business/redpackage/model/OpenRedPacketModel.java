package com.netease.nim.uikit.business.redpackage.model;

/**
 * The answer to opening a red packet (V2/ChatRoom/getRedPacket). Only its arrival matters to the
 * callers, which read no field of it.
 */
public class OpenRedPacketModel {
}
