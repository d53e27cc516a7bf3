/*
 * Holds one red packet entry as plain data: its id, a description, the sender's nickname and
 * avatar, times, a remaining count and a state code. It has no logic beyond getters and setters,
 * so any countdown or state change is driven by whoever updates these fields.
 */
package com.fendara.ziv.gossip.room.model;

public class RedPacketModel {

    private String packet_id;
    private int remain;   //剩余时间
    private String des;
    /**
     * created_at and begin_at are longs while remain is an int, and nothing here converts between
     * them or fixes their unit.
     */
    private long created_at;
    private long begin_at;
    private String nickname;
    private String head_portrait;
    private int state;  //0|等待中  1|已领取  2|已开奖

    public String getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(String packet_id) {
        this.packet_id = packet_id;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(long begin_at) {
        this.begin_at = begin_at;
    }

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

    public int getState() {
        return state;
    }

    /**
     * No range check is made, so a value outside the commented 0 to 2 states is stored as given.
     */
    public void setState(int state) {
        this.state = state;
    }
}
