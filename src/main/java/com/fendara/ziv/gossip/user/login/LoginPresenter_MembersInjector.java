/*
 * Fills LoginPresenter's three injected task fields from Dagger providers. injectMembers sets all
 * three in one call, and the static inject methods each set a single field from a provider passed
 * in. No field keeps a value from an earlier injection: each one gets whatever its provider's get
 * returns at the moment of the call.
 */
package com.fendara.ziv.gossip.user.login;

import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;
import com.fendara.ziv.gossip.user.domain.LoginWXTask;
import com.fendara.ziv.gossip.user.domain.RegisterByPhoneTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Providers are stored rather than their values, so each injectMembers call asks them again.
   */
  private final Provider<RegisterByPhoneTask> registerByPhoneTaskProvider;

  private final Provider<LoginWXTask> loginWXTaskProvider;

  private final Provider<GetUserInfoTask> getUserInfoTaskProvider;

  public LoginPresenter_MembersInjector(Provider<RegisterByPhoneTask> registerByPhoneTaskProvider,
      Provider<LoginWXTask> loginWXTaskProvider, Provider<GetUserInfoTask> getUserInfoTaskProvider) {
    this.registerByPhoneTaskProvider = registerByPhoneTaskProvider;
    this.loginWXTaskProvider = loginWXTaskProvider;
    this.getUserInfoTaskProvider = getUserInfoTaskProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RegisterByPhoneTask> registerByPhoneTaskProvider,
      Provider<LoginWXTask> loginWXTaskProvider, Provider<GetUserInfoTask> getUserInfoTaskProvider) {
    return new LoginPresenter_MembersInjector(registerByPhoneTaskProvider, loginWXTaskProvider, getUserInfoTaskProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected up front with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerByPhoneTask = registerByPhoneTaskProvider.get();
    instance.loginWXTask = loginWXTaskProvider.get();
    instance.getUserInfoTask = getUserInfoTaskProvider.get();
  }

  /**
   * Sets only this one field and leaves the other two as they are; the same applies to the two
   * static methods below.
   */
  public static void injectRegisterByPhoneTask(LoginPresenter instance,
      Provider<RegisterByPhoneTask> registerByPhoneTaskProvider) {
    instance.registerByPhoneTask = registerByPhoneTaskProvider.get();
  }

  public static void injectLoginWXTask(LoginPresenter instance,
      Provider<LoginWXTask> loginWXTaskProvider) {
    instance.loginWXTask = loginWXTaskProvider.get();
  }

  public static void injectGetUserInfoTask(LoginPresenter instance,
      Provider<GetUserInfoTask> getUserInfoTaskProvider) {
    instance.getUserInfoTask = getUserInfoTaskProvider.get();
  }
}
