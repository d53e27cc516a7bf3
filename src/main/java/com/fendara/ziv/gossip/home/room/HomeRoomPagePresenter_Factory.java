/*
 * Builds HomeRoomPagePresenter for Dagger. Each get() makes a new presenter through its
 * no-argument constructor, runs the members injector to fill its injected fields, and returns that
 * instance. create is a static shorthand for the constructor.
 */
package com.fendara.ziv.gossip.home.room;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeRoomPagePresenter_Factory implements Factory<HomeRoomPagePresenter> {
  private final MembersInjector<HomeRoomPagePresenter> homeRoomPagePresenterMembersInjector;

  public HomeRoomPagePresenter_Factory(
      MembersInjector<HomeRoomPagePresenter> homeRoomPagePresenterMembersInjector) {
    this.homeRoomPagePresenterMembersInjector = homeRoomPagePresenterMembersInjector;
  }

  @Override
  public HomeRoomPagePresenter get() {
    return MembersInjectors.injectMembers(
        homeRoomPagePresenterMembersInjector, new HomeRoomPagePresenter());
  }

  public static Factory<HomeRoomPagePresenter> create(
      MembersInjector<HomeRoomPagePresenter> homeRoomPagePresenterMembersInjector) {
    return new HomeRoomPagePresenter_Factory(homeRoomPagePresenterMembersInjector);
  }
}
