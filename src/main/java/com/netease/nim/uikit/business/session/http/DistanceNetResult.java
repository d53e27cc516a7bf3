package com.netease.nim.uikit.business.session.http;

/**
 * The answer of V2/WelFare/countDistance, not wrapped in NetResult: the distance to the chat
 * partner, or the failure's code and text.
 */
public class DistanceNetResult {
    private boolean success;
    private String distance;
    private int resultCode;
    private String resultDes;

    public boolean isSuccess() {
        return success;
    }

    public String getDistance() {
        return distance;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDes() {
        return resultDes;
    }
}
