/*
 * Maps between backend gender codes, display labels and icon resources, and falls back to the
 * unknown value when a lookup finds no match.
 */
package com.fendara.appcomm.config;

import com.fendara.appcomm.R;

/**
 * 功能：性别类
 */
public enum Sex {

    /**
     * 男
     */
    SEX_MALE(1, "男", R.mipmap.ic_user_circle_sex_male),
    /**
     * 女
     */
    SEX_FEMALE(2, "女", R.mipmap.ic_user_circle_sex_female),
    /**
     * 保密
     */
    SEX_UNKNOWN(3, "保密", 0);


    private int code;
    private String desc;
    /**
     * Icon resource id; the unknown value holds 0, which is not a valid resource id.
     */
    private int img;


    Sex(int code, String desc, int img) {
        this.code = code;
        this.desc = desc;
        this.img = img;
    }

    /**
     * 根据编码(后台接口对应)获取性别
     */
    public static Sex getSex(int code) {
        for (Sex sex : values()) {
            if (code == sex.getCode()) return sex;
        }
        // Any unmatched code, e.g. 0 or 5, maps here rather than returning null.
        return SEX_UNKNOWN;
    }

    /**
     * 根据文本获取性别
     */
    public static Sex getSex(String desc) {
        for (Sex sex : values()) {
            if (sex.getDesc().equals(desc)) return sex;
        }
        // The match is exact and case-sensitive; null or unmatched text also ends up here.
        return SEX_UNKNOWN;
    }

    /**
     * 文本数组，主要用于弹框
     */
    public static String[] getDescList() {
        // Labels follow declaration order, so an index picked in a dialog matches the values()
        // order.
        Sex[] sexs = values();
        String[] sc = new String[sexs.length];
        for (int i = 0; i < sexs.length; i++) {
            sc[i] = sexs[i].desc;
        }
        return sc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getImg() {
        return img;
    }
}
