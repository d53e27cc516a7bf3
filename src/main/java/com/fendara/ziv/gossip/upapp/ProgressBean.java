package com.fendara.ziv.gossip.upapp;

/**
 * Download progress posted on the RxBus: bytes read so far and the full size.
 */
public class ProgressBean {

    private long current;
    private long total;

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
