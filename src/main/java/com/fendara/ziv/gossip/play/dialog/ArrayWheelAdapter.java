/*
 * Read-only view over the caller's list: the list is kept by reference, so later changes to it
 * show up in the wheel.
 */
package com.fendara.ziv.gossip.play.dialog;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Feeds a list to a WheelView: position i shows item i.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes, negative ones included, return null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
