package com.fendara.ziv.gossip.dynamic.mode;

/**
 * One @-mention in a text: begin and end are offsets into the raw text, name is the inserted
 * "@nickname " and user_id the mentioned user. Sent as the inform JSON list.
 */
public class RemindModel {
    public int begin;
    public int end;
    private String name;
    private String user_id;

    public RemindModel(int begin, int end, String name, String user_id) {
        this.begin = begin;
        this.end = end;
        this.name = name;
        this.user_id = user_id;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public String getUser_id() {
        return user_id;
    }
}
