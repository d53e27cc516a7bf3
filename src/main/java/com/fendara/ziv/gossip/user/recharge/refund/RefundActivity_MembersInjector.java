/*
 * Dagger member injector that sets RefundActivity's drawBackPresenter field from a provider.
 * injectMembers rejects a null target with NullPointerException before assigning; the static
 * injectDrawBackPresenter does the same assignment without that check.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  /**
   * Queried once per injection, so each activity receives whatever the provider returns at that
   * moment.
   */
  private final Provider<RefundPresenter> drawBackPresenterProvider;

  public RefundActivity_MembersInjector(Provider<RefundPresenter> drawBackPresenterProvider) {
    this.drawBackPresenterProvider = drawBackPresenterProvider;
  }

  public static MembersInjector<RefundActivity> create(
      Provider<RefundPresenter> drawBackPresenterProvider) {
    return new RefundActivity_MembersInjector(drawBackPresenterProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.drawBackPresenter = drawBackPresenterProvider.get();
  }

  public static void injectDrawBackPresenter(
      RefundActivity instance, Provider<RefundPresenter> drawBackPresenterProvider) {
    instance.drawBackPresenter = drawBackPresenterProvider.get();
  }
}
