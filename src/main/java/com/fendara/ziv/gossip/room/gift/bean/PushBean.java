package com.fendara.ziv.gossip.room.gift.bean;

import android.graphics.Point;

/**
 * A gift flying from the sender's point to the receiver's point, passed to PushEffect.
 */
public class PushBean {

    private Point start;
    private Point end;
    private String pic;
    private int num;

    public PushBean(Point start, Point end, String pic, int num) {
        this.start = start;
        this.end = end;
        this.pic = pic;
        this.num = num;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }

    public String getPic() {
        return pic;
    }

    public int getNum() {
        return num;
    }
}
