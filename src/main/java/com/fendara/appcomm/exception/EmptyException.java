/*
 * Unchecked exception with a fixed message saying no more list data exists.
 */
package com.fendara.appcomm.exception;

/**
 * 功能：列表空异常
 */
public class EmptyException extends RuntimeException {

    public EmptyException() {
        super("没有更多的数据了");
    }
}
