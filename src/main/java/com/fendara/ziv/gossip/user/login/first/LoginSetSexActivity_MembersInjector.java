/*
 * Fills LoginSetSexActivity's injected presenter field. injectMembers rejects a null activity and
 * then assigns one value from presenterProvider. The static injectPresenter makes the same
 * assignment without the null check.
 */
package com.fendara.ziv.gossip.user.login.first;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginSetSexActivity_MembersInjector implements MembersInjector<LoginSetSexActivity> {
  private final Provider<FirstLoginPresenter> presenterProvider;

  public LoginSetSexActivity_MembersInjector(Provider<FirstLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginSetSexActivity> create(
      Provider<FirstLoginPresenter> presenterProvider) {
    return new LoginSetSexActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginSetSexActivity instance) {
    // The message names the failure when a null activity is passed.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoginSetSexActivity instance, Provider<FirstLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
