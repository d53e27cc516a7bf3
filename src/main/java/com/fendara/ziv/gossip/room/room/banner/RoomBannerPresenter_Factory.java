/*
 * Creates RoomBannerPresenter instances for Dagger: each get call builds a new presenter from the
 * repository provider and then runs the members injector on it.
 */
package com.fendara.ziv.gossip.room.room.banner;

import com.fendara.ziv.gossip.data.comm.CommRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomBannerPresenter_Factory implements Factory<RoomBannerPresenter> {
  private final MembersInjector<RoomBannerPresenter> roomBannerPresenterMembersInjector;

  private final Provider<CommRepository> repositoryProvider;

  public RoomBannerPresenter_Factory(
      MembersInjector<RoomBannerPresenter> roomBannerPresenterMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    this.roomBannerPresenterMembersInjector = roomBannerPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoomBannerPresenter get() {
    // The constructor runs first, so the repository is set before member injection works on the
    // finished object.
    return MembersInjectors.injectMembers(
        roomBannerPresenterMembersInjector, new RoomBannerPresenter(repositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RoomBannerPresenter> create(
      MembersInjector<RoomBannerPresenter> roomBannerPresenterMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    return new RoomBannerPresenter_Factory(roomBannerPresenterMembersInjector, repositoryProvider);
  }
}
