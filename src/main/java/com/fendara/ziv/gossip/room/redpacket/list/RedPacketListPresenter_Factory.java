/*
 * Factory that builds RedPacketListPresenter instances. get() creates each presenter with a
 * RoomRepository from repositoryProvider, then passes it through the members injector before
 * returning it. The static create method is the usual entry point and returns a new factory around
 * the two dependencies.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import com.fendara.ziv.gossip.http.RoomRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedPacketListPresenter_Factory implements Factory<RedPacketListPresenter> {
  private final MembersInjector<RedPacketListPresenter> redPacketListPresenterMembersInjector;

  private final Provider<RoomRepository> repositoryProvider;

  public RedPacketListPresenter_Factory(
      MembersInjector<RedPacketListPresenter> redPacketListPresenterMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    this.redPacketListPresenterMembersInjector = redPacketListPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedPacketListPresenter get() {
    // A new presenter is created on each get() call, and the repository is fetched from the
    // provider at that time, not when the factory is built.
    return MembersInjectors.injectMembers(
        redPacketListPresenterMembersInjector,
        new RedPacketListPresenter(repositoryProvider.get()));
  }

  public static Factory<RedPacketListPresenter> create(
      MembersInjector<RedPacketListPresenter> redPacketListPresenterMembersInjector,
      Provider<RoomRepository> repositoryProvider) {
    return new RedPacketListPresenter_Factory(
        redPacketListPresenterMembersInjector, repositoryProvider);
  }
}
