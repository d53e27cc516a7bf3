/*
 * Lets Dagger set the activity's @Inject presenter field from a Provider, calling get() once per
 * injection.
 */
package com.fendara.ziv.gossip.user.profit.withdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector
    implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithdrawActivity_MembersInjector(Provider<WithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawPresenter> presenterProvider) {
    return new WithdrawActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      WithdrawActivity instance, Provider<WithdrawPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
