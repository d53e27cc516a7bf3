/*
 * Fills the two presenter fields of SecurePwdActivity from Dagger providers. injectMembers sets
 * both fields and rejects a null activity, while each static helper sets one field. Each field
 * receives whatever its provider's get() returns at that moment.
 */
package com.fendara.ziv.gossip.user.profit.pwd;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SecurePwdActivity_MembersInjector implements MembersInjector<SecurePwdActivity> {
  private final Provider<SecurePwdPresenter> presenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public SecurePwdActivity_MembersInjector(
      Provider<SecurePwdPresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  public static MembersInjector<SecurePwdActivity> create(
      Provider<SecurePwdPresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new SecurePwdActivity_MembersInjector(presenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(SecurePwdActivity instance) {
    // A null activity fails with a NullPointerException before either provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    instance.smsPresenter = smsPresenterProvider.get();
  }

  public static void injectPresenter(SecurePwdActivity instance,
      Provider<SecurePwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSmsPresenter(SecurePwdActivity instance,
      Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
