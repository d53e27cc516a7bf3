// Stand-in for ZEGO Express's media player event handler (im.zego.zegoexpress.callback, SDK not
// served): runs on the main thread.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public abstract class IZegoMediaPlayerEventHandler {

    public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state,
                                         int errorCode) {
    }
}
