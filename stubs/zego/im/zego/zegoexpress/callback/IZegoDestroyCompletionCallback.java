// Stand-in for ZEGO Express's engine destroy completion (im.zego.zegoexpress.callback, SDK not
// served).
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
