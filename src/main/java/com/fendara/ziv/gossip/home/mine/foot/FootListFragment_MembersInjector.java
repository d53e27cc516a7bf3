/*
 * Assigns FootListFragment.presenter from a FootPresenter provider. injectMembers throws a
 * NullPointerException for a null fragment, while the static injectPresenter assigns without that
 * check. The provider is asked on every call, so whether presenters are shared depends on its
 * scope.
 */
package com.fendara.ziv.gossip.home.mine.foot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootListFragment_MembersInjector implements MembersInjector<FootListFragment> {
  private final Provider<FootPresenter> presenterProvider;

  public FootListFragment_MembersInjector(Provider<FootPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FootListFragment> create(
      Provider<FootPresenter> presenterProvider) {
    return new FootListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FootListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FootListFragment instance, Provider<FootPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
