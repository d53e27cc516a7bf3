/*
 * Dagger members injector that fills the fragment's @Inject presenter field from a provider.
 * Instances come from create; injectMembers throws NullPointerException for a null fragment before
 * asking the provider for a presenter, while the static injectPresenter does the same assignment
 * without that check.
 */
package com.fendara.ziv.gossip.home.homepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActFragment_MembersInjector implements MembersInjector<HomeActFragment> {
  private final Provider<HomeActPresenter> presenterProvider;

  public HomeActFragment_MembersInjector(Provider<HomeActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActFragment> create(
      Provider<HomeActPresenter> presenterProvider) {
    return new HomeActFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeActFragment instance, Provider<HomeActPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
