/*
 * Dagger factory for RefundPresenter: get() takes a RefundTask from its provider, constructs the
 * presenter with it, and runs the members injector on the result before returning it; create()
 * wraps the constructor.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final MembersInjector<RefundPresenter> refundPresenterMembersInjector;

  /**
   * Queried on every get(), so each new presenter receives whatever task the provider yields then.
   */
  private final Provider<RefundTask> bindDrawBackTaskProvider;

  public RefundPresenter_Factory(
      MembersInjector<RefundPresenter> refundPresenterMembersInjector,
      Provider<RefundTask> bindDrawBackTaskProvider) {
    this.refundPresenterMembersInjector = refundPresenterMembersInjector;
    this.bindDrawBackTaskProvider = bindDrawBackTaskProvider;
  }

  @Override
  public RefundPresenter get() {
    return MembersInjectors.injectMembers(
        refundPresenterMembersInjector,
        new RefundPresenter(bindDrawBackTaskProvider.get()));
  }

  public static Factory<RefundPresenter> create(
      MembersInjector<RefundPresenter> refundPresenterMembersInjector,
      Provider<RefundTask> bindDrawBackTaskProvider) {
    return new RefundPresenter_Factory(refundPresenterMembersInjector, bindDrawBackTaskProvider);
  }
}
