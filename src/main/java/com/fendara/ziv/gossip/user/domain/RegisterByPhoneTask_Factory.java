/*
 * Builds a RegisterByPhoneTask for the dependency graph. get constructs a new task with a
 * repository taken from the provider, then runs the members injector over that task. The static
 * create method gives the same result as calling the constructor.
 */
package com.fendara.ziv.gossip.user.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterByPhoneTask_Factory implements Factory<RegisterByPhoneTask> {
  /**
   * Applied after construction, so any field injection the task declares runs on top of the
   * constructor argument.
   */
  private final MembersInjector<RegisterByPhoneTask> registerByPhoneTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public RegisterByPhoneTask_Factory(
      MembersInjector<RegisterByPhoneTask> registerByPhoneTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.registerByPhoneTaskMembersInjector = registerByPhoneTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterByPhoneTask get() {
    // Constructor injection comes first and field injection second; MembersInjectors.injectMembers
    // returns the same injected instance.
    return MembersInjectors.injectMembers(
        registerByPhoneTaskMembersInjector, new RegisterByPhoneTask(repositoryProvider.get()));
  }

  public static Factory<RegisterByPhoneTask> create(
      MembersInjector<RegisterByPhoneTask> registerByPhoneTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new RegisterByPhoneTask_Factory(registerByPhoneTaskMembersInjector, repositoryProvider);
  }
}
