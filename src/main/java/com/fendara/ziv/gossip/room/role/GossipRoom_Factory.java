/*
 * Dagger factory that builds GossipRoom from two providers. get asks each provider for a task and
 * passes both to the constructor. create is the static entry point that wraps the providers in a
 * factory.
 */
package com.fendara.ziv.gossip.room.role;

import com.fendara.ziv.gossip.room.domain.EnterRoomTask;
import com.fendara.ziv.gossip.room.domain.ExitRoomTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GossipRoom_Factory implements Factory<GossipRoom> {
  private final Provider<EnterRoomTask> enterRoomTaskProvider;

  private final Provider<ExitRoomTask> exitRoomTaskProvider;

  public GossipRoom_Factory(
      Provider<EnterRoomTask> enterRoomTaskProvider, Provider<ExitRoomTask> exitRoomTaskProvider) {
    this.enterRoomTaskProvider = enterRoomTaskProvider;
    this.exitRoomTaskProvider = exitRoomTaskProvider;
  }

  @Override
  public GossipRoom get() {
    // Every get call builds a new GossipRoom with fresh values from both providers. This factory
    // does no caching itself.
    return new GossipRoom(enterRoomTaskProvider.get(), exitRoomTaskProvider.get());
  }

  /**
   * Only stores the providers. No task is fetched until get is called.
   */
  public static Factory<GossipRoom> create(
      Provider<EnterRoomTask> enterRoomTaskProvider, Provider<ExitRoomTask> exitRoomTaskProvider) {
    return new GossipRoom_Factory(enterRoomTaskProvider, exitRoomTaskProvider);
  }
}
