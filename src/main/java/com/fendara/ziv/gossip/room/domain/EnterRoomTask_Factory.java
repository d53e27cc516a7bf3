/*
 * Supplies EnterRoomTask instances to Dagger. get() takes a RoomRepository from the provider,
 * builds the task with it, then runs the members injector on the task before returning it.
 * create() is the static entry that pairs an injector with a repository provider.
 */
package com.fendara.ziv.gossip.room.domain;

import com.fendara.ziv.gossip.http.RoomRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnterRoomTask_Factory implements Factory<EnterRoomTask> {
  private final MembersInjector<EnterRoomTask> enterRoomTaskMembersInjector;

  private final Provider<RoomRepository> repositoryProvider;

  public EnterRoomTask_Factory(
      MembersInjector<EnterRoomTask> enterRoomTaskMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    this.enterRoomTaskMembersInjector = enterRoomTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnterRoomTask get() {
    // Each get() asks the provider again and builds a new task, so nothing is cached here.
    return MembersInjectors.injectMembers(
        enterRoomTaskMembersInjector, new EnterRoomTask(repositoryProvider.get()));
  }

  public static Factory<EnterRoomTask> create(
      MembersInjector<EnterRoomTask> enterRoomTaskMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    return new EnterRoomTask_Factory(enterRoomTaskMembersInjector, repositoryProvider);
  }
}
