/*
 * Holds one sign-in entry: a day, an image string, an is_sign int and a num int, exposed through
 * getters only.
 */
package com.fendara.ziv.gossip.user.data;

public class SignModel {
    private int day;
    private String img;
    private int is_sign;
    private int num;

    public int getDay() {
        return day;
    }

    public String getImg() {
        return img;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getNum() {
        return num;
    }
}
