/*
 * Builds a new LocalRepository on every get() call, around the LoginInfoManager the provider
 * returns at that moment; the static create just wraps the provider.
 */
package com.fendara.ziv.gossip.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepository_Factory implements Factory<LocalRepository> {
  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  public LocalRepository_Factory(Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  @Override
  public LocalRepository get() {
    return new LocalRepository(loginInfoManagerProvider.get());
  }

  public static Factory<LocalRepository> create(Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new LocalRepository_Factory(loginInfoManagerProvider);
  }
}
