/*
 * Fills the activity's presenter field from a Provider. injectMembers rejects a null instance with
 * NullPointerException, while the static injectPresenter assigns without that check.
 */
package com.fendara.ziv.gossip.dynamic.send;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicSendActivity_MembersInjector
    implements MembersInjector<DynamicSendActivity> {
  private final Provider<DynamicSendPresenter> presenterProvider;

  public DynamicSendActivity_MembersInjector(Provider<DynamicSendPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicSendActivity> create(
      Provider<DynamicSendPresenter> presenterProvider) {
    return new DynamicSendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicSendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the same presenter object comes back
    // depends on its binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DynamicSendActivity instance, Provider<DynamicSendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
