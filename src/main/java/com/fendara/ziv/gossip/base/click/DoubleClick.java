/*
 * Debounces a View.OnClickListener: a click is forwarded only if more than doubleTime milliseconds
 * (400 by default) have passed since the last forwarded click.
 */
package com.fendara.ziv.gossip.base.click;

import android.view.View;

public class DoubleClick implements View.OnClickListener {
    private static final int    DOUBLE_TIME = 400;
    private              int    doubleTime;
    private              long   clickTime;
    private              View.OnClickListener listener;

    public DoubleClick(int doubleTime, View.OnClickListener listener) {
        this.doubleTime = doubleTime;
        this.listener = listener;
    }

    public DoubleClick(View.OnClickListener listener) {
        this(DOUBLE_TIME, listener);
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - clickTime > doubleTime) {
            // Dropped clicks do not move clickTime, so the window counts from the last accepted
            // click, not from the last tap.
            clickTime = now;
            listener.onClick(v);
        }
    }
}
