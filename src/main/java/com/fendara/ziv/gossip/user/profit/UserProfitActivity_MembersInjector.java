/*
 * Writes UserProfitActivity's presenter field from a Provider, asking the provider for a value on
 * each injection. injectMembers rejects a null activity with a NullPointerException, while the
 * static injectPresenter writes the field directly without that check.
 */
package com.fendara.ziv.gossip.user.profit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfitActivity_MembersInjector implements MembersInjector<UserProfitActivity> {
  private final Provider<UserProfitPresenter> presenterProvider;

  public UserProfitActivity_MembersInjector(Provider<UserProfitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfitActivity> create(
      Provider<UserProfitPresenter> presenterProvider) {
    return new UserProfitActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserProfitActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so whether the presenter is shared depends
    // only on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UserProfitActivity instance,
      Provider<UserProfitPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
