/*
 * Sets RechargeActivity.presenter from a Provider. injectMembers rejects a null activity with
 * NullPointerException, while injectPresenter does the same assignment without that check.
 */
package com.fendara.ziv.gossip.user.recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider. Whether that returns a shared instance
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RechargeActivity instance,
      Provider<RechargePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
