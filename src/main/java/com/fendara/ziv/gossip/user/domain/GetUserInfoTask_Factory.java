/*
 * Dagger factory for GetUserInfoTask: get() takes a UserRepository from apiProvider, constructs a
 * new task with it and returns the task after getUserInfoTaskMembersInjector has run over it.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUserInfoTask_Factory implements Factory<GetUserInfoTask> {
  private final MembersInjector<GetUserInfoTask> getUserInfoTaskMembersInjector;

  private final Provider<UserRepository> apiProvider;

  public GetUserInfoTask_Factory(
      MembersInjector<GetUserInfoTask> getUserInfoTaskMembersInjector,
      Provider<UserRepository> apiProvider) {
    this.getUserInfoTaskMembersInjector = getUserInfoTaskMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetUserInfoTask get() {
    // One new task and one apiProvider.get() call per invocation.
    return MembersInjectors.injectMembers(
        getUserInfoTaskMembersInjector, new GetUserInfoTask(apiProvider.get()));
  }

  /**
   * Static shortcut that builds the factory from the injector and provider.
   */
  public static Factory<GetUserInfoTask> create(
      MembersInjector<GetUserInfoTask> getUserInfoTaskMembersInjector,
      Provider<UserRepository> apiProvider) {
    return new GetUserInfoTask_Factory(getUserInfoTaskMembersInjector, apiProvider);
  }
}
