/*
 * Contract shared by gift effects: start, hand off, end and destroy.
 */
package com.fendara.ziv.gossip.room.gift.effect;

public interface Effect {

    void start();

    void onNextEffect();

    void end();

    void onDestroy();

}
