package com.netease.nim.uikit.business.redpackage.model;

import java.util.List;

/**
 * The record of red packets sent (V2/ChatRoom/packetSendRecord): their summary and the packets,
 * newest first, each naming its receiver.
 */
public class RedPacketSendRecordModel {
    private SendBean send;
    private List<PacketBean> list;

    public SendBean getSend() {
        return send;
    }

    public List<PacketBean> getList() {
        return list;
    }

    /**
     * The summary of the sent packets, shown by the sent-record view.
     */
    public static class SendBean {
        private int num;
        private int diamonds;

        public int getNum() {
            return num;
        }

        public int getDiamonds() {
            return diamonds;
        }
    }

    /**
     * One packet of a record: nickname is the other side's (the receiver of a sent packet, the
     * sender of a received one); state 0 waiting, 1 opened, 3 returned; create_time in seconds.
     */
    public static class PacketBean {
        private String packet_id;
        private String nickname;
        private int diamonds;
        private String des;
        private int state;
        private long create_time;

        public String getPacket_id() {
            return packet_id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public String getDes() {
            return des;
        }

        public int getState() {
            return state;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
