/*
 * Dagger factory for GetCurrencyTask: get() resolves a UserRepository, constructs a fresh task
 * with it and returns what the members injector yields for that task.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCurrencyTask_Factory implements Factory<GetCurrencyTask> {
  private final MembersInjector<GetCurrencyTask> getCurrencyTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public GetCurrencyTask_Factory(
      MembersInjector<GetCurrencyTask> getCurrencyTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.getCurrencyTaskMembersInjector = getCurrencyTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrencyTask get() {
    // Each call creates a new instance and calls repositoryProvider.get() once.
    return MembersInjectors.injectMembers(
        getCurrencyTaskMembersInjector, new GetCurrencyTask(repositoryProvider.get()));
  }

  /**
   * Static shortcut that wraps the two arguments in a new factory.
   */
  public static Factory<GetCurrencyTask> create(
      MembersInjector<GetCurrencyTask> getCurrencyTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new GetCurrencyTask_Factory(getCurrencyTaskMembersInjector, repositoryProvider);
  }
}
