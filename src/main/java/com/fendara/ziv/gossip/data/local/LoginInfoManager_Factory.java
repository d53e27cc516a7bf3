/*
 * Creates a new LoginInfoManager on every get() call from the Context the provider returns at that
 * moment; create only wraps that provider.
 */
package com.fendara.ziv.gossip.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInfoManager_Factory implements Factory<LoginInfoManager> {
  private final Provider<Context> contextProvider;

  public LoginInfoManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginInfoManager get() {
    return new LoginInfoManager(contextProvider.get());
  }

  public static Factory<LoginInfoManager> create(Provider<Context> contextProvider) {
    return new LoginInfoManager_Factory(contextProvider);
  }
}
