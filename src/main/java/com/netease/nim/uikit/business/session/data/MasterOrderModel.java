package com.netease.nim.uikit.business.session.data;

/**
 * The play-with order in progress between the chat's two users (V2/PlayWith/chatOrderProgress).
 * No caller reads a field yet.
 */
public class MasterOrderModel {
}
