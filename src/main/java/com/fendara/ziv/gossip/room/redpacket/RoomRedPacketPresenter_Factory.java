/*
 * Builds RoomRedPacketPresenter instances for dependency injection: each get call creates a new
 * presenter with a repository from the provider, then applies the members injector before
 * returning it.
 */
package com.fendara.ziv.gossip.room.redpacket;

import com.fendara.ziv.gossip.http.RoomRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomRedPacketPresenter_Factory implements Factory<RoomRedPacketPresenter> {
  private final MembersInjector<RoomRedPacketPresenter> roomRedPacketPresenterMembersInjector;

  private final Provider<RoomRepository> repositoryProvider;

  public RoomRedPacketPresenter_Factory(
      MembersInjector<RoomRedPacketPresenter> roomRedPacketPresenterMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    this.roomRedPacketPresenterMembersInjector = roomRedPacketPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoomRedPacketPresenter get() {
    // Constructor injection runs first and member injection second, so injected fields and methods
    // are filled on a presenter that is already built; a repository is requested from the provider
    // on every call.
    return MembersInjectors.injectMembers(
        roomRedPacketPresenterMembersInjector, new RoomRedPacketPresenter(repositoryProvider.get()));
  }

  public static Factory<RoomRedPacketPresenter> create(
      MembersInjector<RoomRedPacketPresenter> roomRedPacketPresenterMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    return new RoomRedPacketPresenter_Factory(roomRedPacketPresenterMembersInjector, repositoryProvider);
  }
}
