/*
 * Fills RoomMainFragment's presenter field for Dagger: each injection asks the Provider for a
 * RoomMainPresenter and assigns it straight to the field.
 */
package com.fendara.ziv.gossip.room.room;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RoomMainFragment_MembersInjector implements MembersInjector<RoomMainFragment> {
  private final Provider<RoomMainPresenter> presenterProvider;

  public RoomMainFragment_MembersInjector(Provider<RoomMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomMainFragment> create(
      Provider<RoomMainPresenter> presenterProvider) {
    return new RoomMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomMainFragment instance) {
    // Fails at once with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check; a null instance throws at the assignment.
   */
  public static void injectPresenter(RoomMainFragment instance,
      Provider<RoomMainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
