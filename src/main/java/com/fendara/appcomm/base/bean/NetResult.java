package com.fendara.appcomm.base.bean;

/**
 * 功能：服务器返回的统一结果
 * <p>
 * ret is the server's status code (10000 is success), msg its message and data the payload.
 */
public class NetResult<T> {

    private int ret;
    private String msg;
    private T data;

    public NetResult() {
    }

    public int getRet() {
        return ret;
    }

    /**
     * The same status code as getRet.
     */
    public int getCode() {
        return ret;
    }

    public boolean isSuccess() {
        return ret == 10000;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
