// Stand-in for ZEGO Express's media player (im.zego.zegoexpress.ZegoMediaPlayer, SDK not served).
// No audio is decoded or played: the player keeps its state (loaded resource, play state, volume,
// repeat and aux flags) and reports it as the SDK would, on the main thread. loadResource answers 0
// for an existing file or a URL with a scheme, and LOAD_FAILED (a stand-in code) otherwise; start,
// pause, resume and stop move the state and report it to onMediaPlayerStateUpdate. Without decoding
// it knows no track length, so a track plays until it is paused or stopped. A destroyed player
// reports nothing.
package im.zego.zegoexpress;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
            setState(ZegoMediaPlayerState.NO_PLAY);
        }
        boolean playable = !TextUtils.isEmpty(path)
                && (new File(path).isFile() || !TextUtils.isEmpty(Uri.parse(path).getScheme()));
        resource = playable ? path : null;
        int errorCode = playable ? 0 : LOAD_FAILED;
        if (callback != null) {
            post(() -> callback.onLoadResourceCallback(errorCode));
        }
    }

    public void start() {
        if (resource != null && state == ZegoMediaPlayerState.NO_PLAY) {
            setState(ZegoMediaPlayerState.PLAYING);
        }
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            setState(ZegoMediaPlayerState.PAUSING);
        }
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) {
            setState(ZegoMediaPlayerState.PLAYING);
        }
    }

    public void stop() {
        if (state != ZegoMediaPlayerState.NO_PLAY) {
            setState(ZegoMediaPlayerState.NO_PLAY);
        }
    }

    /** Called when the engine destroys this player. */
    void release() {
        released = true;
        state = ZegoMediaPlayerState.NO_PLAY;
        resource = null;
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
