/*
 * Dagger member injector for RoomActivity. It fills the package-visible roomPresenter field from a
 * provider, either through injectMembers or through the static injectRoomPresenter.
 */
package com.fendara.ziv.gossip.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomActivity_MembersInjector implements MembersInjector<RoomActivity> {
  private final Provider<RoomPresenter> roomPresenterProvider;

  public RoomActivity_MembersInjector(Provider<RoomPresenter> roomPresenterProvider) {
    this.roomPresenterProvider = roomPresenterProvider;
  }

  public static MembersInjector<RoomActivity> create(
      Provider<RoomPresenter> roomPresenterProvider) {
    return new RoomActivity_MembersInjector(roomPresenterProvider);
  }

  @Override
  public void injectMembers(RoomActivity instance) {
    // Only injectMembers rejects a null target. The static helper does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.roomPresenter = roomPresenterProvider.get();
  }

  public static void injectRoomPresenter(RoomActivity instance,
      Provider<RoomPresenter> roomPresenterProvider) {
    instance.roomPresenter = roomPresenterProvider.get();
  }
}
