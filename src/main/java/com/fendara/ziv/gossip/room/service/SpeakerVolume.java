/*
 * Carries one speaker's user id and volume over RxBus.
 */
package com.fendara.ziv.gossip.room.service;

public class SpeakerVolume {
    public String userId;
    public float volume;
}
