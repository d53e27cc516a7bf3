/*
 * Holds, in one shared instance, whether the current user is a broadcaster and which seat number
 * they hold. Callers reach it through getInstance, and reset clears both values.
 */
package com.fendara.ziv.gossip.room.service;

import com.orhanobut.logger.Logger;

//统计当前用户在麦上的位置
public class UserRoomStatus {

    //定义单例
    private static final UserRoomStatus INSTANCE = new UserRoomStatus();

    private UserRoomStatus(){
    }

    public static UserRoomStatus getInstance(){

        return INSTANCE;
    }

    //重置状态
    public void reset(){
        this.broadcaster = false;
        // -1 marks that the user holds no seat.
        this.seatNo = -1;
    }

    //记录当前用户在麦的方位
    private int seatNo;

    //当前用户是否在麦
    private boolean broadcaster;

    public int getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(int seatNo) {
        // Logs at error level on every call, even when the value does not change.
        Logger.e("change seatNo to "+seatNo);
        this.seatNo = seatNo;
    }

    public boolean isBroadcaster() {
        return broadcaster;
    }

    public void setBroadcaster(boolean broadcaster) {
        this.broadcaster = broadcaster;
    }
}
