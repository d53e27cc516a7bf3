/*
 * Builds GetShareModelTask objects on demand. get() takes a CommRepository from the provider,
 * passes it to the task's constructor and then lets the members injector fill the new task before
 * handing it back. Repeated calls produce distinct tasks.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.data.comm.CommRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetShareModelTask_Factory implements Factory<GetShareModelTask> {
  private final MembersInjector<GetShareModelTask> getShareModelTaskMembersInjector;

  /**
   * Queried once per get() call, not once per factory.
   */
  private final Provider<CommRepository> repositoryProvider;

  public GetShareModelTask_Factory(
      MembersInjector<GetShareModelTask> getShareModelTaskMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    this.getShareModelTaskMembersInjector = getShareModelTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetShareModelTask get() {
    return MembersInjectors.injectMembers(
        getShareModelTaskMembersInjector, new GetShareModelTask(repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<GetShareModelTask> create(
      MembersInjector<GetShareModelTask> getShareModelTaskMembersInjector,
      Provider<CommRepository> repositoryProvider) {
    return new GetShareModelTask_Factory(getShareModelTaskMembersInjector, repositoryProvider);
  }
}
