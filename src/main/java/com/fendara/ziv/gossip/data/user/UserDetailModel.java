/*
 * Adds no members; inherits every field and method of UserModel unchanged.
 */
package com.fendara.ziv.gossip.data.user;

public class UserDetailModel extends UserModel {




}
