// Stand-in for ZEGO Express's media player (im.zego.zegoexpress.ZegoMediaPlayer, SDK not served).
// No audio is decoded or played: the player keeps its state (loaded resource, play state, volume,
// repeat and aux flags) and reports it as the SDK would, on the main thread. loadResource answers 0
// for an existing file or a URL with a scheme, and LOAD_FAILED (a stand-in code) otherwise; start,
// pause, resume and stop move the state and report it to onMediaPlayerStateUpdate. A loaded file
// plays for its length as Android's media reader (MediaMetadataRetriever) gives it, paused time not
// counted; then it reports PLAY_ENDED, or with repeat on starts the track again. A track of unknown
// length plays until it is paused or stopped. A destroyed player reports nothing.
package im.zego.zegoexpress;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

import java.io.File;

public class ZegoMediaPlayer {
    /** Stand-in error code: the resource is neither an existing file nor a URL. */
    private static final int LOAD_FAILED = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerEventHandler eventHandler;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private String resource;
    private boolean aux;
    private boolean repeat;
    private int volume = 60;
    private boolean released;
    /** The loaded track's length and what is left of it to play, in ms; 0 length when unknown. */
    private long length;
    private long left;
    private long playingSince;
    private final Runnable end = this::ended;

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    /** Whether the player's sound is mixed into the published stream. */
    public void enableAux(boolean enable) {
        aux = enable;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void enableRepeat(boolean enable) {
        repeat = enable;
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }

    /** Loading stops what is playing; callback gets 0 when the resource can be played. */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        if (state != ZegoMediaPlayerState.NO_PLAY) {
            main.removeCallbacks(end);
            setState(ZegoMediaPlayerState.NO_PLAY);
        }
        boolean playable = !TextUtils.isEmpty(path)
                && (new File(path).isFile() || !TextUtils.isEmpty(Uri.parse(path).getScheme()));
        resource = playable ? path : null;
        length = playable && new File(path).isFile() ? length(path) : 0;
        int errorCode = playable ? 0 : LOAD_FAILED;
        if (callback != null) {
            post(() -> callback.onLoadResourceCallback(errorCode));
        }
    }

    public void start() {
        if (resource != null && state == ZegoMediaPlayerState.NO_PLAY) {
            left = length;
            setState(ZegoMediaPlayerState.PLAYING);
            play();
        }
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            hold();
            setState(ZegoMediaPlayerState.PAUSING);
        }
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) {
            setState(ZegoMediaPlayerState.PLAYING);
            play();
        }
    }

    public void stop() {
        if (state != ZegoMediaPlayerState.NO_PLAY) {
            main.removeCallbacks(end);
            setState(ZegoMediaPlayerState.NO_PLAY);
        }
    }

    /** Called when the engine destroys this player. */
    void release() {
        released = true;
        main.removeCallbacks(end);
        state = ZegoMediaPlayerState.NO_PLAY;
        resource = null;
    }

    /** The track plays on from where it is: its end comes after what is left of it. */
    private void play() {
        if (length > 0) {
            playingSince = SystemClock.uptimeMillis();
            main.postDelayed(end, left);
        }
    }

    /** The track holds where it is. */
    private void hold() {
        main.removeCallbacks(end);
        left -= SystemClock.uptimeMillis() - playingSince;
    }

    private void ended() {
        if (repeat) {
            left = length;
            play();
        } else {
            setState(ZegoMediaPlayerState.PLAY_ENDED);
        }
    }

    /** The file's length in ms as the media reader gives it, 0 when it gives none. */
    private static long length(String path) {
        MediaMetadataRetriever reader = new MediaMetadataRetriever();
        try {
            reader.setDataSource(path);
            String ms = reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException unreadable) {
            return 0;
        } finally {
            try {
                reader.release();
            } catch (Exception ignored) {
                // nothing was held
            }
        }
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        post(() -> {
            if (eventHandler != null) {
                eventHandler.onMediaPlayerStateUpdate(this, newState, 0);
            }
        });
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (!released) {
                callback.run();
            }
        });
    }
}
