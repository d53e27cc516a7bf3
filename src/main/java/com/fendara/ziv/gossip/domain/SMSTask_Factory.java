/*
 * Produces SMSTask instances. get() fetches a CommRepository from the provider, builds a fresh
 * task with it, then runs the members injector on that task and returns it. The static create
 * method simply forwards both arguments to the constructor.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.ziv.gossip.data.comm.CommRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SMSTask_Factory implements Factory<SMSTask> {
  private final MembersInjector<SMSTask> sMSTaskMembersInjector;

  private final Provider<CommRepository> commRepositoryProvider;

  public SMSTask_Factory(
      MembersInjector<SMSTask> sMSTaskMembersInjector,
      Provider<CommRepository> commRepositoryProvider) {
    this.sMSTaskMembersInjector = sMSTaskMembersInjector;
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public SMSTask get() {
    // A separate task is returned on every call; nothing is kept between calls.
    return MembersInjectors.injectMembers(
        sMSTaskMembersInjector, new SMSTask(commRepositoryProvider.get()));
  }

  public static Factory<SMSTask> create(
      MembersInjector<SMSTask> sMSTaskMembersInjector,
      Provider<CommRepository> commRepositoryProvider) {
    return new SMSTask_Factory(sMSTaskMembersInjector, commRepositoryProvider);
  }
}
