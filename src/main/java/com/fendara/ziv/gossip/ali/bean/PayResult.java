/*
 * Mutable holder with no logic: the setters fill it and the getters read it back. Nothing here
 * checks or parses the values, so any of them may stay null.
 */
package com.fendara.ziv.gossip.ali.bean;

/**
 * What Alipay's payV2 returned: resultStatus (code), result and memo.
 */
public class PayResult {

    private String code;
    private String result;
    private String memo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
