/*
 * Single-method callback passing a packet id and a message string.
 */
package com.netease.nim.uikit.business.session.interf;

public interface onOpenRedPacketSuccessListener {
    void onOpenRedPacketSuccess(String packetId, String message);
}
