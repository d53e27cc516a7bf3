/*
 * Single-method callback passing count, packet id and total amount as strings.
 */
package com.netease.nim.uikit.business.session.interf;

public interface onSendRedPacketSuccessListener {
    void onSendRedPacketSuccess(String count, String packetId, String totalAmount);
}
