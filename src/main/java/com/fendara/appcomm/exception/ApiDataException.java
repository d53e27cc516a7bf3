/*
 * Unchecked exception that carries a message about bad data from the server.
 */
package com.fendara.appcomm.exception;

/**
 * 功能：操作成功，但服务器数据有误
 */
public class ApiDataException extends RuntimeException {

    public ApiDataException(String msg) {
        super(msg);
    }
}
