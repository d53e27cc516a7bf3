package com.fendara.ziv.gossip.room.redpacket.list;

import java.io.Serializable;

/**
 * 抢红包结果 (data of getRedPacket): who sent the packet and how many coins were grabbed.
 * Serializable because it travels to RedPacketResultDialog in its arguments.
 */
public class RedPacketResult implements Serializable {

    private String packet_id;
    private String nickname;
    private String head_portrait;
    private int diamonds;
    private long red_packet_time;   //红包时长

    public String getPacket_id() {
        return packet_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public long getRed_packet_time() {
        return red_packet_time;
    }
}
