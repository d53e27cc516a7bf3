/*
 * Read-only holder: getData returns the payload, null when never assigned.
 */
package com.fendara.appcomm.base.bean;

/**
 * 功能：第三方接口（OSS 临时凭证）返回的结果，T 为返回的内容
 */
public class HttpResult<T> {

    private T data;

    public T getData() {
        return data;
    }
}
