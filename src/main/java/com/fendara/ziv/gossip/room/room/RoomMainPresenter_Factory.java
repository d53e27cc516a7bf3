/*
 * Builds RoomMainPresenter instances for Dagger: get() creates one with the no-argument
 * constructor, runs the members injector on it and returns it, so each call yields a new injected
 * presenter.
 */
package com.fendara.ziv.gossip.room.room;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomMainPresenter_Factory implements Factory<RoomMainPresenter> {
  private final MembersInjector<RoomMainPresenter> roomMainPresenterMembersInjector;

  public RoomMainPresenter_Factory(
      MembersInjector<RoomMainPresenter> roomMainPresenterMembersInjector) {
    this.roomMainPresenterMembersInjector = roomMainPresenterMembersInjector;
  }

  @Override
  public RoomMainPresenter get() {
    // injectMembers applies the injector to the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        roomMainPresenterMembersInjector, new RoomMainPresenter());
  }

  // Static entry point that wraps the members injector in a Factory.
  public static Factory<RoomMainPresenter> create(
      MembersInjector<RoomMainPresenter> roomMainPresenterMembersInjector) {
    return new RoomMainPresenter_Factory(roomMainPresenterMembersInjector);
  }
}
