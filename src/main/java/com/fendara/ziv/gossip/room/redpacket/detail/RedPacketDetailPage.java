/*
 * Read-only holder for a red packet's detail. Info describes the packet and its sender with counts
 * and diamond amounts, and red_detail lists the receivers. No field in any of its classes has a
 * setter.
 */
package com.fendara.ziv.gossip.room.redpacket.detail;

import java.util.List;

/**
 * Red packet detail response. info fills the header and red_detail the list of receivers.
 */
public class RedPacketDetailPage {
    private Info info;
    private List<ReceiveItem> red_detail;

    public Info getInfo() {
        return info;
    }

    public List<ReceiveItem> getRed_detail() {
        // Returns the list itself, which is null when absent, so an adapter given it must guard
        // against null.
        return red_detail;
    }

    public static class Info {
        private String nickname;
        private String head_portrait;
        private String des;
        /**
         * The received and total counts are plain ints, for example 3 of 10 packets taken, and the
         * two diamond fields below pair the same way. Nothing here checks that a received value
         * does not exceed its total.
         */
        private int receive_num;
        private int total_num;
        private int receive_diamonds;
        private int total_diamonds;

        public String getNickname() {
            return nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getDes() {
            return des;
        }

        public int getReceive_num() {
            return receive_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getReceive_diamonds() {
            return receive_diamonds;
        }

        public int getTotal_diamonds() {
            return total_diamonds;
        }
    }

    /**
     * diamonds is text, because it goes straight to BaseViewHolder.setText.
     */
    public static class ReceiveItem {
        private String nickname;
        private String head_portrait;
        private String uid;
        private String diamonds;

        public String getNickname() {
            return nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getUid() {
            return uid;
        }

        public String getDiamonds() {
            return diamonds;
        }
    }
}
