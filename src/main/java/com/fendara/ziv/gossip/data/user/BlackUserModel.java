/*
 * Adds one string, black_id, with plain accessors, to everything inherited from UserModel.
 */
package com.fendara.ziv.gossip.data.user;

public class BlackUserModel extends UserModel {

    private String black_id;

    public String getBlack_id() {
        return black_id;
    }

    public void setBlack_id(String black_id) {
        this.black_id = black_id;
    }
}
