// Stand-in for the ZEGO Express audio engine (im.zego.zegoexpress.ZegoExpressEngine, SDK not
// served). No audio is captured, sent or played and no ZEGO server is reached: the engine keeps its
// state in memory (room, published stream, played streams, mute and audio-processing flags, sound
// level monitor, media players) and fires the callbacks the engine would, on the main thread:
// loginRoom reports LOGINING then LOGINED (error 0) to onRoomStateChanged and then the login
// callback; logoutRoom stops publishing and playing and reports LOGOUT. There are no other users in
// this stand-in's rooms, so no user, stream or remote sound level updates arrive, and with no
// microphone no captured sound level either. One engine at a time; after destroyEngine (or a new
// createEngine) no callback of the old one runs.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ZegoExpressEngine {
    private static ZegoExpressEngine instance;

    private final ZegoEngineProfile profile;
    private final IZegoEventHandler eventHandler;
    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;
    private String publishingStreamID;
    private final Set<String> playingStreamIDs = new LinkedHashSet<>();
    private boolean microphoneMuted;
    private boolean speakerMuted;
    private boolean aec;
    private boolean agc;
    private boolean ans;
    private boolean soundLevelMonitor;
    private final List<ZegoMediaPlayer> mediaPlayers = new ArrayList<>();

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        this.profile = profile;
        this.eventHandler = eventHandler;
    }

    /** Creates the engine; an engine created before is dropped first, as by destroyEngine. */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile,
                                                              IZegoEventHandler eventHandler) {
        destroyEngine(null);
        instance = new ZegoExpressEngine(profile, eventHandler);
        return instance;
    }

    /** Drops the engine and its players without further callbacks; then calls callback (may be null). */
    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (instance != null) {
            for (ZegoMediaPlayer player : instance.mediaPlayers) {
                player.release();
            }
            instance.mediaPlayers.clear();
            instance = null;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    public void enableAEC(boolean enable) {
        aec = enable;
    }

    public void enableAGC(boolean enable) {
        agc = enable;
    }

    public void enableANS(boolean enable) {
        ans = enable;
    }

    public void startSoundLevelMonitor() {
        soundLevelMonitor = true;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config;
        post(() -> eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0,
                new JSONObject()));
        post(() -> eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0,
                new JSONObject()));
        if (callback != null) {
            post(() -> callback.onRoomLoginResult(0, new JSONObject()));
        }
    }

    public void logoutRoom() {
        if (roomID == null) {
            return;
        }
        String left = roomID;
        roomID = null;
        user = null;
        roomConfig = null;
        publishingStreamID = null;
        playingStreamIDs.clear();
        post(() -> eventHandler.onRoomStateChanged(left, ZegoRoomStateChangedReason.LOGOUT, 0,
                new JSONObject()));
    }

    public void startPublishingStream(String streamID) {
        publishingStreamID = streamID;
    }

    public void stopPublishingStream() {
        publishingStreamID = null;
    }

    public void startPlayingStream(String streamID) {
        playingStreamIDs.add(streamID);
    }

    public void stopPlayingStream(String streamID) {
        playingStreamIDs.remove(streamID);
    }

    /** true mutes the microphone. */
    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    /** true mutes every played stream. */
    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    public ZegoMediaPlayer createMediaPlayer() {
        ZegoMediaPlayer player = new ZegoMediaPlayer();
        mediaPlayers.add(player);
        return player;
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        if (mediaPlayer != null && mediaPlayers.remove(mediaPlayer)) {
            mediaPlayer.release();
        }
    }

    /** Runs the callback on the main thread unless this engine has been destroyed by then. */
    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (instance == this) {
                callback.run();
            }
        });
    }
}
