/*
 * Dagger factory for LoginWXTask: each get() builds a new task from one WXHelper and one
 * UserRepository taken from their providers, then returns the result of running the members
 * injector over it.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.play.wxapi.WXHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginWXTask_Factory implements Factory<LoginWXTask> {
  private final MembersInjector<LoginWXTask> loginWXTaskMembersInjector;

  private final Provider<WXHelper> helperProvider;

  private final Provider<UserRepository> repositoryProvider;

  public LoginWXTask_Factory(
      MembersInjector<LoginWXTask> loginWXTaskMembersInjector,
      Provider<WXHelper> helperProvider,
      Provider<UserRepository> repositoryProvider) {
    this.loginWXTaskMembersInjector = loginWXTaskMembersInjector;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginWXTask get() {
    // Java evaluates arguments left to right, so helperProvider.get() is called before
    // repositoryProvider.get().
    return MembersInjectors.injectMembers(
        loginWXTaskMembersInjector, new LoginWXTask(helperProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static shortcut that builds the factory from the injector and both providers.
   */
  public static Factory<LoginWXTask> create(
      MembersInjector<LoginWXTask> loginWXTaskMembersInjector,
      Provider<WXHelper> helperProvider,
      Provider<UserRepository> repositoryProvider) {
    return new LoginWXTask_Factory(
        loginWXTaskMembersInjector, helperProvider, repositoryProvider);
  }
}
