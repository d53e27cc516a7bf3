/*
 * Dagger members injector that sets the activity's recordPresenter field from a provider.
 * injectMembers throws on a null activity before assigning, while the static injectRecordPresenter
 * assigns the same field without that check. The field must be set before initPresenter runs,
 * because that method calls attachView on it.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RefundRecordActivity_MembersInjector
    implements MembersInjector<RefundRecordActivity> {
  private final Provider<RefundRecordPresenter> recordPresenterProvider;

  public RefundRecordActivity_MembersInjector(
      Provider<RefundRecordPresenter> recordPresenterProvider) {
    this.recordPresenterProvider = recordPresenterProvider;
  }

  public static MembersInjector<RefundRecordActivity> create(
      Provider<RefundRecordPresenter> recordPresenterProvider) {
    return new RefundRecordActivity_MembersInjector(recordPresenterProvider);
  }

  @Override
  public void injectMembers(RefundRecordActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.recordPresenter = recordPresenterProvider.get();
  }

  public static void injectRecordPresenter(
      RefundRecordActivity instance, Provider<RefundRecordPresenter> recordPresenterProvider) {
    instance.recordPresenter = recordPresenterProvider.get();
  }
}
