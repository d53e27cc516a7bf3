/*
 * Builds a WithdrawPresenter for Dagger. get() pulls the repository and both tasks from their
 * providers, constructs the presenter, then runs the members injector on it. Nothing is cached, so
 * each get() yields a new presenter with freshly provided dependencies.
 */
package com.fendara.ziv.gossip.user.profit.withdraw;

import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  /**
   * Applied after construction to fill any injectable members of the presenter or its supertypes.
   */
  private final MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<GetCurrencyTask> currencyTaskProvider;

  private final Provider<GetFunDisplayTask> funDisplayTaskProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    this.withdrawPresenterMembersInjector = withdrawPresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.currencyTaskProvider = currencyTaskProvider;
    this.funDisplayTaskProvider = funDisplayTaskProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // Returns the same instance that was just constructed, after the members injector has run on
    // it.
    return MembersInjectors.injectMembers(
        withdrawPresenterMembersInjector,
        new WithdrawPresenter(
            earningsRepositoryProvider.get(), currencyTaskProvider.get(), funDisplayTaskProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    return new WithdrawPresenter_Factory(
        withdrawPresenterMembersInjector,
        earningsRepositoryProvider,
        currencyTaskProvider,
        funDisplayTaskProvider);
  }
}
