/*
 * Only one clip plays at a time. startPlayVoice first tears down any earlier player through
 * stopVoice, so the earlier callback gets onComplete. It then prepares a new player
 * asynchronously. Completion, an error or a failed setup all end in stopVoice, and each listener
 * first checks that its player is still the current one.
 */
package com.fendara.ziv.gossip.helper;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice clip (local path or URL) at a time through a shared MediaPlayer. Starting a new
 * clip or calling stopVoice ends the current one, and its CallBack gets onComplete.
 */
public class AudioPlayHelper {

    /**
     * Created lazily under the class lock; the playback methods themselves are not synchronized.
     */
    private static AudioPlayHelper instance;

    private MediaPlayer mediaPlayer;
    private CallBack callBack;

    public static synchronized AudioPlayHelper newInstance() {
        if (instance == null) {
            instance = new AudioPlayHelper();
        }
        return instance;
    }

    private AudioPlayHelper() {
    }

    public void startPlayVoice(String url, final CallBack callBack) {
        stopVoice();
        this.callBack = callBack;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A player that has already been replaced or stopped is ignored, so it neither
                // starts nor reports.
                if (mediaPlayer != mp) return;
                mp.start();
                if (callBack != null) callBack.onStart();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer == mp) stopVoice();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mediaPlayer == mp) stopVoice();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad source ends here: the new callback gets onComplete without ever getting
            // onStart.
            stopVoice();
        }
    }

    public void stopVoice() {
        MediaPlayer player = mediaPlayer;
        CallBack back = callBack;
        // The fields are cleared before release and the callback run, so an onComplete that starts
        // a new clip does not have that clip torn down.
        mediaPlayer = null;
        callBack = null;
        if (player != null) {
            try {
                // stop() throws IllegalStateException while preparation has not finished; release
                // still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
        }
        if (back != null) back.onComplete();
    }

    public interface CallBack {
        void onStart();

        void onComplete();
    }
}
