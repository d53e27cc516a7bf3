/*
 * Drives the shared ZEGO media player for room music and tracks the current song, a status string,
 * play mode, volume and playlist alongside it. play loads a song's path and starts it once the
 * load callback reports success. The player's PLAY_ENDED event moves on through playNext in list
 * mode, while single mode uses the player's own repeat. clear drops the player reference, so
 * reload must run before anything uses the player again. setPlaylist must come before playNext or
 * clear.
 */
package com.fendara.ziv.gossip.room.music;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

import java.util.List;

/**
 * 音乐播放器Helper
 */
public class MusicPlayerHelper {
    /**
     * Values returned by getStatus. The status is null before the first play and after clear.
     */
    public static final String PAUSE = "pause";
    public static final String PLAYING = "playing";
    public static final String STOP = "stop";
    /**
     * 单曲循环
     */
    public static final String CYCLE_SINGLE = "cycle_single";
    /**
     * 列表循环
     */
    public static final String CYCLE_LIST = "cycle_list";


    /**
     * Taken from ZegoAudioHelper. clear sets it to null and reload fetches it again.
     */
    private ZegoMediaPlayer mediaPlayer;
    private ZegoAudioHelper zegoAudioHelper;
    /**
     * Last value passed to setVolume, kept only for getVolume. clear resets it to 0.
     */
    private int volume;
    /**
     * CYCLE_SINGLE or CYCLE_LIST. A null mode acts like list mode in onStateUpdate and turns
     * repeat off in play.
     */
    private String playMode;//播放模式
    private Song currentSong;
    private String status;
    private PlayerCallback callback;
    /**
     * Holds the caller's list itself, so clear empties that same list.
     */
    private List<Song> playlist;

    /**
     * Registers the state handler and enables aux on the player taken from the shared
     * ZegoAudioHelper.
     */
    public MusicPlayerHelper() {
        zegoAudioHelper = AppInject.getAppComponent().getZegoAudioHelper();

        mediaPlayer = zegoAudioHelper.getMediaPlayer();
        mediaPlayer.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                super.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode);
                onStateUpdate(state);
            }
        });
        mediaPlayer.enableAux(true);
    }


    /**
     * 播放器被清空后重新获取
     */
    public void reload() {
        // Repeats the constructor's setup only when clear has nulled the player. A player that is
        // still present is left as is.
        if (mediaPlayer == null) {
            mediaPlayer = zegoAudioHelper.getMediaPlayer();
            mediaPlayer.setEventHandler(new IZegoMediaPlayerEventHandler() {
                @Override
                public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState
                        state, int errorCode) {
                    super.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode);
                    onStateUpdate(state);
                }
            });
            mediaPlayer.enableAux(true);
        }
    }

    /**
     * A track that ended moves on to the next one in list mode, which the screen shows until the
     * user picks single mode; single mode repeats in the player.
     */
    private void onStateUpdate(ZegoMediaPlayerState state) {
        if (state == ZegoMediaPlayerState.PLAY_ENDED && !CYCLE_SINGLE.equals(playMode)) {
            playNext();
        }
    }

    public void setPlaylist(List<Song> songs) {
        this.playlist = songs;
    }

    public void setVolume(int volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume);
    }

    public void play(Song song) {
        // Repeat is set from the current mode on each play call, so a new mode takes effect at the
        // next play.
        mediaPlayer.enableRepeat(CYCLE_SINGLE.equals(playMode));
        // A playing or paused track is stopped first. stop also clears currentSong, which is why
        // currentSong is assigned after this switch.
        switch (mediaPlayer.getCurrentState()) {
            case PLAYING:
            case PAUSING:
                stop();
                break;
        }
        currentSong = song;
        // Loading is asynchronous and start runs only when the callback code is 0. status is set
        // to PLAYING right away, whatever the load result.
        mediaPlayer.loadResource(song.getPath(), new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int typeInt) {
                //回调errorCode，为0表示成功，为其它数字表示错误
                if (typeInt == 0) {
                    mediaPlayer.start();
                }
            }
        });
        status = PLAYING;
    }

    public void pause() {
        mediaPlayer.pause();
        status = PAUSE;
    }

    public void resume() {
        mediaPlayer.resume();
        status = PLAYING;
    }

    public void stop() {
        mediaPlayer.stop();
        currentSong = null;
        status = STOP;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
        // Changing the mode while a song is current calls play again for that song, so the new
        // repeat setting is applied.
        if (currentSong != null) {
            play(currentSong);
        }

    }

    public String getStatus() {
        return status;
    }

    public int getVolume() {
        return volume;
    }

    public String getPlayMode() {
        return playMode;
    }

    public Song getCurrentSong() {
        return currentSong;
    }


    //下一首
    public void playNext() {
        // indexOf uses Song.equals, which compares paths. If currentSong is null or not listed, -1
        // + 1 starts at index 0; after the last song it wraps to 0. Needs a non-empty playlist; the
        // callback is null while no music screen is open.
        int start = playlist.indexOf(currentSong) + 1;
        if (start >= playlist.size()) {
            start = 0;
        }
        Song song = playlist.get(start);
        play(song);
        // onNext fires once play has been asked for, not when the load finishes.
        if (callback != null) {
            callback.onNext(song);
        }
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void clear() {
        // playlist must be non-null here. After this call, the player-using methods need reload
        // first.
        playlist.clear();
        currentSong = null;
        status = null;
        playMode =null;
        volume = 0;
        mediaPlayer = null;
    }

    /**
     * Called by playNext with the song it moved to, whether playNext was called directly or from
     * PLAY_ENDED.
     */
    public interface PlayerCallback {
        void onNext(Song group);
    }

}
