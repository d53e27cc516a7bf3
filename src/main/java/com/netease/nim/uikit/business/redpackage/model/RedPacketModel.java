/*
 * Holds a red packet's id, the value returned by the send and list endpoints.
 */
package com.netease.nim.uikit.business.redpackage.model;

public class RedPacketModel {
    public String getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(String packet_id) {
        this.packet_id = packet_id;
    }

    private String packet_id;
}
