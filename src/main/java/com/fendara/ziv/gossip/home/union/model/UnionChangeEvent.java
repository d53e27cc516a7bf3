package com.fendara.ziv.gossip.home.union.model;

import com.fendara.ziv.gossip.data.EventImpl;

/**
 * RxBus event for an edited union field. type 1 is the name, 2 the description, 3 the picture URL
 * and 4 is_apply; object carries the new value as a string.
 */
public class UnionChangeEvent implements EventImpl {

    private int type;
    private String object;

    public UnionChangeEvent(int type, String object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public String getObject() {
        return object;
    }
}
