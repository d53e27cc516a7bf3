/*
 * Holds a single int flag, is_check, with a getter and setter; it defaults to 0.
 */
package com.netease.nim.uikit.business.session.data;

public class IsNeedCheckModel {

    private int is_check;

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }
}
