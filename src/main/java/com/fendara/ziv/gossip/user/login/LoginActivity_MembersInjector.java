/*
 * Copies a LoginPresenter and an SMSPresenter from their providers into a LoginActivity's
 * package-visible fields. injectMembers sets both after checking for null, and the static methods
 * each set one field from a provider the caller passes in.
 */
package com.fendara.ziv.gossip.user.login;

import com.fendara.ziv.gossip.app.sms.SMSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<SMSPresenter> smsPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.smsPresenterProvider = smsPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider,
      Provider<SMSPresenter> smsPresenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, smsPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      // A null activity fails here, before either provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order, presenter first and then smsPresenter, each from a
    // fresh provider call.
    instance.presenter = presenterProvider.get();
    instance.smsPresenter = smsPresenterProvider.get();
  }

  /**
   * The static setters skip the null check and leave the other field untouched.
   */
  public static void injectPresenter(LoginActivity instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSmsPresenter(LoginActivity instance,
      Provider<SMSPresenter> smsPresenterProvider) {
    instance.smsPresenter = smsPresenterProvider.get();
  }
}
