/*
 * Holds three shared string key constants, each one's value equal to its own name.
 */
package com.fendara.ziv.gossip.play;

public class PlayHelper {
    public static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    public static final String EXTRA_PLAY_ID = "EXTRA_PLAY_ID";
    public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
}
