/*
 * Lists the roles a user can hold in a room.
 */
package com.fendara.ziv.gossip.room.role;

public enum RoomRoleEnum {

    AUDIENCE, BROADCASTER, OWNER, ADMINISTRATOR
}
