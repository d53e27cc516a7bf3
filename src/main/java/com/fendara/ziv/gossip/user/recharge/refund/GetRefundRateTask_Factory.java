/*
 * Dagger factory that builds GetRefundRateTask instances: get() takes an EarningsRepository from
 * its provider, constructs the task with it, then runs the members injector on the new object
 * before returning it. create() is a static shortcut for the constructor, taking the same two
 * collaborators.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRefundRateTask_Factory implements Factory<GetRefundRateTask> {
  private final MembersInjector<GetRefundRateTask> getRefundRateTaskMembersInjector;

  /**
   * Supplies the EarningsRepository passed to the task constructor, queried on each get().
   */
  private final Provider<EarningsRepository> userRepositoryProvider;

  public GetRefundRateTask_Factory(
      MembersInjector<GetRefundRateTask> getRefundRateTaskMembersInjector,
      Provider<EarningsRepository> userRepositoryProvider) {
    this.getRefundRateTaskMembersInjector = getRefundRateTaskMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetRefundRateTask get() {
    // Construction comes first so the constructor argument is in place before member injection
    // runs on the instance.
    return MembersInjectors.injectMembers(
        getRefundRateTaskMembersInjector,
        new GetRefundRateTask(userRepositoryProvider.get()));
  }

  public static Factory<GetRefundRateTask> create(
      MembersInjector<GetRefundRateTask> getRefundRateTaskMembersInjector,
      Provider<EarningsRepository> userRepositoryProvider) {
    return new GetRefundRateTask_Factory(getRefundRateTaskMembersInjector, userRepositoryProvider);
  }
}
