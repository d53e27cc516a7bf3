/*
 * Wraps a BaseQuickAdapter item-child click listener and drops any click that comes within
 * doubleTime milliseconds (400 by default) of the last forwarded click, so only the first click of
 * a burst reaches the wrapped listener.
 */
package com.fendara.ziv.gossip.base.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * adapter item click防抖
 */
public class DoubleChildAdapterClick implements BaseQuickAdapter.OnItemChildClickListener {
    private static final int    DOUBLE_TIME = 400;
    private              int    doubleTime;
    private              long   clickTime;
    private              BaseQuickAdapter.OnItemChildClickListener listener;

    public DoubleChildAdapterClick(int doubleTime, BaseQuickAdapter.OnItemChildClickListener listener) {
        this.doubleTime = doubleTime;
        this.listener = listener;
    }

    public DoubleChildAdapterClick(BaseQuickAdapter.OnItemChildClickListener listener) {
        this(DOUBLE_TIME, listener);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        // clickTime starts at 0, so the first click passes. With 400, clicks at 1000 and 1300 ms
        // forward only the first, and a click at 1401 passes again.
        if (now - clickTime > doubleTime) {
            clickTime = now;
            listener.onItemChildClick(adapter, view, position);
        }
    }
}
