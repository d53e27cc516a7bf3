/*
 * Supplies the label-screen activity with its presenter: injectMembers, or the static
 * injectPresenter, takes one value from the provider and assigns it to the activity's presenter
 * field.
 */
package com.fendara.ziv.gossip.user.login.first;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSetTagActivity_MembersInjector implements MembersInjector<LoginSetTagActivity> {
  private final Provider<FirstLoginPresenter> presenterProvider;

  public LoginSetTagActivity_MembersInjector(Provider<FirstLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginSetTagActivity> create(
      Provider<FirstLoginPresenter> presenterProvider) {
    return new LoginSetTagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginSetTagActivity instance) {
    // Only injectMembers rejects a null activity; the static injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether a presenter instance is reused depends
    // on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LoginSetTagActivity instance,
      Provider<FirstLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
