/*
 * Plain mutable data holder with eleven private fields, each paired with a getter that returns it
 * and a setter that overwrites it, with no validation or derived values. Until a setter runs, the
 * int fields read as 0 and the String fields as null.
 */
package com.fendara.ziv.gossip.home.union.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * shape; adding, removing or renaming a field makes earlier serialized forms incompatible.
 */
public class UnionInfo implements Serializable{
    private int union_id;
    private String un_id;
    private String union_name;
    private String union_pic;
    private String union_des;
    private String user_id;
    private String union_lead_name;
    private int is_apply;
    private int union_type;
    private int person_num;
    private int status;
    public int getUnion_id() {
        return union_id;
    }

    public void setUnion_id(int union_id) {
        this.union_id = union_id;
    }

    public String getUn_id() {
        return un_id;
    }

    public void setUn_id(String un_id) {
        this.un_id = un_id;
    }

    public String getUnion_name() {
        return union_name;
    }

    public void setUnion_name(String union_name) {
        this.union_name = union_name;
    }

    public String getUnion_pic() {
        return union_pic;
    }

    public void setUnion_pic(String union_pic) {
        this.union_pic = union_pic;
    }

    public String getUnion_des() {
        return union_des;
    }

    public void setUnion_des(String union_des) {
        this.union_des = union_des;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUnion_lead_name() {
        return union_lead_name;
    }

    public void setUnion_lead_name(String union_lead_name) {
        this.union_lead_name = union_lead_name;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public int getUnion_type() {
        return union_type;
    }

    public void setUnion_type(int union_type) {
        this.union_type = union_type;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
