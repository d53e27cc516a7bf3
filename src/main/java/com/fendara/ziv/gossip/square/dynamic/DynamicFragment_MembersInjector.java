/*
 * Fills DynamicFragment's presenter field from a provider. This is done either through an injector
 * instance made by create or through the static injectPresenter helper.
 */
package com.fendara.ziv.gossip.square.dynamic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector
    implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresenter> presenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresenter> presenterProvider) {
    return new DynamicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    // A null fragment fails at once with NullPointerException; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DynamicFragment instance, Provider<DynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
