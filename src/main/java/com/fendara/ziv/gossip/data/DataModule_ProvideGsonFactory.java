package com.fendara.ziv.gossip.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Gson from DataModule. Nothing is cached here, so every get() builds a new Gson.
 */
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link DataModule#provideGson()}. */
  public static Gson proxyProvideGson(DataModule instance) {
    return instance.provideGson();
  }
}
