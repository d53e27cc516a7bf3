/*
 * Builds UserProfitPresenter instances. get asks each of the three providers for a value, passes
 * them to the injecting constructor, then runs the members injector on the new presenter before
 * returning it. Each call to get makes a new presenter, so any sharing is left to whatever scope
 * wraps this factory. create is a static shorthand for the constructor.
 */
package com.fendara.ziv.gossip.user.profit;

import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfitPresenter_Factory implements Factory<UserProfitPresenter> {
  /**
   * Applied after construction, so the constructor cannot see any field this injector sets.
   */
  private final MembersInjector<UserProfitPresenter> userProfitPresenterMembersInjector;

  private final Provider<EarningsRepository> repositoryProvider;

  private final Provider<GetCurrencyTask> currencyTaskProvider;

  private final Provider<GetFunDisplayTask> funDisplayTaskProvider;

  public UserProfitPresenter_Factory(
      MembersInjector<UserProfitPresenter> userProfitPresenterMembersInjector,
      Provider<EarningsRepository> repositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    this.userProfitPresenterMembersInjector = userProfitPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.currencyTaskProvider = currencyTaskProvider;
    this.funDisplayTaskProvider = funDisplayTaskProvider;
  }

  @Override
  public UserProfitPresenter get() {
    // Arguments are fetched in constructor order (repository, currency task, display task), and
    // member injection runs only on the fully built presenter.
    return MembersInjectors.injectMembers(
        userProfitPresenterMembersInjector,
        new UserProfitPresenter(
            repositoryProvider.get(), currencyTaskProvider.get(), funDisplayTaskProvider.get()));
  }

  /**
   * Holds the four arguments unchanged; no provider is called until get.
   */
  public static Factory<UserProfitPresenter> create(
      MembersInjector<UserProfitPresenter> userProfitPresenterMembersInjector,
      Provider<EarningsRepository> repositoryProvider,
      Provider<GetCurrencyTask> currencyTaskProvider,
      Provider<GetFunDisplayTask> funDisplayTaskProvider) {
    return new UserProfitPresenter_Factory(
        userProfitPresenterMembersInjector,
        repositoryProvider,
        currencyTaskProvider,
        funDisplayTaskProvider);
  }
}
