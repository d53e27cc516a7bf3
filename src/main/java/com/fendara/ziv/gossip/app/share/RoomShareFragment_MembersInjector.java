/*
 * Fills a RoomShareFragment's two presenter fields from Dagger providers. Every injectMembers call
 * asks each provider for a value again. Whether that value is a new object or a shared one depends
 * on the provider, not on this class.
 */
package com.fendara.ziv.gossip.app.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomShareFragment_MembersInjector implements MembersInjector<RoomShareFragment> {
  private final Provider<SharePresenter> sharePresenterProvider;

  private final Provider<RoomSharePresenter> roomSharePresenterProvider;

  public RoomShareFragment_MembersInjector(Provider<SharePresenter> sharePresenterProvider,
      Provider<RoomSharePresenter> roomSharePresenterProvider) {
    this.sharePresenterProvider = sharePresenterProvider;
    this.roomSharePresenterProvider = roomSharePresenterProvider;
  }

  public static MembersInjector<RoomShareFragment> create(
      Provider<SharePresenter> sharePresenterProvider,
      Provider<RoomSharePresenter> roomSharePresenterProvider) {
    return new RoomShareFragment_MembersInjector(sharePresenterProvider, roomSharePresenterProvider);
  }

  @Override
  public void injectMembers(RoomShareFragment instance) {
    // A null fragment is rejected with a named NullPointerException before either provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharePresenter = sharePresenterProvider.get();
    instance.roomSharePresenter = roomSharePresenterProvider.get();
  }

  /**
   * Sets only roomSharePresenter and leaves sharePresenter as it is. Unlike injectMembers, it has
   * no null check.
   */
  public static void injectRoomSharePresenter(RoomShareFragment instance,
      Provider<RoomSharePresenter> roomSharePresenterProvider) {
    instance.roomSharePresenter = roomSharePresenterProvider.get();
  }
}
