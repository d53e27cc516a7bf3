/*
 * Sets the presenter field of a HomeRoomFragment from a Dagger Provider, calling get() once per
 * injection. injectMembers rejects a null fragment with a NullPointerException. The static
 * injectPresenter does the same assignment without that check.
 */
package com.fendara.ziv.gossip.home.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRoomFragment_MembersInjector implements MembersInjector<HomeRoomFragment> {
  private final Provider<HomeRoomPresenter> presenterProvider;

  public HomeRoomFragment_MembersInjector(Provider<HomeRoomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeRoomFragment> create(Provider<HomeRoomPresenter> presenterProvider) {
    return new HomeRoomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeRoomFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this yields a new presenter each time depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeRoomFragment instance, Provider<HomeRoomPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
