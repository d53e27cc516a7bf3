/*
 * Builds HomeRepository instances for Dagger. It keeps one Provider per constructor argument, and
 * each get() asks them for a HomeAPI and a LocalRepository to construct a new repository. It does
 * no caching, so two get() calls yield two instances.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.http.api.HomeAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeAPI> apiProvider;

  private final Provider<LocalRepository> localApiProvider;

  public HomeRepository_Factory(
      Provider<HomeAPI> apiProvider, Provider<LocalRepository> localApiProvider) {
    this.apiProvider = apiProvider;
    this.localApiProvider = localApiProvider;
  }

  @Override
  public HomeRepository get() {
    // The providers are queried in constructor order, api first and then localApi.
    return new HomeRepository(apiProvider.get(), localApiProvider.get());
  }

  /**
   * Static shortcut with the same effect as calling the public constructor with the same
   * providers.
   */
  public static Factory<HomeRepository> create(
      Provider<HomeAPI> apiProvider, Provider<LocalRepository> localApiProvider) {
    return new HomeRepository_Factory(apiProvider, localApiProvider);
  }
}
