package com.fendara.ziv.gossip.room.service;

/**
 * Event posted on RxBus for GossipService: enter a room (data = EnterRoomParams) or leave it.
 */
public class ServiceEvent {

    public enum EventEnum {
        ENTER_ROOM,
        EXIT_ROOM
    }

    private EventEnum type;
    private Object data;

    public EventEnum getType() {
        return type;
    }

    public void setType(EventEnum type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
