package com.fendara.appcomm.exception;

/**
 * 功能：服务器返回的错误码及错误信息
 */
public class ApiException extends RuntimeException {

    private int code;

    /**
     * Unchecked, so it can leave a map function that declares other exceptions only.
     */
    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
