// Stand-in for ZEGO Express's room login result (im.zego.zegoexpress.callback, SDK not served):
// errorCode 0 means logged in.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
