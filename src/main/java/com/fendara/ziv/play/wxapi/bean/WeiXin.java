package com.fendara.ziv.play.wxapi.bean;

/**
 * A WeChat answer posted on the RxBus by WXEntryActivity. type 1 is a login/auth answer (code is
 * the auth code), type 2 a share answer (code holds the error text).
 */
public class WeiXin {

    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
