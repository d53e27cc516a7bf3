/*
 * Builds EarningsRepository instances for Dagger: each get() takes an EarningsAPI from the
 * provider and constructs a new repository, and the factory caches nothing.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.http.api.EarningsAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsRepository_Factory implements Factory<EarningsRepository> {
  private final Provider<EarningsAPI> apiProvider;

  public EarningsRepository_Factory(Provider<EarningsAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EarningsRepository get() {
    return new EarningsRepository(apiProvider.get());
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static Factory<EarningsRepository> create(Provider<EarningsAPI> apiProvider) {
    return new EarningsRepository_Factory(apiProvider);
  }
}
