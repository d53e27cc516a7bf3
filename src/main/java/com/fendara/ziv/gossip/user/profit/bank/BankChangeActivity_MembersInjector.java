/*
 * Sets the two @Inject fields of BankChangeActivity from providers. injectMembers fills both
 * fields in one call, while each static helper fills just one. Every call asks its provider again,
 * so whether instances are shared depends on the providers passed to create or the constructor.
 */
package com.fendara.ziv.gossip.user.profit.bank;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankChangeActivity_MembersInjector implements MembersInjector<BankChangeActivity> {
  private final Provider<BankChangePresenter> presenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public BankChangeActivity_MembersInjector(Provider<BankChangePresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<BankChangeActivity> create(
      Provider<BankChangePresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new BankChangeActivity_MembersInjector(presenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(BankChangeActivity instance) {
    // A null target is rejected before either field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.smsPresenter = smsPresenterProvider.get();
  }

  /**
   * Fills only the presenter field and leaves smsPresenter untouched; injectSmsPresenter below is
   * its counterpart for the other field.
   */
  public static void injectPresenter(BankChangeActivity instance,
      Provider<BankChangePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSmsPresenter(BankChangeActivity instance,
      Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
