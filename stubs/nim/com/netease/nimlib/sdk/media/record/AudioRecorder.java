// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.media.record.AudioRecorder). A device,
// not rebuilt: a "recording" creates an empty file in the cache dir and reports through the
// callback as the recorder would (ready, start, then success with the elapsed milliseconds, cancel,
// or the max-time notice when maxDuration seconds pass on the main looper).
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File file;
    private long startTime;
    private boolean recording;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                callback.onRecordReachedMaxTime(maxDuration * 1000);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            file.createNewFile();
        } catch (IOException e) {
            callback.onRecordFail();
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        finish(!cancel, SystemClock.elapsedRealtime() - startTime);
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
        if (!recording) {
            return;
        }
        finish(isSuccess, duration);
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
    }

    private void finish(boolean success, long duration) {
        handler.removeCallbacks(maxTimeReached);
        recording = false;
        if (success) {
            callback.onRecordSuccess(file, duration, recordType);
        } else {
            callback.onRecordCancel();
        }
    }
}
