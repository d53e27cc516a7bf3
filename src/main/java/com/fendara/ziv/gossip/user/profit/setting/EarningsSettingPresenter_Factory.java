/*
 * Builds presenters for injection. Each get call creates a new presenter with a repository taken
 * from its provider, then runs the members injector on it before returning it. create is the
 * static entry point that takes both dependencies.
 */
package com.fendara.ziv.gossip.user.profit.setting;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EarningsSettingPresenter_Factory implements Factory<EarningsSettingPresenter> {
  private final MembersInjector<EarningsSettingPresenter> earningsSettingPresenterMembersInjector;

  private final Provider<EarningsRepository> repositoryProvider;

  public EarningsSettingPresenter_Factory(
      MembersInjector<EarningsSettingPresenter> earningsSettingPresenterMembersInjector,
      Provider<EarningsRepository> repositoryProvider) {
    this.earningsSettingPresenterMembersInjector = earningsSettingPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EarningsSettingPresenter get() {
    // Construction comes first so the repository is available inside the constructor; member
    // injection then fills any injectable fields on the new instance.
    return MembersInjectors.injectMembers(
        earningsSettingPresenterMembersInjector, new EarningsSettingPresenter(repositoryProvider.get()));
  }

  public static Factory<EarningsSettingPresenter> create(
      MembersInjector<EarningsSettingPresenter> earningsSettingPresenterMembersInjector,
      Provider<EarningsRepository> repositoryProvider) {
    return new EarningsSettingPresenter_Factory(
        earningsSettingPresenterMembersInjector, repositoryProvider);
  }
}
