// Part of the NetEase IM SDK stand-in (no counterpart in the SDK): reads an attachment's JSON text,
// an empty object when it is not JSON.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonOrEmpty {
    private JsonOrEmpty() {
    }

    static JSONObject of(String json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
