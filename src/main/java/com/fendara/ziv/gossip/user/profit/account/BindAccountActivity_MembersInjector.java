/*
 * Fills BindAccountActivity's presenter and smsPresenter fields from their providers, calling get
 * on each provider once per injection. injectMembers sets both fields and rejects a null activity
 * with a NullPointerException, while each static helper sets one field from the provider it is
 * given.
 */
package com.fendara.ziv.gossip.user.profit.account;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountActivity_MembersInjector implements MembersInjector<BindAccountActivity> {
  private final Provider<BindAccountPresenter> presenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public BindAccountActivity_MembersInjector(
      Provider<BindAccountPresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  public static MembersInjector<BindAccountActivity> create(
      Provider<BindAccountPresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new BindAccountActivity_MembersInjector(presenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(BindAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must not be made private and must keep these names.
    instance.presenter = presenterProvider.get();
    instance.smsPresenter = smsPresenterProvider.get();
  }

  public static void injectPresenter(
      BindAccountActivity instance, Provider<BindAccountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSmsPresenter(
      BindAccountActivity instance, Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
