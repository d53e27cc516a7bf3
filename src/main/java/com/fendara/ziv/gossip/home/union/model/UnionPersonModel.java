package com.fendara.ziv.gossip.home.union.model;

/**
 * A union member or applicant (api/union/getUnionMembers). union_type 3 is the CEO, 2 a manager,
 * 1 a member. checked is only the local selection state of the applicant list.
 */
public class UnionPersonModel {

    private String nickname;
    private String user_id;
    private String member_id;
    private String uid;
    private String head_portrait;
    private String created_at;
    private int union_type;
    private int is_online;

    private transient boolean checked;

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getUid() {
        return uid;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getUnion_type() {
        return union_type;
    }

    public int getIs_online() {
        return is_online;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
