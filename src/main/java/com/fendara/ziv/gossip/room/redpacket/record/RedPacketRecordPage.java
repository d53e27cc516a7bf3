/*
 * Holds one response for the record dialog: a summary header in info and the rows in data. The
 * same classes serve both directions. The dialog reads either the receive totals or the send
 * totals from RecordFrom, depending on the chosen type. The two list adapters each read a
 * different set of fields from Record.
 */
package com.fendara.ziv.gossip.room.redpacket.record;

import java.util.List;

public class RedPacketRecordPage {
    /**
     * updateView uses this directly, so every page passed to it needs info set.
     */
    private RecordFrom info;
    /**
     * Becomes the list adapter's backing list, and item clicks index into this same list.
     */
    private List<Record> data;

    public RecordFrom getInfo() {
        return info;
    }

    public void setInfo(RecordFrom info) {
        this.info = info;
    }

    public List<Record> getData() {
        return data;
    }

    public void setData(List<Record> data) {
        this.data = data;
    }

    /**
     * Per-user totals for the header. Only the pair matching the dialog's type is shown, for
     * example receive_total_num and receive_total_diamonds for type 1.
     */
    public static class RecordFrom {

        private String nickname;
        private String head_portrait;
        private int receive_total_num;
        private int receive_total_diamonds;
        private int send_total_num;
        private int send_total_diamonds;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public int getReceive_total_num() {
            return receive_total_num;
        }

        public void setReceive_total_num(int receive_total_num) {
            this.receive_total_num = receive_total_num;
        }

        public int getReceive_total_diamonds() {
            return receive_total_diamonds;
        }

        public void setReceive_total_diamonds(int receive_total_diamonds) {
            this.receive_total_diamonds = receive_total_diamonds;
        }

        public int getSend_total_num() {
            return send_total_num;
        }

        public void setSend_total_num(int send_total_num) {
            this.send_total_num = send_total_num;
        }

        public int getSend_total_diamonds() {
            return send_total_diamonds;
        }

        public void setSend_total_diamonds(int send_total_diamonds) {
            this.send_total_diamonds = send_total_diamonds;
        }
    }

    /**
     * One list row. Received rows use nickname and diamonds, sent rows use num, remain and
     * total_diamonds, and both use created_at and packet_id. An empty packet_id makes the row
     * ignore taps.
     */
    public static class Record {
        private String nickname;
        private int diamonds;
        private String created_at;
        private String packet_id;
        /**
         * Unlike diamonds this is a String, and the sent adapter shows it unchanged.
         */
        private String total_diamonds;
        private int num;
        /**
         * Shares not yet claimed; the sent row shows num minus remain as the claimed count.
         */
        private int remain;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPacket_id() {
            return packet_id;
        }

        public void setPacket_id(String packet_id) {
            this.packet_id = packet_id;
        }

        public String getTotal_diamonds() {
            return total_diamonds;
        }

        public void setTotal_diamonds(String total_diamonds) {
            this.total_diamonds = total_diamonds;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }
    }
}
