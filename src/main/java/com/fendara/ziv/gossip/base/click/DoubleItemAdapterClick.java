/*
 * Passes BaseQuickAdapter item clicks to the wrapped listener only when more than doubleTime
 * milliseconds (400 by default) separate them from the previous forwarded click, so a quick double
 * tap triggers the listener once.
 */
package com.fendara.ziv.gossip.base.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * adapter item click防抖
 */
public class DoubleItemAdapterClick implements BaseQuickAdapter.OnItemClickListener {
    private static final int    DOUBLE_TIME = 400;
    private              int    doubleTime;
    private              long   clickTime;
    private              BaseQuickAdapter.OnItemClickListener listener;

    public DoubleItemAdapterClick(int doubleTime, BaseQuickAdapter.OnItemClickListener listener) {
        this.doubleTime = doubleTime;
        this.listener = listener;
    }

    public DoubleItemAdapterClick(BaseQuickAdapter.OnItemClickListener listener) {
        this(DOUBLE_TIME, listener);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        // A click exactly doubleTime ms after the last forwarded one is still dropped, because the
        // test is strictly greater.
        if (now - clickTime > doubleTime) {
            clickTime = now;
            listener.onItemClick(adapter, view, position);
        }
    }
}
