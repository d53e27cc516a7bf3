/*
 * Supplies ExitRoomTask instances to Dagger. get() obtains a RoomRepository from the provider,
 * constructs a new task and passes it through the members injector before returning it. create()
 * builds the factory from that injector and provider.
 */
package com.fendara.ziv.gossip.room.domain;

import com.fendara.ziv.gossip.http.RoomRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExitRoomTask_Factory implements Factory<ExitRoomTask> {
  private final MembersInjector<ExitRoomTask> exitRoomTaskMembersInjector;

  private final Provider<RoomRepository> repositoryProvider;

  public ExitRoomTask_Factory(
      MembersInjector<ExitRoomTask> exitRoomTaskMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    this.exitRoomTaskMembersInjector = exitRoomTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExitRoomTask get() {
    // The constructor argument is resolved before member injection, so the task already holds its
    // repository when its members are injected.
    return MembersInjectors.injectMembers(
        exitRoomTaskMembersInjector, new ExitRoomTask(repositoryProvider.get()));
  }

  public static Factory<ExitRoomTask> create(
      MembersInjector<ExitRoomTask> exitRoomTaskMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    return new ExitRoomTask_Factory(exitRoomTaskMembersInjector, repositoryProvider);
  }
}
