/*
 * Dagger factory for NeteaseHelper. Each get call reads Gson from the provider and builds a new
 * NeteaseHelper with it; create only wraps the provider.
 */
package com.fendara.ziv.gossip.im;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeteaseHelper_Factory implements Factory<NeteaseHelper> {
  private final Provider<Gson> gsonProvider;

  public NeteaseHelper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NeteaseHelper get() {
    return new NeteaseHelper(gsonProvider.get());
  }

  public static Factory<NeteaseHelper> create(Provider<Gson> gsonProvider) {
    return new NeteaseHelper_Factory(gsonProvider);
  }
}
