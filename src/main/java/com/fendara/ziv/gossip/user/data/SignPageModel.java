/*
 * Holds the state of a sign-in page, three int counters and a list of SignModel entries, each set
 * and read back as given.
 */
package com.fendara.ziv.gossip.user.data;

import java.util.List;

public class SignPageModel {

    private int today_is_sign;  // 今日是否签满到，1：签到
    private int already_sign;   // 已经连续签到多少天
    private int miss_sign;  // 还差多少天就签满了一圈
    /**
     * Null until setData is called; its size is not checked against already_sign or miss_sign.
     */
    private List<SignModel> data;

    public int getToday_is_sign() {
        return today_is_sign;
    }

    public void setToday_is_sign(int today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    public int getAlready_sign() {
        return already_sign;
    }

    public void setAlready_sign(int already_sign) {
        this.already_sign = already_sign;
    }

    public int getMiss_sign() {
        return miss_sign;
    }

    public void setMiss_sign(int miss_sign) {
        this.miss_sign = miss_sign;
    }

    public List<SignModel> getData() {
        return data;
    }

    public void setData(List<SignModel> data) {
        this.data = data;
    }
}
