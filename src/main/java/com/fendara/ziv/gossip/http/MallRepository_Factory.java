/*
 * Builds MallRepository instances for Dagger: each get() takes a MallAPI from the provider and
 * constructs a new repository, and the factory keeps no instance.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.http.api.MallAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallRepository_Factory implements Factory<MallRepository> {
  private final Provider<MallAPI> apiProvider;

  public MallRepository_Factory(Provider<MallAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MallRepository get() {
    return new MallRepository(apiProvider.get());
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static Factory<MallRepository> create(Provider<MallAPI> apiProvider) {
    return new MallRepository_Factory(apiProvider);
  }
}
