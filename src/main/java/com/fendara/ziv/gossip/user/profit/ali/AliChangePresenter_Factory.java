/*
 * Builds AliChangePresenter instances for the dependency graph. Each get constructs a new
 * presenter with a repository taken from the provider, then runs the members injector on it before
 * returning it.
 */
package com.fendara.ziv.gossip.user.profit.ali;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AliChangePresenter_Factory implements Factory<AliChangePresenter> {
  private final MembersInjector<AliChangePresenter> aliChangePresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  public AliChangePresenter_Factory(
      MembersInjector<AliChangePresenter> aliChangePresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    this.aliChangePresenterMembersInjector = aliChangePresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
  }

  /**
   * The constructor runs first, so the repository is available at construction, while any injected
   * members are set only afterwards.
   */
  @Override
  public AliChangePresenter get() {
    return MembersInjectors.injectMembers(
        aliChangePresenterMembersInjector,
        new AliChangePresenter(earningsRepositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<AliChangePresenter> create(
      MembersInjector<AliChangePresenter> aliChangePresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    return new AliChangePresenter_Factory(aliChangePresenterMembersInjector, earningsRepositoryProvider);
  }
}
