/*
 * The five profile fields of the userinfo answer, read through getters only; with no setters they
 * stay null or 0 unless a reflective JSON parser fills them by matching the key names.
 */
package com.fendara.ziv.play.wxapi.bean;

/**
 * WeChat's sns/userinfo answer: the profile used to register by WeChat.
 */
public class WeiXinUserInfo {

    private String openid;
    private String nickname;
    private int sex;
    private String city;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
