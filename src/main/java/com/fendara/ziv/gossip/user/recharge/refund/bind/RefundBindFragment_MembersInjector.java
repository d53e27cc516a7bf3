/*
 * Sets RefundBindFragment's two presenter fields from their Providers. Each injectMembers call
 * asks both Providers for instances, and the static helpers set a single field each.
 */
package com.fendara.ziv.gossip.user.recharge.refund.bind;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundBindFragment_MembersInjector implements MembersInjector<RefundBindFragment> {
  private final Provider<RefundBindPresenter> bindPresenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public RefundBindFragment_MembersInjector(Provider<RefundBindPresenter> bindPresenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.bindPresenterProvider = bindPresenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  public static MembersInjector<RefundBindFragment> create(
      Provider<RefundBindPresenter> bindPresenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new RefundBindFragment_MembersInjector(bindPresenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(RefundBindFragment instance) {
    // A null fragment fails right away, before either Provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bindPresenter is assigned before smsPresenter, and both must be set before the fragment's
    // initPresenter attaches them.
    instance.bindPresenter = bindPresenterProvider.get();
    instance.smsPresenter = smsPresenterProvider.get();
  }

  /**
   * These static helpers set one field each and skip the null check.
   */
  public static void injectBindPresenter(RefundBindFragment instance,
      Provider<RefundBindPresenter> bindPresenterProvider) {
    instance.bindPresenter = bindPresenterProvider.get();
  }

  public static void injectSmsPresenter(RefundBindFragment instance,
      Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
