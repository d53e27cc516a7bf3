package com.fendara.ziv.gossip.room.role;

import java.util.ArrayList;

/**
 * A list that keeps at most max elements: adding to a full list drops the oldest first.
 */
public class LimitedQueue<E> extends ArrayList<E> {

    private final int max;

    public LimitedQueue(int max) {
        this.max = max;
    }

    @Override
    public boolean add(E e) {
        boolean added = super.add(e);
        while (size() > max) {
            super.remove(0);
        }
        return added;
    }
}
