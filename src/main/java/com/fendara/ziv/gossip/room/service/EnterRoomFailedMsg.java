/*
 * Carries two failure codes from entering a room, one labelled IM and one AV. Each is set and read
 * separately and stays 0 unless set.
 */
package com.fendara.ziv.gossip.room.service;

public class EnterRoomFailedMsg {
    private int imFailedCode;
    private int avFailedCode;

    public int getImFailedCode() {
        return imFailedCode;
    }

    public void setImFailedCode(int imFailedCode) {
        this.imFailedCode = imFailedCode;
    }

    public int getAvFailedCode() {
        return avFailedCode;
    }

    public void setAvFailedCode(int avFailedCode) {
        this.avFailedCode = avFailedCode;
    }
}
