/*
 * A plain holder: the fields have no setters, so they keep null or 0 unless a reflective JSON
 * parser fills them by name.
 */
package com.fendara.ziv.play.wxapi.bean;

/**
 * WeChat's sns/oauth2/access_token answer; errcode is 0 on success.
 */
public class WeiXinToken {

    private String access_token;
    private String openid;
    private int errcode;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }
}
