/*
 * Dagger factory for RefundRecordPresenter. get builds a new presenter with the repository from
 * its provider, then runs the members injector on it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.fendara.ziv.gossip.user.recharge.refund.record;

import com.fendara.ziv.gossip.http.EarningsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundRecordPresenter_Factory implements Factory<RefundRecordPresenter> {
  private final MembersInjector<RefundRecordPresenter> refundRecordPresenterMembersInjector;

  private final Provider<EarningsRepository> repositoryProvider;

  public RefundRecordPresenter_Factory(
      MembersInjector<RefundRecordPresenter> refundRecordPresenterMembersInjector,
      Provider<EarningsRepository> repositoryProvider) {
    this.refundRecordPresenterMembersInjector = refundRecordPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundRecordPresenter get() {
    // Constructor injection happens first, then the members injector fills any injected fields or
    // methods; MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        refundRecordPresenterMembersInjector,
        new RefundRecordPresenter(repositoryProvider.get()));
  }

  public static Factory<RefundRecordPresenter> create(
      MembersInjector<RefundRecordPresenter> refundRecordPresenterMembersInjector,
      Provider<EarningsRepository> repositoryProvider) {
    return new RefundRecordPresenter_Factory(
        refundRecordPresenterMembersInjector, repositoryProvider);
  }
}
