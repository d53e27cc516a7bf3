/*
 * Event object describing a list update, whose type is fixed by the constructor used. The like
 * constructor sets type 1 with the like flag, like count and item position. The position-only
 * constructor sets type 2, and the no-argument one sets type 3 with position 1. Setters can change
 * like, count and position later, but never type.
 */
package com.fendara.ziv.gossip.dynamic.mode;

import com.fendara.ziv.gossip.data.EventImpl;

/**
 * 动态中心更新类
 */
public class DynUpdate implements EventImpl {

    private int type;               // 1.点赞操作更新
    private boolean isLike;         // 是否为点赞
    private int num;                // 当前状态下的点赞数

    private int position;           // 更新item的在list中的位置

    public DynUpdate() {
        this.type = 3;
        this.position = 1;
    }

    public DynUpdate(int position) {
        this.type = 2;
        this.position = position;
    }

    public DynUpdate(boolean isLike, int num, int position) {
        this.type = 1;
        this.isLike = isLike;
        this.num = num;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
