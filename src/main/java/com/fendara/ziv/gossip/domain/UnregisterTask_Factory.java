/*
 * Makes UnregisterTask instances. On each get(), a UserRepository comes from the provider and is
 * handed to a new task. The members injector then processes the task, and the same task is
 * returned. create offers the constructor as a static call.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnregisterTask_Factory implements Factory<UnregisterTask> {
  private final MembersInjector<UnregisterTask> unregisterTaskMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public UnregisterTask_Factory(
      MembersInjector<UnregisterTask> unregisterTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    this.unregisterTaskMembersInjector = unregisterTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnregisterTask get() {
    // Calling get() twice gives two separate tasks, each with whatever repository the provider
    // returned at that time.
    return MembersInjectors.injectMembers(
        unregisterTaskMembersInjector, new UnregisterTask(repositoryProvider.get()));
  }

  public static Factory<UnregisterTask> create(
      MembersInjector<UnregisterTask> unregisterTaskMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new UnregisterTask_Factory(unregisterTaskMembersInjector, repositoryProvider);
  }
}
