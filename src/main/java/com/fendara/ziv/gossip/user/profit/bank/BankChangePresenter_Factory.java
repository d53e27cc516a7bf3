/*
 * Builds BankChangePresenter instances for the dependency graph. Each get constructs a new
 * presenter with a repository taken from the provider, then runs the members injector on it before
 * returning it.
 */
package com.fendara.ziv.gossip.user.profit.bank;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankChangePresenter_Factory implements Factory<BankChangePresenter> {
  private final MembersInjector<BankChangePresenter> bankChangePresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  public BankChangePresenter_Factory(
      MembersInjector<BankChangePresenter> bankChangePresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    this.bankChangePresenterMembersInjector = bankChangePresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
  }

  /**
   * The constructor runs first, so the repository is available at construction, while any injected
   * members are set only afterwards.
   */
  @Override
  public BankChangePresenter get() {
    return MembersInjectors.injectMembers(
        bankChangePresenterMembersInjector,
        new BankChangePresenter(earningsRepositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<BankChangePresenter> create(
      MembersInjector<BankChangePresenter> bankChangePresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    return new BankChangePresenter_Factory(bankChangePresenterMembersInjector, earningsRepositoryProvider);
  }
}
