/*
 * Dagger factory for LogoutTask: each get() constructs a new task with the UserRepository from
 * repositoryProvider, runs logoutTaskMembersInjector over it and returns that result.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutTask_Factory implements Factory<LogoutTask> {
  private final MembersInjector<LogoutTask> logoutTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public LogoutTask_Factory(
      MembersInjector<LogoutTask> logoutTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.logoutTaskMembersInjector = logoutTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutTask get() {
    // Construction comes first because member injection needs an existing instance; nothing is
    // cached between calls.
    return MembersInjectors.injectMembers(
        logoutTaskMembersInjector, new LogoutTask(repositoryProvider.get()));
  }

  /**
   * Static shortcut that wraps the injector and provider in a new factory.
   */
  public static Factory<LogoutTask> create(
      MembersInjector<LogoutTask> logoutTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new LogoutTask_Factory(logoutTaskMembersInjector, repositoryProvider);
  }
}
