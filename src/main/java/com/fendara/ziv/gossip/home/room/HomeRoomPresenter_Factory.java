/*
 * Supplies HomeRoomPresenter instances for Dagger. get() creates a new presenter through its
 * no-argument constructor, lets the members injector set homeRepository, and returns it, so each
 * call yields a separate object. create simply wraps the constructor.
 */
package com.fendara.ziv.gossip.home.room;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeRoomPresenter_Factory implements Factory<HomeRoomPresenter> {
  private final MembersInjector<HomeRoomPresenter> homeRoomPresenterMembersInjector;

  public HomeRoomPresenter_Factory(
      MembersInjector<HomeRoomPresenter> homeRoomPresenterMembersInjector) {
    this.homeRoomPresenterMembersInjector = homeRoomPresenterMembersInjector;
  }

  @Override
  public HomeRoomPresenter get() {
    return MembersInjectors.injectMembers(
        homeRoomPresenterMembersInjector, new HomeRoomPresenter());
  }

  public static Factory<HomeRoomPresenter> create(
      MembersInjector<HomeRoomPresenter> homeRoomPresenterMembersInjector) {
    return new HomeRoomPresenter_Factory(homeRoomPresenterMembersInjector);
  }
}
