/*
 * Dagger members injector for HomeActivity: each injection pulls a presenter from the provider and
 * assigns it to the activity's presenter field.
 */
package com.fendara.ziv.gossip.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that sets HomeActivity's package-visible presenter field.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The instance method rejects null with this message; the static injectPresenter has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeActivity instance,
      Provider<HomePresenter> presenterProvider) {
    // The provider is called once per injection, so whether the same presenter comes back depends
    // on the provider.
    instance.presenter = presenterProvider.get();
  }
}
