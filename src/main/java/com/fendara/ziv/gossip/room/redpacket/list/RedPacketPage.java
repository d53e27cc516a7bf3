/*
 * Holds the response for a room's red-packet list: a red_packet_time value and the list of
 * RedPacketModel rows. The list dialog uses only the data list, which it hands to the adapter.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import com.fendara.ziv.gossip.room.model.RedPacketModel;

import java.util.List;

public class RedPacketPage {

    private long red_packet_time;
    private List<RedPacketModel> data;

    public long getRed_packet_time() {
        return red_packet_time;
    }

    public void setRed_packet_time(long red_packet_time) {
        this.red_packet_time = red_packet_time;
    }

    public List<RedPacketModel> getData() {
        return data;
    }

    public void setData(List<RedPacketModel> data) {
        this.data = data;
    }
}
