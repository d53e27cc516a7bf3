/*
 * Wraps one long timestamp, read and written through getTime and setTime.
 */
package com.fendara.ziv.gossip.data.model;

public class ServerTime {
    private long timestamp;

    public long getTime(){
        return timestamp;
    }
    public void setTime(long time){
        this.timestamp =time;
    }
}
