/*
 * Carries three integer status flags for a user (phone status, new-user status and master
 * authentication) with plain getters and setters, plus isMaster, which turns the authentication
 * flag into a boolean.
 */
package com.fendara.ziv.gossip.play.model;

public class PlayCondition {

    /**
     * 手机认证状态
     */
    private int phone_status;
    /**
     * 新手状态
     */
    private int new_user_status;
    /**
     * 是否认证大神(1为已认证)
     */
    private int is_auth_master;

    /**
     * True only when is_auth_master is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isMaster() {
        return is_auth_master == 1;
    }

    public int getPhone_status() {
        return phone_status;
    }

    public void setPhone_status(int phone_status) {
        this.phone_status = phone_status;
    }

    public int getNew_user_status() {
        return new_user_status;
    }

    public void setNew_user_status(int new_user_status) {
        this.new_user_status = new_user_status;
    }

    public int getIs_auth_master() {
        return is_auth_master;
    }

    public void setIs_auth_master(int is_auth_master) {
        this.is_auth_master = is_auth_master;
    }
}
