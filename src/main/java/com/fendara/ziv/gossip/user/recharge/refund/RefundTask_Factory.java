/*
 * Dagger factory for RefundTask: get() obtains an EarningsRepository from its provider, constructs
 * the task, then applies the members injector to the new instance before returning it; create() is
 * a static wrapper around the constructor.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundTask_Factory implements Factory<RefundTask> {
  private final MembersInjector<RefundTask> refundTaskMembersInjector;

  private final Provider<EarningsRepository> repositoryProvider;

  public RefundTask_Factory(
      MembersInjector<RefundTask> refundTaskMembersInjector,
      Provider<EarningsRepository> repositoryProvider) {
    this.refundTaskMembersInjector = refundTaskMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundTask get() {
    // Constructor injection comes first and member injection second, the same order as the other
    // factories here.
    return MembersInjectors.injectMembers(
        refundTaskMembersInjector, new RefundTask(repositoryProvider.get()));
  }

  public static Factory<RefundTask> create(
      MembersInjector<RefundTask> refundTaskMembersInjector,
      Provider<EarningsRepository> repositoryProvider) {
    return new RefundTask_Factory(refundTaskMembersInjector, repositoryProvider);
  }
}
