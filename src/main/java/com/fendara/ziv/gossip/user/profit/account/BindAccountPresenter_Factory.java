/*
 * Builds a new BindAccountPresenter on each get call: it takes an EarningsRepository from its
 * provider, constructs the presenter with it, and runs the members injector on the new instance
 * before returning it.
 */
package com.fendara.ziv.gossip.user.profit.account;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindAccountPresenter_Factory implements Factory<BindAccountPresenter> {
  private final MembersInjector<BindAccountPresenter> bindAccountPresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  public BindAccountPresenter_Factory(
      MembersInjector<BindAccountPresenter> bindAccountPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    this.bindAccountPresenterMembersInjector = bindAccountPresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
  }

  @Override
  public BindAccountPresenter get() {
    // Constructor injection happens first and member injection second, so members injected here
    // are set only after the constructor has run.
    return MembersInjectors.injectMembers(
        bindAccountPresenterMembersInjector,
        new BindAccountPresenter(earningsRepositoryProvider.get()));
  }

  public static Factory<BindAccountPresenter> create(
      MembersInjector<BindAccountPresenter> bindAccountPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    return new BindAccountPresenter_Factory(
        bindAccountPresenterMembersInjector, earningsRepositoryProvider);
  }
}
