/*
 * Sets the two @Inject fields of AliChangeActivity from providers. injectMembers fills both fields
 * in one call, while each static helper fills just one. Every call asks its provider again, so
 * whether instances are shared depends on the providers passed to create or the constructor.
 */
package com.fendara.ziv.gossip.user.profit.ali;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliChangeActivity_MembersInjector implements MembersInjector<AliChangeActivity> {
  private final Provider<AliChangePresenter> presenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public AliChangeActivity_MembersInjector(Provider<AliChangePresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AliChangeActivity> create(Provider<AliChangePresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new AliChangeActivity_MembersInjector(presenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(AliChangeActivity instance) {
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
  public static void injectPresenter(AliChangeActivity instance,
      Provider<AliChangePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSmsPresenter(AliChangeActivity instance,
      Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
