/*
 * Supplies the picture screen with its presenter and upload helper. injectMembers takes one value
 * from each provider and assigns them to the activity's presenter and ossHelper fields. The static
 * injectPresenter and injectOssHelper each set a single field.
 */
package com.fendara.ziv.gossip.user.login.first;

import com.fendara.ziv.gossip.helper.AliOssHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginShowPicActivity_MembersInjector implements MembersInjector<LoginShowPicActivity> {
  private final Provider<FirstLoginPresenter> presenterProvider;

  private final Provider<AliOssHelper> ossHelperProvider;

  public LoginShowPicActivity_MembersInjector(Provider<FirstLoginPresenter> presenterProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.ossHelperProvider = ossHelperProvider;
  }

  public static MembersInjector<LoginShowPicActivity> create(
      Provider<FirstLoginPresenter> presenterProvider,
      Provider<AliOssHelper> ossHelperProvider) {
    return new LoginShowPicActivity_MembersInjector(presenterProvider, ossHelperProvider);
  }

  @Override
  public void injectMembers(LoginShowPicActivity instance) {
    // A null activity is rejected before any provider is asked for a value; the static
    // single-field methods skip this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked on every injection, so whether instances are reused across
    // activities depends on how each provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectPresenter(LoginShowPicActivity instance,
      Provider<FirstLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectOssHelper(LoginShowPicActivity instance,
      Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }
}
