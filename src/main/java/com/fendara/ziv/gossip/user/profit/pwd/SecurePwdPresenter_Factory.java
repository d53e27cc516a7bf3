/*
 * Supplies SecurePwdPresenter instances to Dagger. Each get() builds a new presenter from the
 * repository provider, then runs the members injector on it before returning it. create is a
 * static shortcut to the constructor.
 */
package com.fendara.ziv.gossip.user.profit.pwd;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurePwdPresenter_Factory implements Factory<SecurePwdPresenter> {
  private final MembersInjector<SecurePwdPresenter> securePwdPresenterMembersInjector;

  private final Provider<EarningsRepository> earningsRepositoryProvider;

  public SecurePwdPresenter_Factory(
      MembersInjector<SecurePwdPresenter> securePwdPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    this.securePwdPresenterMembersInjector = securePwdPresenterMembersInjector;
    this.earningsRepositoryProvider = earningsRepositoryProvider;
  }

  @Override
  public SecurePwdPresenter get() {
    // The presenter is built through its constructor first and member injection second, so it is
    // complete only once this call returns.
    return MembersInjectors.injectMembers(securePwdPresenterMembersInjector, new SecurePwdPresenter(earningsRepositoryProvider.get()));
  }

  public static Factory<SecurePwdPresenter> create(
      MembersInjector<SecurePwdPresenter> securePwdPresenterMembersInjector,
      Provider<EarningsRepository> earningsRepositoryProvider) {
    return new SecurePwdPresenter_Factory(securePwdPresenterMembersInjector, earningsRepositoryProvider);
  }
}
