/*
 * Dagger factory for GetFunDisplayTask: each get() builds a new task from the UserRepository that
 * repositoryProvider returns, then hands it to the members injector and returns that result.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFunDisplayTask_Factory implements Factory<GetFunDisplayTask> {
  private final MembersInjector<GetFunDisplayTask> getFunDisplayTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public GetFunDisplayTask_Factory(
      MembersInjector<GetFunDisplayTask> getFunDisplayTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.getFunDisplayTaskMembersInjector = getFunDisplayTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFunDisplayTask get() {
    // Construction comes before member injection, since the injector works on an existing
    // instance.
    return MembersInjectors.injectMembers(
        getFunDisplayTaskMembersInjector, new GetFunDisplayTask(repositoryProvider.get()));
  }

  /**
   * Static shortcut that wraps the injector and provider in a new factory.
   */
  public static Factory<GetFunDisplayTask> create(
      MembersInjector<GetFunDisplayTask> getFunDisplayTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new GetFunDisplayTask_Factory(getFunDisplayTaskMembersInjector, repositoryProvider);
  }
}
