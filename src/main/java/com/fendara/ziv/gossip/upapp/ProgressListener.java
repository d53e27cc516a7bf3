/*
 * Receives a running count and a total during a download; DownLoadService forwards both over
 * RxBus.
 */
package com.fendara.ziv.gossip.upapp;

public interface ProgressListener {
    void onProgress(long current, long total);
}
