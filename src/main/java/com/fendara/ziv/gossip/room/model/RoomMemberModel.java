/*
 * Extends the shared user model with one integer user level, exposed through a plain getter and
 * setter and adding no other behaviour.
 */
package com.fendara.ziv.gossip.room.model;

import com.fendara.ziv.gossip.data.user.UserModel;

public class RoomMemberModel extends UserModel {
    private int user_level;

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }
}
