package com.fendara.ziv.gossip.home.flipped;

import com.fendara.ziv.gossip.data.EventImpl;

/**
 * RxBus event posted when the room signature dialog closes; the room then shows the activity page
 * (RoomShowActiveDialog) if FlippedDialog.into_room_url is set.
 */
public class RoomActiveEvent implements EventImpl {
}
