/*
 * Builds UpShareTask objects. get() obtains a CommRepository from the provider, creates a new task
 * with it, and then lets the members injector work on that task before returning it. The static
 * create method forwards both arguments to the constructor.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.data.comm.CommRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpShareTask_Factory implements Factory<UpShareTask> {
  private final MembersInjector<UpShareTask> upShareTaskMembersInjector;

  private final Provider<CommRepository> repositoryProvider;

  public UpShareTask_Factory(
      MembersInjector<UpShareTask> upShareTaskMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    this.upShareTaskMembersInjector = upShareTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpShareTask get() {
    // A new task is constructed on every call, and the provider is queried each time.
    return MembersInjectors.injectMembers(
        upShareTaskMembersInjector, new UpShareTask(repositoryProvider.get()));
  }

  public static Factory<UpShareTask> create(
      MembersInjector<UpShareTask> upShareTaskMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    return new UpShareTask_Factory(upShareTaskMembersInjector, repositoryProvider);
  }
}
