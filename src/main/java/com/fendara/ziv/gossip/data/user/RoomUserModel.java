/*
 * Extends UserModel with three ints (is_give, my_role and else_role), each a plain field with a
 * getter and setter. Nothing here interprets their values.
 */
package com.fendara.ziv.gossip.data.user;

public class RoomUserModel extends UserModel {

    private int is_give;
    private int my_role;
    private int else_role;

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }

    public int getMy_role() {
        return my_role;
    }

    public void setMy_role(int my_role) {
        this.my_role = my_role;
    }

    public int getElse_role() {
        return else_role;
    }

    public void setElse_role(int else_role) {
        this.else_role = else_role;
    }
}
