package com.netease.nim.uikit.business.redpackage.model;

import java.util.List;

/**
 * The record of red packets received (V2/ChatRoom/packetReciveRecord): the packets opened, newest
 * first, each naming its sender.
 */
public class RedPacketReceiveRecordModel {
    private List<RedPacketSendRecordModel.PacketBean> list;

    public List<RedPacketSendRecordModel.PacketBean> getList() {
        return list;
    }
}
