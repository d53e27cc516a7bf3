// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment.ImageAttachment): the
// attachment of an image message (local path and display name).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {
    private String path;
    private String displayName;

    public ImageAttachment(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).put("name", displayName).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static ImageAttachment fromJson(String json) {
        JSONObject o = JsonOrEmpty.of(json);
        return new ImageAttachment(o.optString("path", null), o.optString("name", null));
    }
}
