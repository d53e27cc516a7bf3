// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment.LocationAttachment): the
// attachment of a location message.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAttachment implements MsgAttachment {
    private double latitude;
    private double longitude;
    private String address;

    public LocationAttachment(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("lat", latitude).put("lng", longitude).put("title", address).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static LocationAttachment fromJson(String json) {
        JSONObject o = JsonOrEmpty.of(json);
        return new LocationAttachment(o.optDouble("lat", 0), o.optDouble("lng", 0), o.optString("title", null));
    }
}
