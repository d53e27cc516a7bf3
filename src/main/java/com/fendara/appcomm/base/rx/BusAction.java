/*
 * Pairs an action code, fixed in the constructor, with optional data that stays null until setData
 * is called.
 */
package com.fendara.appcomm.base.rx;

/**
 * 功能：总线上带动作码的事件，data 为附带的数据
 */
public class BusAction<T> {

    private int action;
    private T data;

    public BusAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
