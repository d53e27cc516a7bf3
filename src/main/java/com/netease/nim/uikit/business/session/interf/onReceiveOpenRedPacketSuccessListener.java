/*
 * Argument-less callback, fired once a received packet opens successfully.
 */
package com.netease.nim.uikit.business.session.interf;

public interface onReceiveOpenRedPacketSuccessListener {
    void onReceiveOpenRedPacketSuccess();
}
