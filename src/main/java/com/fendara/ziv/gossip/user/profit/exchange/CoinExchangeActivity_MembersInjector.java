/*
 * Fills CoinExchangeActivity's @Inject presenter field from a Provider, calling its get on each
 * injection.
 */
package com.fendara.ziv.gossip.user.profit.exchange;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CoinExchangeActivity_MembersInjector implements MembersInjector<CoinExchangeActivity> {
  private final Provider<CoinExchangePresenter> presenterProvider;

  public CoinExchangeActivity_MembersInjector(Provider<CoinExchangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoinExchangeActivity> create(
      Provider<CoinExchangePresenter> presenterProvider) {
    return new CoinExchangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoinExchangeActivity instance) {
    // A null activity fails with this message instead of a bare NullPointerException on the field
    // write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the same field without the null check; it assigns the field directly,
   * so the field cannot be private.
   */
  public static void injectPresenter(
      CoinExchangeActivity instance, Provider<CoinExchangePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
