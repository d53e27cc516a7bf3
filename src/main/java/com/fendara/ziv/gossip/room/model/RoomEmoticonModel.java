package com.fendara.ziv.gossip.room.model;

/**
 * 房间表情. Only named as the element type of RoomMainContract.View.loadExpression, which shows
 * nothing yet.
 */
public class RoomEmoticonModel {
}
