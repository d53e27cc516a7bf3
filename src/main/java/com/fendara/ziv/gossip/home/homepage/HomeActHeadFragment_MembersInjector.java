/*
 * Dagger members injector that sets the header fragment's @Inject presenter field from a provider.
 * create builds the injector; injectMembers throws NullPointerException for a null fragment and
 * then asks the provider for a presenter, while the static injectPresenter assigns without the
 * null check.
 */
package com.fendara.ziv.gossip.home.homepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActHeadFragment_MembersInjector implements MembersInjector<HomeActHeadFragment> {
  private final Provider<HomeActPresenter> presenterProvider;

  public HomeActHeadFragment_MembersInjector(Provider<HomeActPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActHeadFragment> create(
      Provider<HomeActPresenter> presenterProvider) {
    return new HomeActHeadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActHeadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeActHeadFragment instance, Provider<HomeActPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
