/*
 * Callback through which the message-list fragments report the user id of a tapped entry.
 */
package com.fendara.ziv.gossip.room.room.tab;

public interface ActionListener {
    void clickUser(String user_id);
}
