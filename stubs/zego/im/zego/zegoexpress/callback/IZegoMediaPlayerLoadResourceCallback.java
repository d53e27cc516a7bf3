// Stand-in for ZEGO Express's media player load result (im.zego.zegoexpress.callback, SDK not
// served): errorCode 0 means loaded.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
