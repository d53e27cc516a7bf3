/*
 * Builds DynamicRepository instances for Dagger. It keeps one Provider per constructor argument,
 * and each get() pulls a DynamicAPI and a LocalRepository from them to construct a new repository.
 * The factory keeps no instance, so two get() calls return two separate objects.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.http.api.DynamicAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicRepository_Factory implements Factory<DynamicRepository> {
  private final Provider<DynamicAPI> apiProvider;

  private final Provider<LocalRepository> localApiProvider;

  public DynamicRepository_Factory(
      Provider<DynamicAPI> apiProvider, Provider<LocalRepository> localApiProvider) {
    this.apiProvider = apiProvider;
    this.localApiProvider = localApiProvider;
  }

  @Override
  public DynamicRepository get() {
    // The providers are queried in constructor order, api first and then localApi.
    return new DynamicRepository(apiProvider.get(), localApiProvider.get());
  }

  /**
   * Static shortcut with the same effect as calling the public constructor with these two
   * providers.
   */
  public static Factory<DynamicRepository> create(
      Provider<DynamicAPI> apiProvider, Provider<LocalRepository> localApiProvider) {
    return new DynamicRepository_Factory(apiProvider, localApiProvider);
  }
}
