/*
 * Builds CoinExchangePresenter instances for Dagger. Each get call asks the three providers for
 * the constructor arguments, constructs a new presenter and runs the members injector on it before
 * returning it.
 */
package com.fendara.ziv.gossip.user.profit.exchange;

import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoinExchangePresenter_Factory implements Factory<CoinExchangePresenter> {
  /**
   * Applied after construction, so any injected fields or methods of the presenter or its
   * superclasses are set only once the constructor has run.
   */
  private final MembersInjector<CoinExchangePresenter> coinExchangePresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<GetCurrencyTask> currencyTaskProvider;

  private final Provider<GetFunDisplayTask> funDisplayTaskProvider;

  public CoinExchangePresenter_Factory(
      MembersInjector<CoinExchangePresenter> coinExchangePresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    this.coinExchangePresenterMembersInjector = coinExchangePresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.currencyTaskProvider = currencyTaskProvider;
    this.funDisplayTaskProvider = funDisplayTaskProvider;
  }

  @Override
  public CoinExchangePresenter get() {
    // The provider order matches the constructor's parameter order: repository, currency task,
    // then fun display task.
    return MembersInjectors.injectMembers(
        coinExchangePresenterMembersInjector,
        new CoinExchangePresenter(
            earningsRepositoryProvider.get(),
            currencyTaskProvider.get(),
            funDisplayTaskProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same four dependencies in the
   * same order.
   */
  public static Factory<CoinExchangePresenter> create(
      MembersInjector<CoinExchangePresenter> coinExchangePresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    return new CoinExchangePresenter_Factory(
        coinExchangePresenterMembersInjector,
        earningsRepositoryProvider,
        currencyTaskProvider,
        funDisplayTaskProvider);
  }
}
