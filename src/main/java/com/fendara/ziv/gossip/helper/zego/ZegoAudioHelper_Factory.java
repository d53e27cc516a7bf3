/*
 * Dagger factory for the no-argument ZegoAudioHelper. create always returns one shared factory,
 * while each get call builds a new helper, so @PerApp scoping has to come from the component.
 */
package com.fendara.ziv.gossip.helper.zego;

import dagger.internal.Factory;

public final class ZegoAudioHelper_Factory implements Factory<ZegoAudioHelper> {
  private static final ZegoAudioHelper_Factory INSTANCE = new ZegoAudioHelper_Factory();

  @Override
  public ZegoAudioHelper get() {
    return new ZegoAudioHelper();
  }

  public static Factory<ZegoAudioHelper> create() {
    return INSTANCE;
  }
}
