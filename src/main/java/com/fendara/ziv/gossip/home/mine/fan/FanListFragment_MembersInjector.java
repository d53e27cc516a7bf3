/*
 * Dagger member injector for FanListFragment. It fills the fragment's presenter field with
 * whatever instance the provider returns on each injection.
 */
package com.fendara.ziv.gossip.home.mine.fan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanListFragment_MembersInjector implements MembersInjector<FanListFragment> {
  private final Provider<FanPresenter> presenterProvider;

  public FanListFragment_MembersInjector(Provider<FanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FanListFragment> create(Provider<FanPresenter> presenterProvider) {
    return new FanListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FanListFragment instance) {
    // A null fragment is rejected with a NullPointerException instead of being injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This is the static form that needs no injector instance. Unlike injectMembers, it does no null
   * check.
   */
  public static void injectPresenter(FanListFragment instance, Provider<FanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
