/*
 * Fills LoginExceptionDialog.userRepository from a Provider, calling get() on each injection.
 * injectMembers rejects a null instance with a NullPointerException, while the static
 * injectUserRepository assigns directly without that check.
 */
package com.fendara.ziv.gossip.app.dialog;

import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginExceptionDialog_MembersInjector implements MembersInjector<LoginExceptionDialog> {
  /**
   * Held for the injector's lifetime; whether get() returns a new or a shared repository depends
   * on the Provider passed in.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginExceptionDialog_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LoginExceptionDialog> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginExceptionDialog_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginExceptionDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(LoginExceptionDialog instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
