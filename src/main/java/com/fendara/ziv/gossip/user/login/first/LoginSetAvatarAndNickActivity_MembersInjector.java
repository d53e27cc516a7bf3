/*
 * Fills the Dagger-injected fields of LoginSetAvatarAndNickActivity. injectMembers rejects a null
 * activity with the given message, then assigns one value from each provider to presenter and
 * options. The static inject methods each set a single field from a provider, for callers that
 * inject fields one at a time.
 */
package com.fendara.ziv.gossip.user.login.first;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginSetAvatarAndNickActivity_MembersInjector
    implements MembersInjector<LoginSetAvatarAndNickActivity> {
  private final Provider<FirstLoginPresenter> presenterProvider;

  private final Provider<RequestOptions> optionsProvider;

  public LoginSetAvatarAndNickActivity_MembersInjector(
      Provider<FirstLoginPresenter> presenterProvider, Provider<RequestOptions> optionsProvider) {
    this.presenterProvider = presenterProvider;
    this.optionsProvider = optionsProvider;
  }

  public static MembersInjector<LoginSetAvatarAndNickActivity> create(
      Provider<FirstLoginPresenter> presenterProvider, Provider<RequestOptions> optionsProvider) {
    return new LoginSetAvatarAndNickActivity_MembersInjector(presenterProvider, optionsProvider);
  }

  @Override
  public void injectMembers(LoginSetAvatarAndNickActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    instance.options = optionsProvider.get();
  }

  public static void injectPresenter(
      LoginSetAvatarAndNickActivity instance, Provider<FirstLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectOptions(
      LoginSetAvatarAndNickActivity instance, Provider<RequestOptions> optionsProvider) {
    instance.options = optionsProvider.get();
  }
}
