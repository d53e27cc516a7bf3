/*
 * Dagger factory for PlayRepository. Each get() asks the PlayAPI provider for an instance and
 * builds a new repository from it, and create() wraps a provider into this factory.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.ziv.gossip.http.api.PlayAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRepository_Factory implements Factory<PlayRepository> {
  private final Provider<PlayAPI> apiProvider;

  public PlayRepository_Factory(Provider<PlayAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayRepository get() {
    // The provider is asked at each get(), not when the factory is constructed.
    return new PlayRepository(apiProvider.get());
  }

  public static Factory<PlayRepository> create(Provider<PlayAPI> apiProvider) {
    return new PlayRepository_Factory(apiProvider);
  }
}
