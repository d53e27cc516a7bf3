/*
 * Supplies HomeRoomPageFragment's presenter field from a Dagger Provider. injectMembers throws a
 * NullPointerException for a null fragment before assigning. The static injectPresenter assigns
 * directly, with no check. Both paths call get() once per injection, so which instance arrives
 * depends on the provider's scope.
 */
package com.fendara.ziv.gossip.home.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRoomPageFragment_MembersInjector implements MembersInjector<HomeRoomPageFragment> {
  private final Provider<HomeRoomPagePresenter> presenterProvider;

  public HomeRoomPageFragment_MembersInjector(Provider<HomeRoomPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeRoomPageFragment> create(
      Provider<HomeRoomPagePresenter> presenterProvider) {
    return new HomeRoomPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeRoomPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeRoomPageFragment instance, Provider<HomeRoomPagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
