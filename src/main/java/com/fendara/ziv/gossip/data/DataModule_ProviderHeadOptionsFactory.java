/*
 * Hands out the HEAD Glide RequestOptions built by DataModule.providerHeadOptions and rejects a
 * null result.
 */
package com.fendara.ziv.gossip.data;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProviderHeadOptionsFactory implements Factory<RequestOptions> {
  private final DataModule module;

  public DataModule_ProviderHeadOptionsFactory(DataModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew on each get and stores nothing; a null result makes
   * Preconditions.checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public RequestOptions get() {
    return Preconditions.checkNotNull(
        module.providerHeadOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestOptions> create(DataModule module) {
    return new DataModule_ProviderHeadOptionsFactory(module);
  }

  /** Proxies {@link DataModule#providerHeadOptions()}. */
  public static RequestOptions proxyProviderHeadOptions(DataModule instance) {
    // Calls the module directly, without the null check.
    return instance.providerHeadOptions();
  }
}
