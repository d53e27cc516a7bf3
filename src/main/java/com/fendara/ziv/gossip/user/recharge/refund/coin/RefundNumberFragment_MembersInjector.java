/*
 * Dagger members injector that sets the fragment's numTask field from a provider. injectMembers
 * rejects a null fragment before assigning, while the static injectNumTask assigns the same field
 * without that check. The field must be set before initViewAndData executes the task.
 */
package com.fendara.ziv.gossip.user.recharge.refund.coin;

import com.fendara.ziv.gossip.user.recharge.refund.GetRefundRateTask;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RefundNumberFragment_MembersInjector
    implements MembersInjector<RefundNumberFragment> {
  private final Provider<GetRefundRateTask> numTaskProvider;

  public RefundNumberFragment_MembersInjector(Provider<GetRefundRateTask> numTaskProvider) {
    this.numTaskProvider = numTaskProvider;
  }

  public static MembersInjector<RefundNumberFragment> create(
      Provider<GetRefundRateTask> numTaskProvider) {
    return new RefundNumberFragment_MembersInjector(numTaskProvider);
  }

  @Override
  public void injectMembers(RefundNumberFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Takes a value from the provider on each injection; whether that is a new task depends on how
    // the provider is bound.
    instance.numTask = numTaskProvider.get();
  }

  public static void injectNumTask(
      RefundNumberFragment instance, Provider<GetRefundRateTask> numTaskProvider) {
    instance.numTask = numTaskProvider.get();
  }
}
