/*
 * Holds the head and name rectangles of one push target; AllEffect passes both to each
 * AllBlackPushView it creates.
 */
package com.fendara.ziv.gossip.room.gift.bean;

import android.graphics.Rect;

public class AllPushBean {

    private Rect headRect;
    private Rect nameRect;

    public AllPushBean(Rect headRect, Rect nameRect) {
        this.headRect = headRect;
        this.nameRect = nameRect;
    }

    public Rect getHeadRect() {
        return headRect;
    }

    public Rect getNameRect() {
        return nameRect;
    }
}
